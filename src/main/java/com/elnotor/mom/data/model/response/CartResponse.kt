package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The customer cart (carts/mine) with its lines and its customer.
 */
data class CartResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("items_count")
    val itemsCount: Int,
    @SerializedName("items")
    val cartItems: List<CartItem>,
    @SerializedName("customer")
    val customer: AddressResponse
)
