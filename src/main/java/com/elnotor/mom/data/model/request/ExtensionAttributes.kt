/*
 * Optional per-item options. Each defaults to null, and Gson by default leaves null fields out of
 * the JSON, so callers fill only those that apply.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class ExtensionAttributes(
    @SerializedName("configurable_item_options")
    val configurableItemOptions: List<ConfigurableItemOption>? = null,

    @SerializedName("giftcard_item_option")
    val giftCardItemOption: GiftCardItemOptions? = null,

    @SerializedName("bundle_options")
    val bundleOptions: List<BundleOptions>? = null
)
