/*
 * Holds one product option read by Gson: its label, value, option id and swatch.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so it can be built with no arguments.
 */
data class ProductVariants(
		@SerializedName("label")
		val label: String? = null,
		@SerializedName("value")
		val value: String? = null,
		@SerializedName("option_id")
		val optionId: Int? = null,
		@SerializedName("option_value")
		val optionValue: String? = null,
		@SerializedName("swatch_value")
		val swatchValue: String? = null,

		)
