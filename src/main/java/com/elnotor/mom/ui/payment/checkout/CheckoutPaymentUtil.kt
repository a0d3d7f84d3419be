/*
 * Talks to a card payment API over OkHttp in three asynchronous steps: creating a tokenized
 * payment for an order, reading a payment's status, and finding its authorization and capture
 * action ids. Each public method builds a fresh client through newClient, enqueues one request,
 * parses the JSON reply with org.json and reports through its own callback interface. Only
 * createPayment moves its result onto the main thread; the other two call back on OkHttp's worker
 * thread. Calls share no state except the logging flag read when the instance is created.
 */
package com.elnotor.mom.ui.payment.checkout

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.elnotor.mom.data.model.response.OrderResponse
import com.elnotor.mom.di.LocalBackend
import java.io.IOException
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject

class CheckoutPaymentUtil() {

    /**
     * Read once when the instance is created, so changing the okhttp log level later does not
     * affect clients this instance builds.
     */
    private val LOGGING_ENABLED: Boolean = Log.isLoggable("okhttp", Log.DEBUG)

    private fun newClient(): OkHttpClient {
        // Interceptors run in the order they are added, so LocalBackend sees each request before
        // the logging interceptor.
        val builder = OkHttpClient.Builder().addInterceptor(LocalBackend)
        if (LOGGING_ENABLED) {
            // BODY level writes whole request and response bodies to logcat, so the Authorization
            // header is redacted to keep the bearer value out of the log.
            val interceptor = HttpLoggingInterceptor { message: String? ->
                Log.d("okhttp", message!!)
            }
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            interceptor.redactHeader("Authorization")
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    /**
     * Sends the card token and order total, then reports the payment id, status, redirect link and
     * 3DS enrollment to the callback on the main looper.
     */
    fun createPayment(token: String, order: OrderResponse, callback: PaymentCreateCallback) {
        //callback on main thread
        val handler = Handler(Looper.getMainLooper());

        val json = buildPaymentRequestBody(token, order)
        val builder = Request.Builder()
                .url(CheckoutConsts.PAYMENT_API_URL)
                .addHeader("Authorization", "Bearer <CHECKOUT_SECRET_KEY>")
                .post(json)
        val request = builder.build()
        val client = newClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                // Transport failures report an empty id and status, a null redirect and apiError
                // true.
                postResponse("", "", null, false, true)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    var redirectUrl: String? = null
                    var _3dsEnabled = false
                    var success: String = ""
                    var id: String = ""
                    try {
                        // A missing field gives an empty string or null instead of an error, so a
                        // reply with no "_links" still succeeds with a null redirect.
                        val jsonObject = JSONObject(response.body?.string())
                        id = jsonObject.optString("id")
                        val m3dsJson = jsonObject.optJSONObject("3ds")
                        if (m3dsJson != null) {
                            // getString throws if the 3ds object has no "enrolled" key, which
                            // sends control to the catch block; only the value "Y" turns the flag
                            // on.
                            val enrolled = m3dsJson.getString("enrolled")
                            if (enrolled == "Y") {
                                _3dsEnabled = true
                            }
                        }
                        success = jsonObject.optString("status")
                        val lnks = jsonObject.optJSONObject("_links")
                        if (lnks != null) {
                            val redirect = lnks.optJSONObject("redirect")
                            if (redirect != null) {
                                redirectUrl = redirect.getString("href")
                            }
                        }
                        postResponse(id, success, redirectUrl, _3dsEnabled, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Fields parsed before the exception are still passed on, so the callback
                        // can receive a real id together with apiError true.
                        postResponse(id, success, redirectUrl, _3dsEnabled, true)
                    }
                } else {
                    // The body is never read on this path, so the response is closed here to
                    // release the connection.
                    response.close()
                    postResponse("", "", null, false, true)
                }
            }


            private fun postResponse(id: String, success: String, redirectUrl: String?, _3dsEnabled: Boolean, apiError: Boolean) {
                // Logged at error level on every outcome, success or failure.
                Log.e("success", redirectUrl.toString())
                handler.post {
                    callback.onPaymentCreated(id, success, redirectUrl, _3dsEnabled, apiError)
                }
            }
        })
    }

    fun getPaymentDetails(payment_id: String,getPaymentCallback: GetPaymentCallback){
        val builder = Request.Builder()
            .url(CheckoutConsts.GET_PAYMENT_API_URL(payment_id))
            .addHeader("Authorization", "Bearer <CHECKOUT_SECRET_KEY>")
            .get()
        val request = builder.build()
        val client = newClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    try {
                        val jsonObject = JSONObject(response.body?.string())
                        val status = jsonObject.optString("status")
                        // optString yields an empty string when "status" is absent, so a
                        // successful call can still carry an empty status.
                        getPaymentCallback.onGetPaymentResponse(true,status)
                    } catch (e: Exception) {
                        // The failure path relies on the interface default, so status arrives as
                        // null.
                        getPaymentCallback.onGetPaymentResponse(false)
                    }
                } else {
                    response.close()
                    getPaymentCallback.onGetPaymentResponse(false)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                getPaymentCallback.onGetPaymentResponse(false)
            }
        })
    }

    fun getActionDetails(payment_id: String,getActionCallback: GetActionCallback){
        val builder = Request.Builder()
            .url(CheckoutConsts.GET_ACTIONS_API_URL(payment_id))
            .addHeader("Authorization", "Bearer <CHECKOUT_SECRET_KEY>")
            .get()
        val request = builder.build()
        val client = newClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    try {
                        val jsonArray= JSONArray(response.body?.string())
                        var captureId:String?=null
                        var authId:String?=null
                        // An empty array makes this range 0..-1, which runs no iterations, so both
                        // ids stay null and the result is false.
                        for(x in 0..(jsonArray.length()-1)){
                            val jsonObject = jsonArray.getJSONObject(x)
                            if(jsonObject.has("type") && jsonObject.has("id"))
                            {
                                // If the array holds several entries of one type, the last one
                                // wins.
                                if (jsonObject.getString("type")=="Authorization")
                                    authId=jsonObject.getString("id")
                                if (jsonObject.getString("type")=="Capture")
                                    captureId=jsonObject.getString("id")
                            }
                        }
                        // Both ids are required; for example, [{type: Authorization, id: a1},
                        // {type: Capture, id: c1}] reports true with a1 and c1, while an
                        // authorization alone reports false.
                        if(captureId.isNullOrEmpty() || authId.isNullOrEmpty()){
                            getActionCallback.onGetActionResponse(false)
                        }else{
                            getActionCallback.onGetActionResponse(true,authId,captureId)
                        }
                    } catch (e: Exception) {
                        getActionCallback.onGetActionResponse(false)
                    }
                } else {
                    response.close()
                    getActionCallback.onGetActionResponse(false)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                getActionCallback.onGetActionResponse(false)
            }
        })
    }

    /**
     * Default nulls let failure paths pass only false.
     */
    interface GetPaymentCallback {
        fun onGetPaymentResponse(
            isSuccessful: Boolean,
            status: String? = null
        )
    }

    interface GetActionCallback {
        fun onGetActionResponse(
            isSuccessful: Boolean,
            auth_id: String? = null,
            capture_id: String? = null
        )
    }

    interface PaymentCreateCallback {
        fun onPaymentCreated(id: String, success: String, redirectUrl: String?, _3dsEnabled: Boolean, apiError: Boolean)
    }

    private fun buildPaymentRequestBody(token: String, order: OrderResponse): RequestBody {
        // The amount is the order total in minor units: 12.34 times 100 gives 1233.9999999999998
        // in floating point, and roundToInt turns it into 1234. If total is null, the field is
        // written as null.
        val json = "" +
                "{\n" +
                "  \"currency\" : \"AED\",\n" +
                "  \"amount\" : ${order.total?.times(100)?.roundToInt()},\n" +
                "  \"reference\" : \"${order.incrementId}\",\n" +
                "  \"success_url\" : \"https://shop.example/checkoutcom/success_redirect.php\",\n" +
                "  \"3ds\" : {\n" +
                "    \"enabled\" : true\n" +
                "  },\n" +
                "  \"failure_url\" : \"https://shop.example/checkoutcom/failure_redirect.php\",\n" +
                "  \"source\" : {\n" +
                "    \"token\" : \"${token}\",\n" +
                "    \"type\" : \"token\"\n" +
                "  }\n" +
                "}"
        // The body is sent as UTF-8 JSON text exactly as built above.
        val mediaType = "application/json; charset=utf-8".toMediaType()

        return json.toRequestBody(mediaType)
    }

}
