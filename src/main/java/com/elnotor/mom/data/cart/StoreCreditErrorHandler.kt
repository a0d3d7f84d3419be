/*
 * Emits a store credit lookup failure as an error Resource of Double, with no numeric value
 * attached.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Double>>.emitStoreCreditError(throwable: Throwable) {
    val exception = AppException(throwable)
    emit(Resource.error(throwable.localizedMessage, null, exception, null))
}
