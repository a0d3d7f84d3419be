/*
 * Emits one error Resource on a Resource<Any> collector, holding the throwable's localized message
 * and an AppException around it.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any>>.catchRemoveCoupons(
    it: Throwable
) {
    emit(Resource.error(it.localizedMessage, null, AppException(it), null))
}
