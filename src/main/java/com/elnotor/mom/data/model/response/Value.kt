/*
 * Gson-mapped option value, Serializable so whole instances can be passed between components.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Value(
    @SerializedName("store_label") val storeLabel: String?, @SerializedName("swatch_value") val swatchValue: String?,
    @SerializedName("value_index") val valueIndex: String,
    @SerializedName("is_in_stock") var isInStock: Int?=1
    ) :
    Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isChecked = false
}
