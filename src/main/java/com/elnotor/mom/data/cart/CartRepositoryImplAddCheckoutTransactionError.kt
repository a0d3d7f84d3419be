/*
 * Emits one error Resource on a flow of untyped Resources, built from the throwable's localized
 * message and an AppException wrapping it.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.emitAddCheckoutTransactionError(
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
