/*
 * Launches the home activity with a site link, then feeds further links to the same running
 * activity as new intents. It checks the destination and its arguments after each link. The second
 * test leaves the linked screen and cycles the activity through background and foreground. It then
 * checks that the launch link does not take over again.
 */
package com.elnotor.mom.ui.home

import android.content.Intent
import android.net.Uri
import android.view.View
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.model.ProductListPageRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Each kind of deep link lands on its screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule
    val rule = BackendRule()

    private fun ActivityController<HomeActivity>.open(link: String) {
        // The link reaches the running activity as a new intent, not as a fresh launch.
        newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        settleUntil { true }
    }

    /**
     * Arguments of the top back-stack entry; the !! throws when there is no entry or no arguments.
     */
    private val HomeActivity.args get() = activityNavController.currentBackStackEntry!!.arguments!!

    @Test
    fun productCartPromoCategoryAndHomeLinksLandOnTheirScreens() {
        val site = "https://www.retail.example/ae-en/"
        val controller = startHomeController(rule, link = site + "cotton-bodysuit-MB0000101")
        val home = controller.get()
        assertEquals(R.id.productDetailsFragment, home.destination)
        // The sku is the last dash-separated part of the path.
        assertEquals("MB0000101", home.args.getString("productSKU"))

        controller.open(site + "cart")
        assertEquals(R.id.cartListFragment, home.destination)

        controller.open(site + "ramadan")
        settleUntil { home.destination == R.id.ramadanHomeFragment }
        // The promo slug selects its JSON file.
        assertEquals("promo/ramadan.json", home.args.getString("fileName"))

        controller.open(site + "feeding?product_list_order=low_to_high&price=10-50")
        settleUntil { home.destination == R.id.productListFragment }
        val request = home.args.getParcelable<ProductListPageRequest>("category")!!
        // "feeding" maps to category 20, opened as a deep link.
        assertEquals("20", request.id)
        assertEquals(ProductListPageRequest.DEEPLINK, request.from)
        // low_to_high becomes an ascending sort on price, and the price range 10-50 gives
        // min_price 10.
        assertEquals(mapOf("field" to "price", "direction" to "asc"), request.sortOrder)
        assertEquals("10", request.itemParams!!["min_price"])

        // The site root, without a trailing slash, lands on home.
        controller.open("https://www.retail.example/ae-en")
        assertEquals(R.id.homeFragment, home.destination)
    }

    @Test
    fun aScreenOpenedAfterTheLaunchLinkStaysAfterReturningFromTheBackground() {
        val controller = startHomeController(rule, link = "https://www.retail.example/ae-en/cotton-bodysuit-MB0000101")
        val home = controller.get()
        assertEquals(R.id.productDetailsFragment, home.destination)
        home.findViewById<View>(R.id.icCart).tap()
        assertEquals(R.id.cartListFragment, home.destination)

        // A full trip to the background and back on the same activity.
        controller.pause().stop().restart().start().resume()
        settle()
        assertEquals(R.id.cartListFragment, home.destination)
    }
}
