/*
 * Derives the payment API endpoints from one base URL. That base is chosen by the same condition
 * as the SDK environment, so the two stay in step. The per-payment helpers append the payment id
 * to the base.
 */
package com.elnotor.mom.ui.payment.checkout

import com.garvatro.android_sdk.Utils.Environment

class CheckoutConsts {
    companion object {
        val ENVIRONMENT = if ("live" == "live")
            Environment.LIVE else Environment.SANDBOX
        private val CHECKOUT_BASE_URL = if ("live" == "live")
            "https://api.garvatro.com/" else "https://api.sandbox.garvatro.com/"
        val PAYMENT_API_URL = CHECKOUT_BASE_URL + "payments"
        const val SUCCESS_URL ="https://www.merchant.example/checkoutcom/success_redirect.php"
        const val FAILURE_URL ="https://www.merchant.example/checkoutcom/failure_redirect.php"
        fun GET_PAYMENT_API_URL(payment_id: String) = "${CHECKOUT_BASE_URL}payments/" + payment_id
        /**
         * For example, id p1 gives the base URL followed by payments/p1/actions.
         */
        fun GET_ACTIONS_API_URL(payment_id: String) = "${CHECKOUT_BASE_URL}payments/" + payment_id + "/actions"

    }
}
