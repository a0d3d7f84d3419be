/*
 * Emits one error Resource on an OTP response flow; Throwable.localizedMessage may be null, so the
 * message passed can be null too.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<GenerateOtpResponse>>.catchResendOtp(
    it: Throwable
) {
    emit(Resource.error(it.localizedMessage, null, AppException(it), null))
}
