// Stand-in for the card-payment form SDK imported as com.garvatro.android_sdk (a billing service, not on Maven Central): it tokenises the card typed, and 3DS declines unless a test sets PaymentForm.paid.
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

/** A card form: card number, expiry and CVV fields, a pay button and a back button. */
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
        column.addView(Button(context).apply { text = "Back"; setOnClickListener { formListener?.onBackPressed() } })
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
        val (number, expiry, cvv) = fields.map { it.text.toString() }
        when {
            number.length !in 13..19 -> listener.onError(CardTokenisationFail("Card number is incomplete"))
            expiry.length != 4 -> listener.onError(CardTokenisationFail("Expiry date is incomplete"))
            cvv.length !in 3..4 -> listener.onError(CardTokenisationFail("CVV is incomplete"))
            else -> listener.onTokenGenerated(CardTokenisationResponse(newToken()))
        }
    }

    private fun newToken() = "tok_" + UUID.randomUUID()

    companion object {
        /** Tests only: when true, 3DS succeeds. */
        @JvmStatic
        var paid = false
    }
}
