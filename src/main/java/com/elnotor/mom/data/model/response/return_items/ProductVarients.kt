/*
 * Maps the same five JSON keys as ProductVariants.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so code that builds it must pass all five values, null included.
 */
data class ProductVarients(
	@SerializedName("label")
	val label: String?,
	@SerializedName("value")
	val value: String?,
	@SerializedName("option_id")
	val optionId: Int?,
	@SerializedName("option_value")
	val optionValue: String?,
	@SerializedName("swatch_value")
	val swatchValue: String?

)
