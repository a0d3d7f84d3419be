/*
 * Wraps a failure fetching return details in AppException and emits it downstream as an error
 * Resource, whose localized message may be null.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.return_items.GetReturnDetailsResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<GetReturnDetailsResponse>>.emitReturnDetailsError(
    throwable: Throwable
) {
    val exception = AppException(throwable)
    emit(Resource.error(throwable.localizedMessage, null, exception, null))
}
