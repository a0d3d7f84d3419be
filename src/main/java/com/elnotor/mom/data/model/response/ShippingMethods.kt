/*
 * One option parsed from JSON: a label, a value and a selected flag.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ShippingMethods(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("selected")
    val selected: Boolean,

    )
