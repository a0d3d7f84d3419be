/*
 * Gson maps one filter into this class: its attribute code and type, a Filter object, a display
 * name and the list of options to choose from.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class AvailableFilter(
    @SerializedName("attribute_code")
    val attributeCode: String,
    @SerializedName("attribute_type")
    val attributeType: String,
    @SerializedName("filter")
    val filter: Filter,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<Option>,
    @SerializedName("selected_price")
    val selectedPrice: Option?
)
