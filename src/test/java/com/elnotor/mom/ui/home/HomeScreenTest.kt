package com.elnotor.mom.ui.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.model.ProductListPageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B2 and B3: the home screen's blocks from the home JSON, and where their taps lead. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = BackendRule()

    private fun blocks(home: com.elnotor.mom.ui.HomeActivity): ViewGroup {
        val blocks = home.findViewById<ViewGroup>(R.id.dynamicViews)
        settleUntil { blocks.childCount == 4 }
        return blocks
    }

    @Test
    fun categoryTilesOpenTheirProductList() {
        val home = startHome(rule)
        val tiles = blocks(home).getChildAt(1).findViewById<RecyclerView>(R.id.blockTypeOneItemList)
        assertEquals(rule.shop.categories.count { it.parentId == 2 }, tiles.adapter!!.itemCount)
        tiles.tapRow(0)
        assertEquals(R.id.productListFragment, home.destination)
        val request = home.activityNavController.currentBackStackEntry!!.arguments!!
            .getParcelable<ProductListPageRequest>("category")!!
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
        assertTrue(rule.shop.products.any { it.sku == sku })
    }

    @Test
    fun promoBannerOpensThePromoPageWhosePagesOpenTheirOwnCategory() {
        val home = startHome(rule)
        val pager = blocks(home).getChildAt(3).findViewById<ViewPager2>(R.id.vp2Offers)
        (pager.getChildAt(0) as RecyclerView).tapRow(0)
        assertEquals(R.id.ramadanHomeFragment, home.destination)
        assertEquals("promo/ramadan.json", home.activityNavController.currentBackStackEntry!!.arguments!!.getString("fileName"))
        val sections = home.findViewById<ViewGroup>(R.id.homeDynamicSection)
        settleUntil { sections.childCount == 2 }
        assertEquals("Ramadan offers", home.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())

        // swiped to its third page (Toys), the offers pager opens that page's category
        val offers = sections.getChildAt(1).findViewById<ViewPager2>(R.id.rv)
        offers.currentItem = 2
        val pages = offers.getChildAt(0) as RecyclerView
        settleUntil { pages.findViewHolderForAdapterPosition(2)?.itemView?.run { isShown && width > 0 && height > 0 } == true }
        pages.tapRow(2)
        assertEquals(R.id.productListFragment, home.destination)
        assertEquals("30", home.activityNavController.currentBackStackEntry!!.arguments!!
            .getParcelable<ProductListPageRequest>("category")!!.id)
    }
}
