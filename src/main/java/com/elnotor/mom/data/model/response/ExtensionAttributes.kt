/*
 * Holds the extension attributes of a JSON product, cart or checkout response. Gson fills it by
 * mapping each snake_case key named in a SerializedName annotation onto the matching property. The
 * class implements java.io.Serializable, so an instance can go through Java serialization as well
 * as Gson. A few properties are var, so code holding a parsed instance can change them in place,
 * and anyone sharing that instance sees the change.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson can only call a no-argument constructor, and this class has none because not every
 * parameter has a default. Gson therefore creates the object without running the constructor, so
 * the Kotlin defaults for finalPrice, isVirtual and amastyPromoProductQty are not applied during
 * parsing. If a key is missing, a reference property stays null even when its type is non-null,
 * and an Int property stays 0. The elements of gwItemIds have no declared type, so Gson picks
 * their types itself: a JSON 5 arrives as the Double 5.0. Java serialization of an instance also
 * needs each nested model type here to be serializable.
 */
data class ExtensionAttributes(
    @SerializedName("item_stock_details")
    val itemStockDetails: List<ItemStockDetails>,
    @SerializedName("category_links")
    val categoryLinks: List<CategoryLink>,
    @SerializedName("configurable_product_links")
    val configurableProductLinks: List<Int>,
    @SerializedName("configurable_product_options")
    val configurableProductOptions: List<ConfigurableProductOption>?,
    @SerializedName("product_variants")
    val productVariants: List<ProductVariants>?,
    @SerializedName("configurable_product_options_details")
    val configurableProductOptionsDetails: List<ConfigurableProductOptionsDetail>,
    @SerializedName("image")
    val image: String?,
    @SerializedName("share_url")
    val shareUrl: String,
    @SerializedName("is_wishlist")
    var isWishlist: Int,
    @SerializedName("brand_image_data")
    val brandImges: List<BrandImage>,
    @SerializedName("product_stock_qty_flag")
    val productStockQtyFlag: Int,
    @SerializedName("size_guide")
    val sizeGuide: String,
    @SerializedName("small_image")
    val smallImage: String,
    @SerializedName("specifications_details")
    val specificationsDetails: List<SpecificationsDetail>?,
    @SerializedName("stock_item")
    val stockItem: StockItem,
    @SerializedName("store_currency")
    val storeCurrency: String,
    @SerializedName("website_ids")
    val websiteIds: List<Int>,
    @SerializedName("product_label_data")
    val productLabelData: List<ProductLabelData>?,
    @SerializedName("base_reward_currency_amount")
    val baseRewardCurrencyAmount: Int,
    @SerializedName("reward_currency_amount")
    val rewardCurrencyAmount: Int,
    @SerializedName("reward_points_balance")
    val rewardPointsBalance: Int,
    @SerializedName("actual_price")
    val actualPrice: String,
    @SerializedName("quote_id")
    val quoteId: String,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("gw_base_price")
    val gwBasePrice: String,
    @SerializedName("gw_card_base_price")
    val gwCardBasePrice: String,
    @SerializedName("gw_card_price")
    val gwCardPrice: String,
    @SerializedName("gw_item_ids")
    val gwItemIds: List<Any>,
    @SerializedName("gw_items_base_price")
    val gwItemsBasePrice: String,
    @SerializedName("gw_items_price")
    val gwItemsPrice: String,
    @SerializedName("gw_price")
    val gwPrice: String,
    @SerializedName("tax_grandtotal_details")
    val taxGrandtotalDetails: List<TaxGrandtotalDetail>,
    @SerializedName("salable_qty")
    var salableQty: Int,
    @SerializedName("final_price")
    var finalPrice: String? = null,
    @SerializedName("shipping_data")
    var shippingData: ShippingData?,
    @SerializedName("shipping_methods")
    var shippingMethods: ShippingMethods?,
    @SerializedName("is_virtual")
    var isVirtual: Boolean = false,
    @SerializedName("bundle_product_options")
    var bundleProductOptions: List<BundleProductOptions>?,
    @SerializedName("bundle_product_from_price")
    var bundleProductFromPrice: String?,
    @SerializedName("bundle_product_to_price")
    var bundleProductToPrice: String?,
    @SerializedName("item_type")
    var itemType: String?,
    @SerializedName("amasty_promo_product_qty")
    var amastyPromoProductQty: Int? = 0,
    @SerializedName("amasty_promo_product_data")
    var amastyPromoProductData: List<AmastyPromoData>?,
    @SerializedName("mo_engage")
    var moEngage: List<MOEngageData>?
) : Serializable
