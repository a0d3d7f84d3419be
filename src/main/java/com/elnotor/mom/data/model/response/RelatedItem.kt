package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * A product tile of the related, top-result and search lists.
 */
data class RelatedItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("price")
    val price: Double,
    @SerializedName("img")
    val img: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("type_id")
    val typeId: String?,
    @SerializedName("min_price")
    val minPrice: String?,
    @SerializedName("final_price")
    val finalPrice: String?,
    @SerializedName("is_wishlist")
    var isWishList: Int? = null,
    @SerializedName("bundle_product_from_price")
    val bundleProductFromPrice: String?,
    @SerializedName("bundle_product_to_price")
    val bundleProductToPrice: String?,
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributes?
)
