/*
 * Gson model wrapping a nullable extension_attributes object from a product option payload.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductOptionXXX(
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributesXXXXXXXX?
)
