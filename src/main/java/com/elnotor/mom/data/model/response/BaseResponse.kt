/*
 * Gson maps a reply that holds only a boolean status and a message into this class.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

class BaseResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String
)
