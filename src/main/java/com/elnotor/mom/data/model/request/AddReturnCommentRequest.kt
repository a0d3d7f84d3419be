/*
 * Request body that carries one non-null comment string under the "comment" key.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class AddReturnCommentRequest(
    @SerializedName("comment")
    val comment: String
)
