/*
 * Reports a failed Tamara checkout URL request by emitting one error Resource; it must run inside
 * a flow builder, since emit belongs to FlowCollector.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.GetTamaraCheckoutResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<GetTamaraCheckoutResponse>>.emitTamaraCheckoutUrlError(
    throwable: Throwable
) {
    val exception = AppException(throwable)
    emit(Resource.error(throwable.localizedMessage, null, exception, null))
}
