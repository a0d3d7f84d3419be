/*
 * Wraps one ContactUs under the JSON key contactUs.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class ContactUsRequest(
    @SerializedName("contactUs")
    val contactUs: ContactUs
)
