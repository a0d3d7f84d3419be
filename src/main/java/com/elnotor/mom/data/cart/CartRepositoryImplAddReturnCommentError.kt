/*
 * Reports a failure on a BaseResponse flow by emitting one error Resource that carries the
 * throwable's message and an AppException.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.BaseResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse>>.emitAddReturnCommentError(
    e: Throwable
) {
    // The message may be null, because Throwable.localizedMessage is nullable.
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
