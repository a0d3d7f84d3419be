/*
 * Gson fills three optional lists of Conditions for resolution, condition and reason; each list is
 * null by default.
 */
package com.elnotor.mom.data.model.response.return_items

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AttributeInfo(
    @SerializedName("resolution")
    val resolution: ArrayList<Conditions>? = null,
    @SerializedName("condition")
    val condition: ArrayList<Conditions>? = null,
    @SerializedName("reason")
    val reason: ArrayList<Conditions>? = null,
)
