/*
 * Converts a failure loading guest warehouse pickup locations into an error Resource.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.WarehousePickUpLocationResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<WarehousePickUpLocationResponse>>.emitGuestWarehousePickupLocationError(
    throwable: Throwable
) {
    val exception = AppException(throwable)
    // The data slot is null, so collectors can read only the message and the wrapped AppException.
    emit(Resource.error(throwable.localizedMessage, null, exception, null))
}
