/*
 * Gson fills this immutable billing address record from JSON by matching each snake_case key named
 * in its annotation, and Serializable lets the record be stored or passed where Java serialization
 * is required.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is declared non-null, yet Gson assigns fields by reflection, so a key absent from
 * the JSON can still leave null behind. postcode is typed Any, so it takes whatever JSON type
 * arrives, such as a string or a number read as Double.
 */
data class BillingAddress(

	@field:SerializedName("address_type")
	val addressType: String,

	@field:SerializedName("city")
	val city: String,

	@field:SerializedName("country_id")
	val countryId: String,

	@field:SerializedName("custom_attributes")
	val customAttributes: List<CustomAttribute>,

	@field:SerializedName("customer_address_id")
	val customerAddressId: Int,

	@field:SerializedName("customer_id")
	val customerId: Int,

	@field:SerializedName("email")
	val email: String,

	@field:SerializedName("firstname")
	val firstname: String,

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("lastname")
	val lastname: String,

	@field:SerializedName("postcode")
	val postcode: Any,

	@field:SerializedName("region")
	val region: String,

	@field:SerializedName("region_code")
	val regionCode: String,

	@field:SerializedName("region_id")
	val regionId: Int,

	@field:SerializedName("same_as_billing")
	val sameAsBilling: Int,

	@field:SerializedName("street")
	val street: List<String>,

	@field:SerializedName("telephone")
	val telephone: String
) : Serializable
