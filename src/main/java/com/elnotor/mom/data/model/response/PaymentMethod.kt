/*
 * Holds one payment option, a code with its title, as parsed by Gson.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String
)
