/*
 * Emits one error Resource for a failed cart-total request, carrying the throwable's localized
 * message and the throwable wrapped in AppException.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal class GetCartTotalErrorMapper {

    suspend operator fun invoke(flowCollector: FlowCollector<Resource<CartTotalResponse>>, e: Throwable) {
        flowCollector.emit(Resource.error(e.localizedMessage, null, AppException(e), null))
    }
}
