/*
 * Converts a throwable into one error Resource typed for ShippingMethodResponse and emits it, so
 * collectors of that flow receive the failure as a value.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<ShippingMethodResponse>>.emitAddShippingInformationError(
    e: Throwable
) {
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
