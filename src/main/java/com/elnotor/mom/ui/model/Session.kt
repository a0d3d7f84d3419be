package com.elnotor.mom.ui.model

import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.data.model.response.CategoryListRS
import com.elnotor.mom.data.model.response.MenuCategoryListRS

/**
 * Every field defaults to null, so Session() holds no cart or category data.
 */
data class Session(
    val cartResponse: CartResponse? = null, // Nullable
    val categoryListRS: CategoryListRS? = null, // Nullable for category list
    val menuCategoryListRS: MenuCategoryListRS? = null, // Nullable for menu category list

)
