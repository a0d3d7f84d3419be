/*
 * Emits one error Resource built from the throwable; the receiver type admits only collectors that
 * take Resource of any type.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<*>>.catchProcessOrderNewTabby(
    it: Throwable
) {
    emit(Resource.error(it.localizedMessage, null, AppException(it), null))
}
