/*
 * Emits one error Resource for a throwable; the star-projected receiver needs a collector that
 * accepts Resource of any type.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.catchOrderComments(
    it: Throwable
) {
    emit(Resource.error(it.localizedMessage, null, AppException(it), null))
}
