/*
 * Models one returnable order line that Gson reads from and writes to JSON, mapping each JSON key
 * named in a SerializedName annotation onto a Kotlin property, with quantities, prices and product
 * attributes typed as the JSON carries them.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin also emits a no-argument constructor
 * that Gson can call, and any absent key leaves its field null. The var fields, including the
 * three Conditions selections and qtyRequested, can be reassigned after construction and are
 * written back under their annotated keys when serialized.
 */
data class ReturnItems(
    @SerializedName("order_item_id")
    val orderItemId: String? = null,
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("remaining_qty")
    val remainingQty: Int? = null,
    @SerializedName("viewPosition")
    var viewPosition: Int? = null,

    @SerializedName("selectedCondition")
    var selectedCondition: Conditions? = null,

    @SerializedName("selectedReason")
    var selectedReason: Conditions? = null,

    @SerializedName("selectedResolution")
    var selectedResolution: Conditions? = null,

    @SerializedName("qty_requested")
    var qtyRequested: String? = null,
    @SerializedName("product_variants")
    var productVariants: List<ProductVariants>? = null,

    @SerializedName("product_type")
    var productType: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("special_price")
    var specialPrice: String? = null,
    @SerializedName("product_image")
    var productImage: String? = null,
    @SerializedName("mom_size")
    var momSize: String? = null,
    @SerializedName("mom_color")
    var momColor: String? = null,
    @SerializedName("mom_apparels_listing_color")
    var momApparelsListingColor: String? = null,
    @SerializedName("mom_color_non_apparel")
    var momColorNonApparel: String? = null
)
