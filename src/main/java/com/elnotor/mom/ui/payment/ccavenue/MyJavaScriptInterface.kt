/*
 * Receives a page's HTML through the WebView JavaScript bridge, maps it to a status message by
 * keyword, and starts StatusActivity with that message in the "transStatus" extra.
 */
package com.elnotor.mom.ui.payment.ccavenue

import android.content.Intent
import android.webkit.JavascriptInterface

class MyJavaScriptInterface (private val activity: WebViewActivity) {

    @JavascriptInterface
    fun processHTML(html: String) {

        // Keywords are tested in order, so HTML containing both "Failure" and "Success" reports a
        // decline.
        val status = when {
            html.indexOf("Failure") != -1 -> {
                "Transaction Declined!"
            }
            html.indexOf("Success") != -1 -> {
                "Transaction Successful!"
            }
            html.indexOf("Aborted") != -1 -> {
                "Transaction Cancelled!"
            }
            else -> {
                "Status Not Known!"
            }
        }
        val intent = Intent(activity.applicationContext, StatusActivity::class.java)
        intent.putExtra("transStatus", status)
        activity.startActivity(intent)
    }
}
