/*
 * Wraps a nullable list of request-package configurable options, which Gson parses from
 * configurable_item_options.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import com.elnotor.mom.data.model.request.ConfigurableItemOption

data class ExtensionAttributesXXX(
    @SerializedName("configurable_item_options")
    val configurableItemOptions: List<ConfigurableItemOption>?
)
