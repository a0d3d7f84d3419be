// Stand-in for the CCAvenue payment SDK (mumbai.dev.sdkdubai; a billing service, not on Maven Central): every payment is answered as declined.
package mumbai.dev.sdkdubai.externalModel

import java.io.Serializable

class StandardInstructions : Serializable {
    private var siType: String? = null

    fun setSi_type(type: String?) {
        siType = type
    }
}
