// Stand-in for the card-payment form SDK imported as com.garvatro.android_sdk (a billing service, not on Maven Central): card tokenisation and 3DS always decline.
package com.garvatro.android_sdk

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.garvatro.android_sdk.Response.CardTokenisationFail
import com.garvatro.android_sdk.Response.CardTokenisationResponse
import com.garvatro.android_sdk.Utils.Environment
import com.garvatro.android_sdk.network.NetworkError
import java.util.UUID

/** A card form: card number, expiry and CVV fields and a pay button. */
class PaymentForm @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface PaymentFormCallback {
        fun onFormSubmit()
        fun onTokenGenerated(response: CardTokenisationResponse)
        fun onError(response: CardTokenisationFail)
        fun onNetworkError(error: NetworkError)
        fun onBackPressed()
    }

    interface On3DSFinished {
        fun onSuccess(token: String)
        fun onError(errorMessage: String)
    }

    private var formListener: PaymentFormCallback? = null
    private var threeDSListener: On3DSFinished? = null
    private val fields = listOf("Card number", "Expiry MM/YY", "CVV").map {
        EditText(context).apply { hint = it; inputType = InputType.TYPE_CLASS_NUMBER }
    }

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fields.forEach { column.addView(it) }
        column.addView(Button(context).apply { text = "Pay"; setOnClickListener { submit() } })
        addView(column)
    }

    fun setFormListener(listener: PaymentFormCallback) = apply { formListener = listener }

    fun set3DSListener(listener: On3DSFinished) = apply { threeDSListener = listener }

    fun setEnvironment(environment: Environment) = this

    fun setKey(key: String) = this

    fun includeBilling(include: Boolean) = this

    fun clearForm() {
        fields.forEach { it.setText("") }
    }

    fun handle3DS(url: String, successUrl: String, failUrl: String) {
        if (paid) threeDSListener?.onSuccess(newToken()) else threeDSListener?.onError("3DS authentication declined")
    }

    private fun submit() {
        val listener = formListener ?: return
        listener.onFormSubmit()
        if (paid) listener.onTokenGenerated(CardTokenisationResponse(newToken()))
        else listener.onError(CardTokenisationFail("Card declined"))
    }

    private fun newToken() = "tok_" + UUID.randomUUID()

    companion object {
        /** Tests only: when true, the form tokenises the card and 3DS succeeds. */
        @JvmStatic
        var paid = false
    }
}
