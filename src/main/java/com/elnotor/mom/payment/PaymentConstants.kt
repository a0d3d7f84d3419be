/*
 * Holds fixed values for the payment flow: merchant identity, endpoint addresses, currency, and
 * the separators used to build request parameters.
 */
package com.elnotor.mom.payment

object PaymentConstants {
    const val MERCHANT_ID = "YOUR_MERCHANT_ID"
    const val ACCESS_TOKEN = "YOUR_ACCESS_TOKEN"
    const val TRANS_URL = "https://secure.ccavenue.ae/transaction/initTrans"
    const val RSA_URL = "https://payments.example/ccavenue/GetRSA.php"
    const val REDIRECT_URL ="https://payments.example/ccavenue/ccavResponseHandler.php"
    const val CANCEL_URL = "https://payments.example/ccavenue/ccavRequestHandler.php"
    const val CURRENCY = "AED"

    const val COUNTRY = ""
    /**
     * Request fields are joined as key=value pairs separated by &, e.g. a=1&b=2.
     */
    const val PARAMETER_EQUALS = "="
    const val PARAMETER_SEP = "&"
}
