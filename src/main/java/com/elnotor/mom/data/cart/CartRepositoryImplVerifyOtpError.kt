/*
 * Turns a throwable into one error Resource on an OTP-response flow, using its localized message,
 * which may be null, and wrapping it in AppException.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<GenerateOtpResponse>>.emitVerifyOtpError(e: Throwable) {
    emit(Resource.error(e.localizedMessage, null, AppException(e), null))
}
