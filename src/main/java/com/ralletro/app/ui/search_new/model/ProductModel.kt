/*
 * Holds one search-result product with string prices, nested offers and properties, and a mutable
 * wishlist flag.
 */
package com.ralletro.app.ui.search_new.model

import com.elnotor.mom.ui.product.product_list_new.PropertyModel

/**
 * isWishlist defaults to false, and because it is a constructor var, changing it also changes
 * equals and hashCode.
 */
data class ProductModel(
    val code: String,
    val isHit: Boolean,
    val isNew: Boolean,
    val isPreorder: Boolean,
    val isSale: Boolean,
    val photoUrl: String,
    val price: String,
    val priceOld: String,
    val rating: Int,
    val specialOffers: List<SpecialOffersModel>,
    val title: String,
    val url: String,

    val properties: List<PropertyModel>,
    var isWishlist: Boolean = false
)
