/*
 * Lets a flow emitting the pickup-location result report a caught throwable as one error Resource
 * wrapped in AppException.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.emitSetPickupLocationError(e: Throwable) {
    emit(Resource.error(e.localizedMessage, null, AppException(e), null))
}
