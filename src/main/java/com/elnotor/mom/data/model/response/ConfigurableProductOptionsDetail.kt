package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One product option (or a sort/qty list built in the app) with its values.
 */
data class ConfigurableProductOptionsDetail(
    @SerializedName("label")
    val label: String,
    @SerializedName("values")
    val values: List<Value>
) : Serializable
