/*
 * Carries is_otp_skipped, sent as an integer rather than a boolean.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class EntityExtensionAttributes(
    @SerializedName("is_otp_skipped")
    val isOtpSkipped: Int
)
