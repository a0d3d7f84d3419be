/*
 * Gson model holding an optional extension_attributes object from a product option response.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductOptionXX(
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributesXXXXXXX?
)
