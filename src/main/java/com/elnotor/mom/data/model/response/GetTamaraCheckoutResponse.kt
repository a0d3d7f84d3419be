/*
 * With no SerializedName annotations, Gson matches JSON keys to these snake_case property names
 * exactly; every field is nullable.
 */
package com.elnotor.mom.data.model.response

data class GetTamaraCheckoutResponse(
    val tamara_order_id: String?,
    val magento_order_id: String?,
    val payment_success_redirect_url: String?,
    val payment_cancel_redirect_url: String?,
    val payment_failure_redirect_url: String?,
    val redirect_url: String?
)
