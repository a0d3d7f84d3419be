/*
 * Holds one key/value pair from a response, either of which Gson may leave null.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class PaymentAdditionalInfo(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?
)
