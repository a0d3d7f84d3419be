package com.elnotor.mom.ui.home

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.ui.cart.Carts
import com.elnotor.mom.ui.product.adapter.ProductAdapterItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.nikartm.support.ImageBadgeView

/** The home shell (bottom navigation, header, action bar search, cart badge, exit dialog). */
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
    fun actionBarSearchItemOpensSearchAndShowsResults() {
        val home = startHome(rule)
        // the screen's own header lies below the action bar
        val header = IntArray(2).also { home.findViewById<View>(R.id.header).getLocationInWindow(it) }
        assertTrue(header[1] >= home.supportActionBar!!.height && home.supportActionBar!!.height > 0)
        settleUntil { home.findViewById<View>(R.id.search) != null }
        home.findViewById<View>(R.id.search).tap()
        assertEquals(R.id.searchFragment, home.destination)
        val results = home.findViewById<RecyclerView>(R.id.rvSearch)
        // the screen opens with a search for every product; the user searches once it has loaded
        settleUntil { skus(results).isNotEmpty() }
        home.findViewById<EditText>(R.id.searchView).type("bottle")
        home.findViewById<View>(R.id.ivSearch).tap()
        settleUntil { skus(results).let { "MB0000102" in it && "MB0000101" !in it } }
        val shown = skus(results)
        results.tapRow(0)
        assertEquals(R.id.productDetailsFragment, home.destination)
        // back from the details, the word and its results are still there, each row once
        home.onBackPressed()
        settle()
        assertEquals(R.id.searchFragment, home.destination)
        assertEquals("bottle", home.findViewById<EditText>(R.id.searchView).text.toString())
        val again = home.findViewById<RecyclerView>(R.id.rvSearch)
        again.assertShown()
        assertEquals(shown, skus(again))
    }

    private fun skus(list: RecyclerView) =
        (list.adapter as FlexibleAdapter<*>).currentItems.mapNotNull { (it as? ProductAdapterItem)?.productItem?.sku }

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
