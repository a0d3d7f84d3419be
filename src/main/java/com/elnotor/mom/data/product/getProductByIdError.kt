/*
 * Reports a failure on a ProductItem flow by emitting one error Resource holding the possibly null
 * localized message and an AppException wrapping the cause.
 */
package com.elnotor.mom.data.product

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<ProductItem>>.getProductByIdError(e: Throwable) {
    emit(
        Resource.error(
            e.localizedMessage,
            null,
            AppException(e),
            null
        )
    )
}
