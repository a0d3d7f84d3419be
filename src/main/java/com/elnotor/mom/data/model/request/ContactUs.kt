/*
 * Contact form payload in which only name is optional, defaulting to null.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The phone number is sent as two separate fields, countryCode and telephone; all other fields
 * must be passed.
 */
data class ContactUs(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("telephone")
    val telephone: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("comment")
    val comment: String
)
