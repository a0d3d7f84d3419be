/*
 * Shows a web page inside an AlertDialog built around an inflated WebView layout, with a progress
 * bar and a close button. loadUrl starts the load, turns on JavaScript and installs a client. That
 * client keeps link navigation in the same WebView and toggles the progress bar as each page
 * starts and finishes. The close button callback and dismissDialog let the caller end the flow.
 */
package com.elnotor.mom.ui.core

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.elnotor.mom.R
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible

class TabbyDialog(private val context: Context) : BaseDialogHelper(){

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.tabby_webview_dialog, null)
    }
    /**
     * Built eagerly, which forces dialogView to inflate as soon as the dialog object is
     * constructed.
     */
    override val builder = AlertDialog.Builder(context).setView(dialogView)
    private val webView: WebView by lazy { dialogView.findViewById(R.id.webView) }
    private val progress: ProgressBar by lazy { dialogView.findViewById(R.id.progress) }
    private val closeButton: AppCompatImageView by lazy { dialogView.findViewById(R.id.close_btn) }


    fun loadUrl(url: String){
        webView.loadUrl(url)
        Log.e("loadUrl",url)
        webView.settings.javaScriptEnabled = true
        // Each call installs a new client, replacing the one from any earlier call.
        webView.webViewClient = object : WebViewClient() {
            // Keep navigation inside the dialog's WebView
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                // Returning true tells the WebView that this method handled the load, so the
                // WebView does not load the URL a second time.
                return true
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Shown on every page start, including links followed inside the dialog, and
                // hidden again in onPageFinished.
                progress.visible()
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progress.gone()
            }
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun closeButtonClick(func: (() -> Unit)? = null) {
        setClickListener(closeButton, func)
    }

    private fun setClickListener(view: View?, func: (() -> Unit)?) {
        // A null func still replaces any previous listener, leaving the close button with a click
        // that does nothing.
        view?.setOnClickListener { func?.invoke() }
    }

}
