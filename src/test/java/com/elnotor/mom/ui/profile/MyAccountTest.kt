/*
 * Drives the account screen of the home activity under Robolectric against the shop that
 * BackendRule serves. The first test follows a guest from the account menu's sign-in item into
 * LoginActivity and back. Home is paused and stopped while login runs, login's result code is
 * handed to home, and home is restarted. After that the greeting and the guest and signed-in
 * panels must have swapped. The second test opens each account menu item in turn and checks which
 * navigation destination becomes current.
 */
package com.elnotor.mom.ui.profile

import android.view.View
import android.widget.EditText
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.startHomeController
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.login.LoginActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAccountTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun guestSignsInFromMyAccountAndSeesTheGreeting() {
        val controller = startHomeController(rule)
        val home = controller.get()
        home.activityNavController.navigate(R.id.myAccountFragment)
        // The greeting and panel checks run only once the menu can be found, so they read the
        // account fragment's views after it has been created.
        settleUntil { home.findViewById<NavigationView>(R.id.rvMenu) != null }
        assertEquals(home.getString(R.string.hi_guest), AccountSession.text(home.window.decorView, R.id.tvName))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llGuestUser).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.llLoggedInUser).visibility)

        // Runs the sign_in item's action without a tap. The intent it starts is taken from the
        // shadow and used twice: to build LoginActivity and to route the result back to home.
        home.findViewById<NavigationView>(R.id.rvMenu).menu.performIdentifierAction(R.id.sign_in, 0)
        val loginIntent = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)
        // Home is stopped before login is created, the order Android uses when one activity covers
        // another, so home comes back through its restart path.
        controller.pause().stop()
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        settleUntil { login.findViewById<EditText>(R.id.etEmail) != null }
        login.findViewById<EditText>(R.id.etEmail).setText("jane@example.com")
        login.findViewById<EditText>(R.id.etPassword).setText("Secret123!")
        login.findViewById<View>(R.id.btLogin).tap()
        // Login counts as done once the activity is finishing, and its result code is read only
        // after that.
        settleUntil { login.isFinishing }
        // The result is delivered with a null data intent, so home gets nothing about the new
        // account from extras.
        shadowOf(home).receiveResult(loginIntent, shadowOf(login).resultCode, null)
        controller.restart().start().resume()
        // The expected greeting is the hi_space string with the first name and "!" appended right
        // after it, here for customer Jane.
        settleUntil { AccountSession.text(home.window.decorView, R.id.tvName) == home.getString(R.string.hi_space) + "Jane!" }
        assertEquals(View.GONE, home.findViewById<View>(R.id.llGuestUser).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llLoggedInUser).visibility)
    }

    @Test
    fun everyMenuItemOpensItsScreen() {
        // Each pair is an account menu item and the destination it must open. All of them are
        // opened one after another on the same home activity.
        val home = AccountSession.home(rule)
        mapOf(
            R.id.myProfile to R.id.profileFragment, R.id.myWishList to R.id.wishListFragment,
            R.id.storeCredit to R.id.storeCreditFragment, R.id.myOrders to R.id.myOrdersFragment,
            R.id.myReturn to R.id.myReturnNewFragment, R.id.myAddressBook to R.id.addressListFragment
        ).forEach { (item, screen) ->
            AccountSession.open(home, item)
            // Resource entry names are compared instead of raw ids, so a failure names both
            // destinations instead of showing two numbers.
            assertEquals(home.resources.getResourceEntryName(screen),
                home.resources.getResourceEntryName(home.activityNavController.currentDestination!!.id))
        }
    }
}
