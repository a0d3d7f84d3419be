/*
 * Loads a page into a WebView with JavaScript on, and hides the progress view once a page finishes
 * loading. A back control closes the screen. The title is taken from the first Consts flag that is
 * set; once shown, the title is saved in the instance state, because every flag is reset to false
 * right after it has been read.
 */
package com.elnotor.mom.ui.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elnotor.mom.R
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.gone

/**
 * Shows the page whose url the caller puts under "EXTRA". The title comes from the Consts flag the
 * caller set just before starting this screen; the flags are cleared here.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // On recreation, such as after rotation, the saved title is used. The flags below have
        // already been cleared by then, so reading them again would give the app name.
        findViewById<TextView>(R.id.tvWebTitle).text = savedInstanceState?.getCharSequence("WEB_TITLE") ?: getString(
            when {
                // The first true flag in this order wins. For example, if both the FAQ and privacy
                // policy flags are set, the title is the privacy policy.
                Consts.IS_FROM_TERMS_CONDITIONS == true -> R.string.home_terms_and_conditions
                Consts.IS_FROM_PRIVACY_POLICY == true -> R.string.privacy_policy
                Consts.IS_FROM_FAQ == true -> R.string.home_faq
                Consts.IS_FROM_ABOUT_MOM_STORE == true -> R.string.home_about_us
                Consts.IS_FROM_STORE_LOCATOR == true -> R.string.home_store_locator
                Consts.IS_FROM_RETURN_POLICY == true -> R.string.home_return_policy
                else -> R.string.app_name
            }
        )
        // Resetting every flag stops a leftover one from shadowing a later launch that sets a flag
        // lower in the list above.
        Consts.IS_FROM_TERMS_CONDITIONS = false
        Consts.IS_FROM_PRIVACY_POLICY = false
        Consts.IS_FROM_FAQ = false
        Consts.IS_FROM_ABOUT_MOM_STORE = false
        Consts.IS_FROM_STORE_LOCATOR = false
        Consts.IS_FROM_RETURN_POLICY = false
        findViewById<View>(R.id.tvWebBack).setOnClickListener { finish() }

        val progress = findViewById<View>(R.id.webProgress)
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Runs for every page that finishes loading, including later pages reached
                    // from links. Hiding the progress view again has no further visible effect.
                    progress.gone()
                }
            }
            // A missing extra loads an empty url instead of failing on a null.
            loadUrl(intent.getStringExtra("EXTRA") ?: "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the title text for the recreation path in onCreate.
        outState.putCharSequence("WEB_TITLE", findViewById<TextView>(R.id.tvWebTitle).text)
    }

}
