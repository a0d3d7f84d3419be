/*
 * Wraps a throwable in AppException and emits it as one error Resource, together with its
 * localized message, which may be null.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.catchProcessOrder(
    it: Throwable
) {
    emit(Resource.error(it.localizedMessage, null, AppException(it), null))
}
