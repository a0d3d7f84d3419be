/*
 * Holds the name, SKU and image of one shipped item; each field is nullable and maps from its JSON
 * key.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShippingItemDetail(
    @SerializedName("name")
    val name: String?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("image")
    val image: String?
): Serializable
