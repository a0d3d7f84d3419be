/*
 * A single required name, read from the JSON key name.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class Recent(
    @SerializedName("name")
    val name: String
)
