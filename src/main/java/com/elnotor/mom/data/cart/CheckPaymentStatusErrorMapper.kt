/*
 * Reports a payment-status failure by emitting one error Resource on the caller's flow instead of
 * rethrowing the throwable.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal class CheckPaymentStatusErrorMapper {
    suspend operator fun invoke(flowCollector: FlowCollector<Resource<Boolean>>, e: Throwable) {
        // The localized message may be null.
        flowCollector.emit(Resource.error(e.localizedMessage, null, AppException(e), null))
    }
}
