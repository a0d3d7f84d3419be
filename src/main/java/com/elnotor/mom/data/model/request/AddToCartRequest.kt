/*
 * Either field may be set, and both default to null, which Gson omits from the JSON.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class AddToCartRequest(
    @SerializedName("cartItem")
    val cartItem: CartItem? = null,
    @SerializedName("cartItems")
    val cartItems: List<CartItem>? = null,
)
