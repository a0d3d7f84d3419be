/*
 * Gson model for one home screen entry, where only type is declared non-nullable.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class RamadanHomeItem(
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("params")
    val params: Map<String,String>?,
    @SerializedName("sort_order")
    val sortOrder: Map<String,String>?,
    @SerializedName("product-list-mode")
    val product_list_mode: String? = null
)
