/*
 * Checks the home screen's fourteen blocks built from the home JSON, and where a tap on each
 * leads. blocks waits until the dynamic container holds all fourteen children and looks it up
 * again on every call. opens taps a view in a block, reads the product list request from the new
 * back-stack entry, and pops back. Because opens returns to home each time, its calls can be
 * chained. Expected category ids match the shop's seeded categories.
 */
package com.elnotor.mom.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen's blocks from the home JSON, and where their taps lead. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = BackendRule()

    private fun blocks(home: HomeActivity): ViewGroup {
        // after Back, home builds its blocks again in a new view
        settleUntil { home.findViewById<ViewGroup>(R.id.dynamicViews)?.childCount == 14 }
        // Each call fetches the container anew, so a reference from before Back is never reused.
        return home.findViewById(R.id.dynamicViews)
    }

    private fun RecyclerView.row(position: Int): View {
        // Waits until the row is shown, so its view holder exists before it is fetched.
        settleUntil { shows(position) }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps what the block shows once it is on screen, checks the product list it opens, then goes back home. */
    private fun opens(home: HomeActivity, categoryId: String, block: Int, target: (View) -> View) {
        val view = target(blocks(home).getChildAt(block))
        // Waits until the view is seen before tapping it.
        settleUntil { view.seen() }
        view.tap()
        assertEquals(R.id.productListFragment, home.destination)
        val request = home.activityNavController.currentBackStackEntry!!.arguments!!
            .getParcelable<ProductListPageRequest>("category")!!
        assertEquals(categoryId, request.id)
        // Popping returns to home, which rebuilds its blocks; the next blocks call picks up the
        // new container.
        home.activityNavController.popBackStack()
    }

    @Test
    fun categoryTilesOpenTheirProductList() {
        val home = startHome(rule)
        val tiles = blocks(home).getChildAt(1).findViewById<RecyclerView>(R.id.blockTypeOneItemList)
        // One tile for each category whose parent is 2.
        assertEquals(rule.shop.categories.count { it.parentId == 2 }, tiles.adapter!!.itemCount)
        tiles.tapRow(0)
        assertEquals(R.id.productListFragment, home.destination)
        val request = home.activityNavController.currentBackStackEntry!!.arguments!!
            .getParcelable<ProductListPageRequest>("category")!!
        // The first tile opens category 10, sent as a category request.
        assertEquals("10", request.id)
        assertEquals(ProductListPageRequest.CATEGORY, request.from)
    }

    @Test
    fun carouselShowsTheBlockProductsAndOpensDetails() {
        val home = startHome(rule)
        // the block gives its list the block priority as id and tag
        val carousel = blocks(home).getChildAt(2).findViewWithTag<RecyclerView>(3)
        settleUntil { (carousel.adapter?.itemCount ?: 0) > 0 }
        carousel.tapRow(0)
        assertEquals(R.id.productDetailsFragment, home.destination)
        val sku = home.activityNavController.currentBackStackEntry!!.arguments!!.getString("productSKU")!!
        // Only checks that the opened sku is one of the shop's products.
        assertTrue(rule.shop.products.any { it.sku == sku })
    }

    @Test
    fun promoBannerOpensThePromoPageWhosePagesOpenTheirOwnCategory() {
        val home = startHome(rule)
        val pager = blocks(home).getChildAt(3).findViewById<ViewPager2>(R.id.vp2Offers)
        (pager.getChildAt(0) as RecyclerView).tapRow(0)
        // Tapping the banner's first row opens the promo page.
        assertEquals(R.id.ramadanHomeFragment, home.destination)
        assertEquals("promo/ramadan.json", home.activityNavController.currentBackStackEntry!!.arguments!!.getString("fileName"))
        val sections = home.findViewById<ViewGroup>(R.id.homeDynamicSection)
        // The promo page builds two sections; the second holds the offers pager.
        settleUntil { sections.childCount == 2 }
        assertEquals("Ramadan offers", home.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())

        // swiped to its third page (Toys), the offers pager opens that page's category
        val offers = sections.getChildAt(1).findViewById<ViewPager2>(R.id.rv)
        // currentItem 2 is the third page.
        offers.currentItem = 2
        (offers.getChildAt(0) as RecyclerView).tapRow(2)
        assertEquals(R.id.productListFragment, home.destination)
        // That page opens category 30.
        assertEquals("30", home.activityNavController.currentBackStackEntry!!.arguments!!
            .getParcelable<ProductListPageRequest>("category")!!.id)
    }

    @Test
    fun offerCountsDownToTheEndTheStandInSets() {
        val offer = blocks(startHome(rule)).getChildAt(4)
        // Days, hours and minutes left.
        val (t1, t2, t3) = listOf(R.id.t1, R.id.t2, R.id.t3).map { offer.findViewById<TextView>(it) }
        // Waits for the minutes field to be filled and the block to be seen.
        settleUntil { t3.text.isNotEmpty() && offer.seen() }
        assertEquals("Ends in", offer.findViewById<TextView>(R.id.offer_label).text.toString())
        assertTrue(offer.findViewById<TextView>(R.id.offer_code).run { seen() && text.contains("WELCOME10") })
        // the offer ends two days from now: 1 day 23 h 59 min (or 2 days 0 h 0 min) left
        assertEquals(offer.context.getString(R.string.days), offer.findViewById<TextView>(R.id.t1_label).text.toString())
        // Minutes left are days × 1440 + hours × 60 + minutes, so two days is 2 × 1440 = 2880.
        // Once the first minute has started to run down, it reads 2879.
        val left = t1.text.toString().toInt() * 1440 + t2.text.toString().toInt() * 60 + t3.text.toString().toInt()
        assertTrue("$left minutes left", left in 2879..2880 && t1.seen() && t2.seen() && t3.seen())
    }

    @Test
    fun everyOtherBlockShowsAndOpensItsTarget() {
        val home = startHome(rule)
        opens(home, "20", 5) { it.findViewById(R.id.btMomMe) } // block 3: the category with most products
        opens(home, "40", 6) { it } // block 4: gift cards
        opens(home, "11", 7) { it.findViewById<RecyclerView>(R.id.blockTypeFiveItemList).row(0) } // block 5: sub-categories
        opens(home, "20", 8) { it.findViewById<RecyclerView>(R.id.blockTypeSixItemList).row(1) } // block 6: departments
        opens(home, "30", 9) { it.findViewById<RecyclerView>(R.id.blockTypeSevenItemList).row(2) } // block 7
        opens(home, "21", 10) { it.findViewById<RecyclerView>(R.id.blockTypeSevenItemList).row(2) } // block 8
        opens(home, "10", 11) { it.findViewById(R.id.blockTypeNineMainImage) } // block 9: the parent
        opens(home, "12", 11) { it.findViewById<RecyclerView>(R.id.blockTypeNineItemList).row(1) } // and its children
        opens(home, "30", 12) { // block 10, swiped to its third slide
            val pager = it.findViewById<ViewPager2>(R.id.vp2Offers)
            pager.setCurrentItem(2, false)
            (pager.getChildAt(0) as RecyclerView).row(2)
        }

        // Block 13 opens a web page rather than a product list, so it is checked on its own.
        val talk = blocks(home).getChildAt(13)
        settleUntil { talk.seen() }
        assertTrue(talk.findViewById<TextView>(R.id.tvMomTalkTitle).run { seen() && text == "MOM Talk" })
        talk.findViewById<View>(R.id.ivMomTalk).tap()
        // The tap starts a separate WebViewActivity, read from Robolectric's record of started
        // activities.
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The page URL is the backend's base URL followed by /pages/mom-talk, passed in the EXTRA
        // string.
        assertEquals(rule.backend.url() + "/pages/mom-talk", page.getStringExtra("EXTRA"))
    }
}
