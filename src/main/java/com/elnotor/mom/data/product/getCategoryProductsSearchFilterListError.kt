/*
 * Emits one error Resource on a ProductListRS flow for a caught throwable, passing its possibly
 * null localized message and an AppException wrapping it.
 */
package com.elnotor.mom.data.product

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<ProductListRS>>.getCategoryProductsSearchFilterListError(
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
