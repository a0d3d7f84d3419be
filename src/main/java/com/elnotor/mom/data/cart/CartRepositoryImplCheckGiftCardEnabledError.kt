/*
 * Emits one error Resource on a String flow, taking the throwable's localized message and an
 * AppException constructed from that throwable.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<String>>.emitCheckGiftCardEnabledError(e: Throwable) {
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
