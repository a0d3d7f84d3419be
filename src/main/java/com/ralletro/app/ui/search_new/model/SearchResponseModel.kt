/*
 * Carries one search reply with products, category and brand lists.
 */
package com.ralletro.app.ui.search_new.model

/**
 * total is stored as given and is not computed from products.
 */
data class SearchResponseModel(
    val categories: List<CategoryModel>,
    val brands: List<CategoryModel>,
    val correctedQuery: String,
    val products: List<ProductModel>,
    val redirectUrl: String,
    val total: Int
)
