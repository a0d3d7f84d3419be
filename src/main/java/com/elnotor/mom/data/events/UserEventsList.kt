/*
 * Holds one record of device and user profile values as strings, including separate shipping and
 * billing name, address and phone fields.
 */
package com.elnotor.mom.data.events

/**
 * Every property is a nullable String defaulting to an empty string, so omitted arguments become
 * empty strings while null can still be passed explicitly; being a data class, equality and copy
 * cover all properties.
 */
data class UserEventsList(
    val unique_device_id: String? = "",
    val device_language: String? = "",
    val user_id: String? = "",
    val user_created: String? = "",
    val user_firstname: String? = "",
    val user_lastname: String? = "",
    val user_registeredphone: String? = "",
    val user_registeredemail: String? = "",
    val user_title: String? = "",
    val user_shippingfirstname: String? = "",
    val user_shippinglastname: String? = "",
    val user_shippingaddress: String? = "",
    val user_shippingcountry: String? = "",
    val user_shippingcity: String? = "",
    val user_shippingarea: String? = "",
    val user_shippingphone: String? = "",
    val user_billingfirstname: String? = "",
    val user_billinglastname: String? = "",
    val user_billingaddress: String? = "",
    val user_billingcountry: String? = "",
    val user_billingcity: String? = "",
    val user_billingarea: String? = "",
    val user_billingphone: String? = ""
)
