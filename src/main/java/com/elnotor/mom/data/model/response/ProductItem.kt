/*
 * Holds one product as Gson reads it from JSON, with each property bound to its snake_case key;
 * ProductListRS carries these in its items list.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only some parameters have defaults, so the class has no no-argument constructor and Gson skips
 * the constructor. As a result the id, name and sku defaults are not applied, and a missing key
 * leaves null or zero even in non-null types.
 */
data class ProductItem(
    @SerializedName("attribute_set_id")
    val attributeSetId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("custom_attributes")
    val customAttributes: List<CustomAttribute>,
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributes,
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("media_gallery_entries")
    val mediaGalleryEntries: List<MediaGalleryEntries>,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("options")
    val options: List<Any>,
    @SerializedName("price")
    val price: Double,
    @SerializedName("product_links")
    val productLinks: List<Any>,
    @SerializedName("sku")
    val sku: String? = "",
    @SerializedName("status")
    val status: Int,
    @SerializedName("tier_prices")
    val tierPrices: List<Any>,
    @SerializedName("type_id")
    val typeId: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("visibility")
    val visibility: Int,

    @SerializedName("weight")
    val weight: Int,
    @SerializedName("bundle_product_from_price")
    var bundleProductFromPrice: String?,
    @SerializedName("bundle_product_to_price")
    var bundleProductToPrice: String?,

)
