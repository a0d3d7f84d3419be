/*
 * Emits a single error Resource for a failed shipping estimate, built from the throwable's
 * localized message and an AppException wrapping the throwable.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.EstimateShippingResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal class EstimateShippingErrorMapper {

    suspend operator fun invoke(flowCollector: FlowCollector<Resource<EstimateShippingResponse>>, e: Throwable) {
        flowCollector.emit(Resource.error(e.localizedMessage, null, AppException(e), null))
    }
}
