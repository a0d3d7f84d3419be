/*
 * Wraps a nullable configurable_item_options list whose elements deserialize as
 * ConfigurableItemOptionXXX.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ExtensionAttributesXXXXXXXX(
    @SerializedName("configurable_item_options")
    val configurableItemOptions: List<ConfigurableItemOptionXXX>?
)
