/*
 * Search request parameters, defaulting to city list [0], language 1, an empty query, no sorting
 * and no paging or price limits; categories, query and properties can be reassigned.
 */
package com.ralletro.app.ui.search_new.model

data class NewSearchBodyModel(
    val citiesIds: List<Int> = listOf(0),
    var categoriesCodes: List<String> = emptyList(),
    val sortTypes: List<Int> = emptyList(),
    val languageId: Int = 1,
    var searchQuery: String = "",
    val skip: Int? = null,
    val take: Int? = null,
    val priceFrom: Int? = null,
    val priceTo: Int? = null,
    var properties: List<NewSearchPropertyModel>? = null
)
