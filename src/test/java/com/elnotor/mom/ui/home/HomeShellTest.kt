package com.elnotor.mom.ui.home

import android.view.View
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.ui.cart.Carts
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.nikartm.support.ImageBadgeView

/** B1: the home shell (bottom navigation, header, cart badge, exit dialog). */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun guestGetsBottomNavigationHeaderGuestCartAndExitDialog() {
        val home = startHome(rule)
        assertEquals(R.id.homeFragment, home.destination)
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(View.VISIBLE, nav.visibility)
        assertEquals(listOf(R.id.homeFragment, R.id.categoryListFragment, R.id.myAccountFragment),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.icMenu).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.ivBack).visibility)
        // the guest gets a cart of its own on the server
        settleUntil { PrefsKey.guestUserCartID.isNotEmpty() }
        assertTrue(rule.shop.carts.values.any { it.maskedId == PrefsKey.guestUserCartID })

        nav.selectedItemId = R.id.myAccountFragment
        assertEquals(R.id.myAccountFragment, home.destination)
        nav.selectedItemId = R.id.homeFragment
        home.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.homeFragment, home.destination)
    }

    @Test
    fun customerBadgeCountsTheCartAndOpensIt() {
        // two lines under the free-gift threshold, so the cart stays on its own screen
        Carts.customer(rule.shop, "MB0000103", "MB0000104")

        val home = startHome(rule, customerToken = "token-jane")
        val badge = home.findViewById<ImageBadgeView>(R.id.icCart)
        settleUntil { badge.badgeValue == 2 }
        badge.tap()
        assertEquals(R.id.cartListFragment, home.destination)
    }
}
