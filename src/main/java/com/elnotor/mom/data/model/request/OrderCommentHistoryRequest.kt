/*
 * Wraps one StatusHistory so that Gson nests it under the statusHistory key.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class OrderCommentHistoryRequest (
    @SerializedName("statusHistory")
    val statusHistory: StatusHistory
)
