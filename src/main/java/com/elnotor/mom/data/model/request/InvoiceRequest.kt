/*
 * Invoice request body holding two required flags, capture and notify.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class InvoiceRequest(
    @SerializedName("capture") val capture: Boolean,
    @SerializedName("notify") val notify: Boolean)
