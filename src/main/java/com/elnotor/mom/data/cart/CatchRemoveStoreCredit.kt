/*
 * Reports a throwable on a Boolean result flow by emitting one error Resource whose AppException
 * wraps that throwable.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Boolean>>.catchRemoveStoreCredit(
    it: Throwable
) {
    emit(Resource.error(it.localizedMessage, null, AppException(it), null))
}
