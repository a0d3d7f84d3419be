// Stand-in for the CCAvenue payment SDK (mumbai.dev.sdkdubai; a billing service, not on Maven Central): every payment is answered as declined.
package mumbai.dev.sdkdubai.externalModel

import java.io.Serializable

class MerchantDetails : Serializable {
    var access_code: String? = null
    var merchant_id: String? = null
    var currency: String? = null
    var amount: String? = null
    var redirect_url: String? = null
    var cancel_url: String? = null
    var rsa_url: String? = null
    var order_id: String? = null
    var customer_id: String? = null
    var promo_code: String? = null
    var env_type: String? = null
    var add1: String? = null
    var add2: String? = null
    var add3: String? = null
    var add4: String? = null
    var add5: String? = null
    private var showAddress = false

    fun setShow_addr(show: Boolean) {
        showAddress = show
    }
}
