/*
 * Reports a failed guest-user cart total request as one error Resource whose message may be null
 * if the throwable has none.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<CartTotalResponse>>.emitCartTotalGuestUserError(throwable: Throwable) {
    val exception = AppException(throwable)
    emit(Resource.error(throwable.localizedMessage, null, exception, null))
}
