/*
 * Maps a failure while deleting the cart to one error Resource on the supplied collector.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteCartErrorMapper {

    suspend operator fun invoke(flowCollector: FlowCollector<Resource<CartResponse>>, e: Throwable) {
        // Keeps the throwable, wrapped in AppException.
        flowCollector.emit(Resource.error(e.localizedMessage, null, AppException(e), null))
    }
}
