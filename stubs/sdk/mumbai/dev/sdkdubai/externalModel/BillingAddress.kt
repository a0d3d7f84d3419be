// Stand-in for the CCAvenue payment SDK (mumbai.dev.sdkdubai; a billing service, not on Maven Central): every payment is answered as declined.
package mumbai.dev.sdkdubai.externalModel

import java.io.Serializable

class BillingAddress : Serializable {
    var name: String? = null
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var telephone: String? = null
    var email: String? = null
}
