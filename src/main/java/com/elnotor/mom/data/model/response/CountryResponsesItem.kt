/*
 * One country of the directory list; its localized name and its regions may be missing, so both
 * are nullable.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class CountryResponsesItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("full_name_locale")
    val fullNameLocale: String?,
    @SerializedName("available_regions")
    val availableRegions: List<AvailableRegion>?
)
