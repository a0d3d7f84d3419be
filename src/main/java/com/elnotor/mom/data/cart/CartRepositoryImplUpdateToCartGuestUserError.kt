/*
 * Turns a throwable into one error Resource on a guest cart-item flow, using its localized
 * message, which may be null, and wrapping it in AppException.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.CartItem
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<CartItem>>.emitUpdateToCartGuestUserError(e: Throwable) {
    emit(Resource.error(e.localizedMessage, null, AppException(e), null))
}
