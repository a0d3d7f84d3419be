/*
 * Emits one error Resource on the collecting flow when a top-results request fails.
 */
package com.elnotor.mom.data.product

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.RelatedItemResponse
import com.elnotor.mom.exception.AppException

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Resource<RelatedItemResponse>>.emitTopResultsError(e:Throwable) {
    val appException = AppException(e)
    // The message can be null, because localizedMessage is nullable.
    emit(Resource.error(e.localizedMessage,null,appException,null))
}
