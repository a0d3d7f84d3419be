/*
 * One tax amount of the grand total; null when the server omits it.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaxGrandtotalDetail(
    @SerializedName("amount")
    val amount: Double?
) : Serializable
