/*
 * Gson model for one static page entry read from JSON.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent JSON keys leave them null.
 */
data class StaticPageConfig(

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("active")
    val active: Boolean? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("url")
    val url: String? = null
)
