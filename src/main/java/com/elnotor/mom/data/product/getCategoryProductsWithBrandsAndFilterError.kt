/*
 * Turns a throwable into a single error Resource on a ProductListRS flow; the message comes from
 * localizedMessage, which can be null, and AppException holds the cause.
 */
package com.elnotor.mom.data.product

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<ProductListRS>>.getCategoryProductsWithBrandsAndFilterError(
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
