/*
 * Groups the Filter conditions parsed from the JSON filters array into one list.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class FilterGroup(
    @SerializedName("filters")
    val filters: List<Filter>
)
