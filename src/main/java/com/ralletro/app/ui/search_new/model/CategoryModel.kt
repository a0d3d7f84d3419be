/*
 * Immutable record of one category: item count, id, image URL, title and target URL.
 */
package com.ralletro.app.ui.search_new.model

data class CategoryModel(
    val count: Int,
    val id: String,
    val imageUrl: String,
    val title: String,
    val url: String
)
