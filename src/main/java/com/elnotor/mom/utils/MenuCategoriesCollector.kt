/*
 * Stateless singleton collector that SessionManager.refreshCategories attaches to the
 * menu-category flow; being an object, one instance serves every refresh.
 */
package com.elnotor.mom.utils

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import kotlinx.coroutines.flow.FlowCollector

object MenuCategoriesCollector : FlowCollector<Resource<MenuCategoryListRS>> {
    override suspend fun emit(value: Resource<MenuCategoryListRS>) {
       // Successful results are not stored here
       if (
           value.status ==Status.SUCCESS &&
           value.data != null
       ){

       }
    }
}
