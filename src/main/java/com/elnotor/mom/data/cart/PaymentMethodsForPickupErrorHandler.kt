/*
 * Reports a failed pickup payment methods request as an error Resource typed to
 * ShippingMethodResponse but carrying no data.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<ShippingMethodResponse>>.emitPaymentMethodsForPickupError(
    throwable: Throwable
) {
    val exception = AppException(throwable)
    // The call suspends until the collector has handled the value.
    emit(Resource.error(throwable.localizedMessage, null, exception, null))
}
