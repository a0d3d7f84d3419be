/*
 * Wraps ExtensionAttributes so that Gson nests it under the extension_attributes key.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class ProductOption (
    @SerializedName("extension_attributes")
val extensionAttributes: ExtensionAttributes
)
