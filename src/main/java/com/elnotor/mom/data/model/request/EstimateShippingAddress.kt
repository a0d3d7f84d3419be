/*
 * Wraps an EstimateAddress so that the JSON body nests it under an "address" key.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class EstimateShippingAddress(
    @SerializedName("address")
    val address: EstimateAddress
)
