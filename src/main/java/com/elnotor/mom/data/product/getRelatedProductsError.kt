/*
 * Emits a single error Resource on a RelatedItemResponse flow, carrying the throwable's localized
 * message, which may be null, and the throwable wrapped in AppException.
 */
package com.elnotor.mom.data.product

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.RelatedItemResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<RelatedItemResponse>>.getRelatedProductsError(e: Throwable) {
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
