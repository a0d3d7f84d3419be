/*
 * Covers the two ways a customer session ends: signing out from the account screen, and Home
 * finding the saved token refused. Both cases end with AUTH_TOKEN empty and the splash started
 * again.
 */
package com.elnotor.mom.ui.login

import android.content.Intent
import android.view.View
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.profile.AccountSession
import com.elnotor.mom.ui.splash.SplashActivity
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A signed-in customer (the Prefs a login leaves) starts at the splash, then signs out or finds the session expired. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @get:Rule
    val rule = BackendRule()

    /**
     * Writes the Prefs a login leaves, runs the splash until it starts its next activity, then
     * builds Home from that intent, so Home starts the way the app opens it.
     */
    private fun home(token: String): HomeActivity {
        // Activities need a display-bound context, as in startHomeController.
        System.setProperty("robolectric.createActivityContexts", "true")
        // Unlike startHomeController, this does not add the token to the shop's customerTokens.
        Prefs.putString("AUTH_TOKEN", token)
        Prefs.putString("USER_ID", "1")
        Prefs.putBoolean("GUEST_USER", false)
        Prefs.putString("STORE_CONFIG", "{\"id\":1}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        settleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    @Test
    fun logOutFromMyAccountClearsTheSessionAndRestartsAtTheSplash() {
        val home = AccountSession.home(rule)
        AccountSession.open(home, R.id.logout)
        // Confirms in the sign-out dialog; tap runs the looper, so clearing and the restart happen
        // before the checks.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sign_out_dialog_yes).tap()
        assertEquals("", Prefs.getString("AUTH_TOKEN", ""))
        assertEquals(SplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun anExpiredSessionIsClearedAndRestartsAtTheSplash() {
        val home = home("expired-token")
        // peekNextStartedActivity leaves the intent in place, and the wait covers the requests
        // Home makes on start.
        settleUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }
        assertEquals("", Prefs.getString("AUTH_TOKEN", ""))
    }
}
