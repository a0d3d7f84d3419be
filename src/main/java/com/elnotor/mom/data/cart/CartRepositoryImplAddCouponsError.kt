/*
 * Emits a single error Resource for the given throwable, pairing its localized message with an
 * AppException constructed from that throwable.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.emitAddCouponsError(
    e: Throwable
) {
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
