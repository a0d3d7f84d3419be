/*
 * Holds one product's details as eleven nullable text properties, each defaulting to an empty
 * string, so it can be built with no arguments.
 */
package com.elnotor.mom.data.events

/**
 * Prices, quantity and stock flags are stored as text, so any arithmetic or comparison on them
 * needs parsing first.
 */
data class AdjustProductList(
    val product_id: String? = "",
    val product_sku: String? = "",
    val product_in_whishlist: String? = "",
    val product_brand_id: String? = "",
    val product_type: String? = "",
    val product_attributes:String?="",
    val product_name:String? = "",
    val product_original_price:String? = "",
    val product_sale_price:String? = "",
    val product_qty:String? = "",
    val product_outofstock:String? = ""
)
