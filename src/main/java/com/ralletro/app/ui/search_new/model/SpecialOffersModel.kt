/*
 * Describes one special offer attached to a ProductModel.
 */
package com.ralletro.app.ui.search_new.model

/**
 * labelColor is kept as a raw string.
 */
data class SpecialOffersModel(
   val title: String,
   val label: String,
   val labelColor: String
)
