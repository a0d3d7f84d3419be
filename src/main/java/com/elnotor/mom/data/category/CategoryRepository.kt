/*
 * Contract for reading menu categories as a flow of Resource values wrapping the category list
 * response.
 */
package com.elnotor.mom.data.category

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.MenuCategoryListRS

import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    fun getMenuCategories(): Flow<Resource<MenuCategoryListRS>>
}
