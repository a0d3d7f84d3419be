/*
 * Models a payment reply that holds one nested card-details object, which Moshi reads from JSON
 * using the @Json name on each property. The outer class only wraps that object under the key
 * "cardDetails". The nested class carries the order, billing, delivery, bank and status values,
 * each as a nullable string. Any key missing from the JSON leaves its property at null, so readers
 * must check for null before using a value.
 */
package com.elnotor.mom.data.model.response

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only the nested class implements Serializable and this wrapper does not, so only the inner
 * object can be written by Java serialization.
 */
class CardDetailsResponse {

    /**
     * Stays null when the reply has no "cardDetails" key or that key holds JSON null.
     */
    @Json(name = "cardDetails")
    var cardDetails: CardDetails? = null

    /**
     * Every property is a mutable nullable String with a null default, so values are set after
     * construction and kept as text exactly as received.
     */
    class CardDetails : Serializable {
        @Json(name = "order_id")
        var order_id: String? = null

        @Json(name = "tracking_id")
        var tracking_id: String? = null

        @Json(name = "si_status")
        var si_status: String? = null

        @Json(name = "si_created")
        var si_created: String? = null

        @Json(name = "response_type")
        var response_type: String? = null

        @Json(name = "card_name")
        var card_name: String? = null

        @Json(name = "eci_value")
        var eci_value: String? = null

        @Json(name = "status_code")
        var status_code: String? = null

        @Json(name = "discount_value")
        var discount_value: String? = null

        @Json(name = "merchant_param5")
        var merchant_param5: String? = null

        @Json(name = "merchant_param4")
        var merchant_param4: String? = null

        @Json(name = "merchant_param6")
        var merchant_param6: String? = null

        @Json(name = "bank_receipt_no")
        var bank_receipt_no: String? = null

        @Json(name = "billing_email")
        var billing_email: String? = null

        @Json(name = "billing_tel")
        var billing_tel: String? = null

        @Json(name = "billing_address")
        var billing_address: String? = null

        @Json(name = "billing_city")
        var billing_city: String? = null

        @Json(name = "billing_country")
        var billing_country: String? = null

        @Json(name = "billing_zip")
        var billing_zip: String? = null

        @Json(name = "billing_state")
        var billing_state: String? = null

        /**
         * Amounts arrive as strings and are not parsed into numbers here, so callers that convert
         * them must handle null or non-numeric text themselves.
         */
        @Json(name = "amount")
        var amount: String? = null

        @Json(name = "currency")
        var currency: String? = null

        @Json(name = "billing_name")
        var billing_name: String? = null

        @Json(name = "status_message")
        var status_message: String? = null

        @Json(name = "merchant_param2")
        var merchant_param2: String? = null

        @Json(name = "merchant_param3")
        var merchant_param3: String? = null

        @Json(name = "merchant_param1")
        var merchant_param1: String? = null

        @Json(name = "failure_message")
        var failure_message: String? = null

        @Json(name = "payment_mode")
        var payment_mode: String? = null

        @Json(name = "offer_type")
        var offer_type: String? = null

        @Json(name = "offer_code")
        var offer_code: String? = null

        @Json(name = "bank_ref_no")
        var bank_ref_no: String? = null

        @Json(name = "card_holder_name")
        var card_holder_name: String? = null

        @Json(name = "bank_qsi_no")
        var bank_qsi_no: String? = null

        @Json(name = "si_ref_no")
        var si_ref_no: String? = null

        @Json(name = "delivery_name")
        var delivery_name: String? = null

        @Json(name = "delivery_address")
        var delivery_address: String? = null

        @Json(name = "delivery_tel")
        var delivery_tel: String? = null

        @Json(name = "delivery_city")
        var delivery_city: String? = null

        @Json(name = "delivery_country")
        var delivery_country: String? = null

        @Json(name = "delivery_zip")
        var delivery_zip: String? = null

        @Json(name = "delivery_state")
        var delivery_state: String? = null

        @Json(name = "mer_amount")
        var mer_amount: String? = null

        @Json(name = "vault")
        var vault: String? = null

        @Json(name = "order_status")
        var order_status: String? = null

    }
}
