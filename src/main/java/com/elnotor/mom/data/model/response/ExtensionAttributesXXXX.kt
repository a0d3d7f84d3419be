/*
 * Uses the same JSON key as ExtensionAttributesXXX, but parses it into ConfigurableItemOptionX
 * elements.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ExtensionAttributesXXXX(
    @SerializedName("configurable_item_options")
    val configurableItemOptions: List<ConfigurableItemOptionX>?
)
