/*
 * Checks that the terms link on the sign-in screen opens WebViewActivity on a page from the test
 * backend. The helper runs the splash until it starts onboarding, which leaves the static pages
 * saved. It then builds LoginActivity directly, taps the terms link and returns the intent that
 * was started. The tests load that intent into WebViewActivity and check the loaded URL and the
 * title. They also check that back finishes the activity and that the title survives recreation.
 */
package com.elnotor.mom.ui.webview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.login.LoginActivity
import com.elnotor.mom.ui.onboarding.OnBoardingActivity
import com.elnotor.mom.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @get:Rule
    val rule = BackendRule()

    /** The splash saves the static pages, then onboarding leads to the sign-in screen, whose terms link is tapped. */
    private fun termsTappedOnSignIn(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peekNextStartedActivity leaves the intent in the queue, since only its class is needed
        // here.
        settleUntil { shadowOf(splash).peekNextStartedActivity()?.component?.className == OnBoardingActivity::class.java.name }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tvTermsAndConditions).tap()
        return shadowOf(login).nextStartedActivity
    }

    @Test
    fun termsFromTheSignInScreenOpenInTheWebView() {
        val intent = termsTappedOnSignIn()
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        // The page URL arrives in the "EXTRA" string extra and must point under the backend's
        // /pages/ path.
        val url = intent.getStringExtra("EXTRA")!!
        assertTrue(url.startsWith(rule.backend.url() + "/pages/"))

        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The WebView must load exactly the URL from the intent.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Terms & Conditions", web.findViewById<TextView>(R.id.tvWebTitle).text.toString())
        web.findViewById<View>(R.id.tvWebBack).tap()
        assertTrue(web.isFinishing)
    }

    @Test
    fun thePageTitleStaysWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, termsTappedOnSignIn()).setup()
        // recreate rebuilds the activity from its saved state, and the title must come back
        // unchanged.
        controller.recreate()
        assertEquals("Terms & Conditions", controller.get().findViewById<TextView>(R.id.tvWebTitle).text.toString())
    }
}
