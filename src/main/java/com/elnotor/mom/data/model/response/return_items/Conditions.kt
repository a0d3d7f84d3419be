/*
 * Gson maps an id and name pair; both are nullable vars that default to null and can be
 * reassigned.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName

data class Conditions(
    @SerializedName("id")
    var Id: String? = null,
    @SerializedName("name")
    var name: String? = null
)
