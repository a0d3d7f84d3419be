/*
 * Emits one error Resource on a CartResponse flow, built from the throwable's localized message
 * and an AppException that receives the same throwable.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<CartResponse>>.emitAddToCartError(
    e: Throwable
) {
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
