/*
 * Emits one error Resource into a flow of return-list responses, built from the throwable's
 * localized message and an AppException that wraps it.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.return_items.GetMyReturnResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<GetMyReturnResponse>>.emitMyReturnError(throwable: Throwable) {
    val exception = AppException(throwable)
    emit(Resource.error(throwable.localizedMessage, null, exception, null))
}
