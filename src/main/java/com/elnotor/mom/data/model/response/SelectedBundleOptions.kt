/*
 * Pairs a bundle option's id, title and quantity with its selected request-side items.
 */
package com.elnotor.mom.data.model.response

import com.elnotor.mom.data.model.request.BundleOptionsItem

data class SelectedBundleOptions(
    val optionId: Int,
    val title: String,
    val qty: Int,
    val selected: List<BundleOptionsItem>
)
