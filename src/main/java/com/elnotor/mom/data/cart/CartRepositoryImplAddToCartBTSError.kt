/*
 * Emits exactly one error Resource on an untyped Resource flow, using the throwable's localized
 * message and an AppException built around it.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.emitAddToCartBTSError(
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
