/*
 * Starts SplashActivity against the rule's shop and checks where it sends the user and what it
 * saves in Prefs. nextActivity reads the shadow's started-activity queue until an intent appears,
 * taking it off the queue. A new user must end up with an admin token, store config and static
 * pages saved before onboarding. A saved session or a guest flag goes to home, and a newer app
 * version shows the update panel, without cancel when the update is forced. A failed store-config
 * fetch sends even a saved session to onboarding, and the saved config survives for the next
 * launch.
 */
package com.elnotor.mom.ui.splash

import android.content.Intent
import android.view.View
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.onboarding.OnBoardingActivity
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val rule = BackendRule()

    /**
     * setup drives the activity through create, start and resume, so the splash begins its work as
     * soon as it is built.
     */
    private fun startSplash(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun nextActivity(splash: SplashActivity): Intent {
        var next: Intent? = null
        // The lambda keeps each non-null intent it reads, because nextStartedActivity removes the
        // intent from the queue and it cannot be read twice.
        settleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun newUserGetsTokenConfigAndPagesThenOnboarding() {
        val splash = startSplash()
        assertEquals(OnBoardingActivity::class.java.name, nextActivity(splash).component?.className)
        // The saved token must be the one admin token the shop issued; single() also fails if more
        // than one was issued.
        assertEquals(rule.shop.adminTokens.single(), Prefs.getString("ADMIN_TOKEN", ""))
        // The saved store config must carry media URLs under the backend's own address.
        assertTrue(Prefs.getString("STORE_CONFIG", "").contains(rule.backend.url() + "/media/"))
        assertTrue(Prefs.getString("STATIC_PAGES_CONFIG", "").contains("Privacy Policy"))
    }

    @Test
    fun savedSessionOrGuestOpensHome() {
        // A minimal saved config together with a customer token is enough for the splash to go to
        // home.
        Prefs.putString("STORE_CONFIG", "{\"id\":1}")
        Prefs.putString("AUTH_TOKEN", "customer-token")
        assertEquals(HomeActivity::class.java.name, nextActivity(startSplash()).component?.className)

        // With the token emptied, only the guest flag can lead to home.
        Prefs.putString("AUTH_TOKEN", "")
        Prefs.putBoolean("GUEST_USER", true)
        assertEquals(HomeActivity::class.java.name, nextActivity(startSplash()).component?.className)
    }

    @Test
    fun newerVersionShowsUpdatePanelAndForcedHidesCancel() {
        // The shop now reports Android version 64, which the splash must answer by showing the
        // update panel with cancel visible.
        rule.shop.androidVersion = 64
        var splash = startSplash()
        settleUntil { splash.findViewById<View>(R.id.llUpdateApp).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.tvCancel).visibility)
        splash.findViewById<View>(R.id.tvCancel).tap()
        // Cancelling an optional update continues the normal start, which for a user with no
        // session is onboarding.
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)

        rule.shop.forceUpdate = true
        splash = startSplash()
        settleUntil { splash.findViewById<View>(R.id.llUpdateApp).visibility == View.VISIBLE }
        assertEquals(View.GONE, splash.findViewById<View>(R.id.tvCancel).visibility)
        // With a forced update the splash starts no activity and the user stays on the panel.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun storeConfigErrorOpensOnboardingEvenWithSessionAndTheNextLaunchKeepsIt() {
        Prefs.putString("STORE_CONFIG", "{\"id\":1}")
        Prefs.putString("AUTH_TOKEN", "customer-token")
        // Clearing staticAdminTokens is how this test makes the store-config request fail. A copy
        // is kept so the tokens can be restored for the second launch.
        val tokens = rule.shop.staticAdminTokens.toSet()
        rule.shop.staticAdminTokens.clear()
        assertEquals(OnBoardingActivity::class.java.name, nextActivity(startSplash()).component?.className)

        // the failed request leaves the saved config, so the session opens home once the backend answers
        rule.shop.staticAdminTokens.addAll(tokens)
        assertEquals(HomeActivity::class.java.name, nextActivity(startSplash()).component?.className)
    }
}
