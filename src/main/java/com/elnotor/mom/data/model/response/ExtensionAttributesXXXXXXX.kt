/*
 * Wraps a nullable list of ConfigurableItemOptionXX read from the configurable_item_options key.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ExtensionAttributesXXXXXXX(
    @SerializedName("configurable_item_options")
    val configurableItemOptions: List<ConfigurableItemOptionXX>?
)
