/*
 * Wraps a gift card value failure in AppException and emits it as an error Resource of String.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<String>>.emitGiftCardValueError(throwable: Throwable) {
    val exception = AppException(throwable)
    emit(Resource.error(throwable.localizedMessage, null, exception, null))
}
