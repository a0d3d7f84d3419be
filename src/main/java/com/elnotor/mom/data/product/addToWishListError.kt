/*
 * Reports a failure on a Boolean result flow by emitting one error Resource that wraps the caught
 * throwable in AppException.
 */
package com.elnotor.mom.data.product

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<Boolean>>.addToWishListError(e: Throwable) {
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
