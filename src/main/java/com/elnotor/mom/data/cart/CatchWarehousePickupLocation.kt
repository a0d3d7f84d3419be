/*
 * Emits one error Resource on a warehouse pickup-location response flow, carrying the throwable's
 * localized message and an AppException built from it; the two other arguments are null.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.WarehousePickUpLocationResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<WarehousePickUpLocationResponse>>.catchWarehousePickupLocation(
    it: Throwable
) {
    emit(Resource.error(it.localizedMessage, null, AppException(it), null))
}
