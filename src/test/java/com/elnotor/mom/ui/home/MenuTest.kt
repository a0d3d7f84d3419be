/*
 * Opens the side menu as a guest and checks its version line, the contact section and the terms
 * link, which starts a web page activity with an address on the test backend. It then opens a
 * category twice, from the menu's list and from the categories tab, and reads the arguments that
 * navigation hands to the product list.
 */
package com.elnotor.mom.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.webview.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The menu (its links, contact rows and version) and the categories tab show the server's category tree and open a category. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun menuAndCategoriesTabShowTheTreeAndOpenACategory() {
        val home = startHome(rule)
        home.findViewById<View>(R.id.icMenu).tap()
        assertEquals(R.id.menuFragment, home.destination)
        // assertShown returns a View, so the result is cast back to TextView to read its text.
        assertEquals("V - 1.50.0(63)", (home.findViewById<TextView>(R.id.tvVersion).assertShown() as TextView).text.toString())
        home.findViewById<View>(R.id.tvContactUs).tap()
        home.findViewById<View>(R.id.tvCareerEmail).assertShown()
        // The terms row starts another activity instead of navigating, so the check reads the next
        // started intent.
        home.findViewById<View>(R.id.tvTC).tap()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The page address travels in the EXTRA string and must point at the rule's backend.
        assertTrue(page.getStringExtra("EXTRA")!!.startsWith(rule.backend.url()))
        val rows = home.findViewById<RecyclerView>(R.id.rvMainCategory)
        // The rows come from a request, so this waits until all four have loaded.
        settleUntil { rows.adapter!!.itemCount == 4 }
        // Taps the tvMenuItem child of row 1 rather than the row itself.
        rows.tapRow(1, R.id.tvMenuItem)
        assertEquals(R.id.productListFragment, home.destination)
        // The product list receives the chosen category as a ProductListPageRequest stored under
        // the key category.
        val request = home.activityNavController.currentBackStackEntry!!.arguments!!
            .getParcelable<ProductListPageRequest>("category")!!
        assertEquals("20", request.id)
        assertEquals("Feeding", request.name)

        // Returns to home, keeping it on the stack, before switching to the categories tab.
        home.activityNavController.popBackStack(R.id.homeFragment, false)
        settle()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.categoryListFragment
        settle()
        val tab = home.findViewById<RecyclerView>(R.id.rvCategories)
        settleUntil { tab.adapter!!.itemCount == 4 }
        // The adapter count can be right before the first row is laid out, so the test also waits
        // for its view holder.
        settleUntil { tab.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Baby Clothing", tab.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tvMenuItem).text.toString())
        tab.tapRow(0, R.id.tvMenuItem)
        assertEquals(R.id.productListFragment, home.destination)
    }
}
