/*
 * Wraps a product option's nullable ExtensionAttributesXXX, which is left null when the JSON omits
 * it.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductOption(
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributesXXX?
)
