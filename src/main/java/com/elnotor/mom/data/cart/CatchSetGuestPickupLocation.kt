/*
 * Emits one error Resource on a Boolean pickup-location flow, wrapping the throwable in
 * AppException alongside its localized message.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Boolean>>.catchSetGuestPickupLocation(
    it: Throwable
) {
    emit(Resource.error(it.localizedMessage, null, AppException(it), null))
}
