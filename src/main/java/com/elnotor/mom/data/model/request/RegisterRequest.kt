/*
 * Pairs a Customer object with a separate password, serialized as sibling customer and password
 * JSON fields.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class RegisterRequest (
    @SerializedName("customer")
    val customer: Customer,
    @SerializedName("password")
    val password: String
)
