/*
 * Emits one error Resource on the ProductListRS flow, carrying the throwable's localized message
 * (possibly null) and the throwable wrapped in AppException.
 */
package com.elnotor.mom.data.product

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<ProductListRS>>.getCategoryProductsWithFilterError(e: Throwable) {
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
