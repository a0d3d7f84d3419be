/*
 * Pairs the popular and recent lists from one response, both filled by Gson.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class PopularItem(
    @SerializedName("popular") val popular: List<Popular>,
    @SerializedName("recent") val recent: List<Recent>
)
