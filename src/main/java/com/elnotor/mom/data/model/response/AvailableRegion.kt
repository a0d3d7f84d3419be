/*
 * Gson maps one region into this class, with its code, id and name, and each field is null when
 * its JSON key is absent.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class AvailableRegion(
    @SerializedName("code")
    val code: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
