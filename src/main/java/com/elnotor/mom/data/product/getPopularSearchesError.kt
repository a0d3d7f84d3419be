/*
 * Emits a single error Resource on a SearchPopularRecentRS flow, with the throwable's possibly
 * null localized message and an AppException built from that throwable.
 */
package com.elnotor.mom.data.product

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.SearchPopularRecentRS
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<SearchPopularRecentRS>>.getPopularSearchesError(e: Throwable) {
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
