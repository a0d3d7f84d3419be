/*
 * Turns a throwable into one error Resource on a cart-response flow, using its localized message,
 * which may be null, and wrapping it in AppException.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<CartResponse>>.emitUpdateToCartError(e: Throwable) {
    emit(Resource.error(e.localizedMessage, null, AppException(e), null))
}
