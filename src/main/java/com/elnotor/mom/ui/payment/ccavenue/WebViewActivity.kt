package com.elnotor.mom.ui.payment.ccavenue

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elnotor.mom.R
import kotlinx.coroutines.launch

/**
 * CCAvenue payment in a web view: the intent carries access_code, merchant_id, order_id, amount,
 * currency, redirect_url, cancel_url and rsa_key_url.
 */
class WebViewActivity : AppCompatActivity() {
    var dialog: ProgressDialog? = null
    var mainIntent: Intent? = null
    var encVal: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ccavenue_webview)
        mainIntent = intent
        lifecycleScope.launch { openPaymentPage() }
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }
}
