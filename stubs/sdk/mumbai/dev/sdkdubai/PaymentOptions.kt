// Stand-in for the CCAvenue payment SDK (mumbai.dev.sdkdubai; a billing service, not on Maven Central): every payment is answered as declined.
package mumbai.dev.sdkdubai

import android.app.Activity
import android.os.Bundle
import mumbai.dev.sdkdubai.externalModel.CustomModel
import mumbai.dev.sdkdubai.externalModel.MerchantDetails
import org.json.JSONObject

/**
 * The payment screen, started with the "merchant" details extra. It declines the payment at once,
 * closes, and hands the result to CustomModel's listener.
 */
open class PaymentOptions : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val merchant = intent.getSerializableExtra("merchant") as? MerchantDetails
        val result = JSONObject()
            .put("order_id", merchant?.order_id)
            .put("amount", merchant?.amount)
            .put("currency", merchant?.currency)
            .put("order_status", if (paid) "Success" else "Failure")
            .put("status_message", if (paid) "Transaction successful" else "Transaction declined")
        finish()
        CustomModel.getInstance().changeState(result.toString())
    }

    companion object {
        /** Tests only: when true, the payment is answered as successful. */
        @JvmStatic
        var paid = false
    }
}
