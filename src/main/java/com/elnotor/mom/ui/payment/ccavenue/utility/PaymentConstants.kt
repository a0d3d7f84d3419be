/*
 * Holds fixed CCAvenue settings: merchant id, response and RSA endpoints, transaction URL,
 * currency and country, plus the separators for joining request parameters.
 */
package com.elnotor.mom.ui.payment.ccavenue.utility

object PaymentConstants {
    const val MERCHANT_ID : String = "YOUR_MERCHANT_ID"
    const val REDIRECT_URL : String = "https://www.merchant.example/ccavenue/ccavResponseHandler.php"
    /**
     * Cancellation is sent to the same handler as a finished payment.
     */
    const val CANCEL_URL : String = REDIRECT_URL
    const val RSA_URL : String = "https://www.merchant.example/ccavenue/GetRSA.php"
    const val TRANS_URL : String = "https://secure.ccavenue.ae/transaction/initTrans"
    const val CURRENCY : String = "AED"
    const val COUNTRY : String = "United Arab Emirates"
    const val PARAMETER_SEP : String = "&"
    const val PARAMETER_EQUALS : String = "="
}
