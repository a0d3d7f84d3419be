/*
 * Emits one error Resource when getting a guest cart ID fails, with the original throwable held
 * inside AppException.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<String>>.emitGuestCartIdError(throwable: Throwable) {
    val exception = AppException(throwable)
    emit(Resource.error(throwable.localizedMessage, null, exception, null))
}
