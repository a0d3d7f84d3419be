/*
 * Emits one error Resource on an estimate-shipping result flow, passing the throwable's localized
 * message and wrapping the throwable in AppException.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.EstimateShippingResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<EstimateShippingResponse>>.catchGuestEstimateShipping(
    it: Throwable
) {
    emit(Resource.error(it.localizedMessage, null, AppException(it), null))
}
