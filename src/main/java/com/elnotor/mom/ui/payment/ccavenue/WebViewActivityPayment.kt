/*
 * Adds a suspend routine to WebViewActivity that fetches an RSA key, encrypts the amount and
 * currency, and posts the payment form into the activity's WebView. A progress dialog is shown
 * first, the key request and encryption run on the IO dispatcher, and the WebView work goes back
 * through runOnUiThread. The WebView's HTMLOUT bridge hands the gateway's response page to
 * MyJavaScriptInterface, which ends the flow by opening StatusActivity.
 */
package com.elnotor.mom.ui.payment.ccavenue

import android.app.ProgressDialog
import android.util.Pair
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.elnotor.mom.R
import com.elnotor.mom.ui.payment.ccavenue.utility.RSAUtility
import com.elnotor.mom.ui.payment.ccavenue.utility.ServiceHandler
import com.elnotor.mom.ui.payment.ccavenue.utility.ServiceUtility

import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The caller must be on a thread that can show a dialog, because the ProgressDialog is created and
 * shown before switching dispatchers.
 */
suspend fun WebViewActivity.openPaymentPage() {
    dialog = ProgressDialog(this)
    dialog!!.setMessage("Please wait...");
    dialog!!.setCancelable(false);
    dialog!!.show();

    withContext(Dispatchers.IO) {
        val serviceHandler = ServiceHandler()
        val parameters: MutableList<Pair<String, String?>> = ArrayList()
        parameters.add(
            Pair(
                "access_code",
                this@openPaymentPage.mainIntent!!.getStringExtra("access_code")
            )
        )
        parameters.add(Pair("order_id", this@openPaymentPage.mainIntent!!.getStringExtra("order_id")))
        val vResponse = serviceHandler.makeServiceCall(
            this@openPaymentPage.mainIntent!!.getStringExtra("rsa_key_url"),
            ServiceHandler.POST,
            parameters
        )

        println(vResponse)

        // Encryption happens only when the key response is non-empty and has no "ERROR"; otherwise
        // encVal keeps its earlier value and is left out of the form if null.
        if (!ServiceUtility.chkNull(vResponse)
                .equals("") && !ServiceUtility.chkNull(vResponse)
                .toString()
                .contains("ERROR")
        ) {
            val vEncVal = StringBuffer("")
            vEncVal.append(ServiceUtility.addToPostParams("amount", this@openPaymentPage.mainIntent!!.getStringExtra("amount")))
            vEncVal.append(ServiceUtility.addToPostParams("currency", this@openPaymentPage.mainIntent!!.getStringExtra("currency")))
            // The last character appended by addToPostParams is dropped before the amount and
            // currency string is encrypted with the fetched key.
            this@openPaymentPage.encVal = RSAUtility.encrypt(vEncVal.substring(0, vEncVal.length - 1), vResponse)
        }

        // The dialog and WebView must be touched on the UI thread.
        runOnUiThread {
            dialog!!.let { alertDialog ->
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
            }
            // Webview Integration
            val webView = this@openPaymentPage.findViewById<View>(R.id.webview) as WebView
            webView.settings.javaScriptEnabled = true
            // Registered before postUrl, so window.HTMLOUT already exists when the response page's
            // injected script calls processHTML.
            webView.addJavascriptInterface(MyJavaScriptInterface(this@openPaymentPage), "HTMLOUT")
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(webView, url)
                    // Only the response handler page is read back; its HTML is wrapped in head
                    // tags and handed to processHTML.
                    if (url.contains("/ccavResponseHandler.jsp")) {
                        webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    Toast.makeText(this@openPaymentPage.applicationContext, "Oh no! $description", Toast.LENGTH_SHORT).show()
                }
            }
            // End Webview Integration
            val mapData = StringBuffer()
            mapData.append(
                ServiceUtility.addToPostParams(
                    "access_code",
                    this@openPaymentPage.mainIntent!!.getStringExtra("access_code")
                )
            )
            mapData.append(
                ServiceUtility.addToPostParams(
                    "merchant_id",
                    this@openPaymentPage.mainIntent!!.getStringExtra("merchant_id")
                )
            )
            mapData.append(
                ServiceUtility.addToPostParams(
                    "order_id",
                    this@openPaymentPage.mainIntent!!.getStringExtra("order_id")
                )
            )
            mapData.append(
                ServiceUtility.addToPostParams(
                    "redirect_url",
                    this@openPaymentPage.mainIntent!!.getStringExtra("redirect_url")
                )
            )
            mapData.append(
                ServiceUtility.addToPostParams(
                    "cancel_url",
                    this@openPaymentPage.mainIntent!!.getStringExtra("cancel_url")
                )
            )
            if (this@openPaymentPage.encVal != null) {
                // URL-encoded so characters in the encrypted value do not break the form body.
                mapData.append(ServiceUtility.addToPostParams("enc_val", URLEncoder.encode(this@openPaymentPage.encVal)))
            }
            // Drops the final character of the joined parameters before posting.
            val vPostParams = mapData.substring(0, mapData.length - 1)
            try {
                // The form is sent as UTF-8 bytes; any exception here shows a toast and no page is
                // loaded.
                val postData = vPostParams.toByteArray(charset("UTF-8"))
                webView.postUrl("https://secure.ccavenue.ae/transaction/initTrans", postData)
            } catch (e: Exception) {
                this@openPaymentPage.showToast("Exception occured while opening webview.")
            }
        }

    }

}
