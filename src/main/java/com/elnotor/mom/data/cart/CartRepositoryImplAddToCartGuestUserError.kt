/*
 * Pushes a single error Resource onto a CartItem flow, combining the throwable's localized message
 * with an AppException made from that throwable.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.CartItem
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<CartItem>>.emitAddToCartGuestUserError(
        e: Throwable
) {
    // Both null arguments are passed unchanged in every call, so only the message and exception
    // vary with the input.
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
