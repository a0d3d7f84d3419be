/*
 * Has the same shape as ProductOption but nests the nullable ExtensionAttributesXXXX type instead.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class ProductOptionX(
    @SerializedName("extension_attributes")
    val extensionAttributes: ExtensionAttributesXXXX?
)
