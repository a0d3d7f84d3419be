package com.elnotor.mom.ui.product

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.product.adapter.ProductAdapterItem
import com.elnotor.mom.ui.splash.SplashActivity
import com.pixplicity.easyprefs.library.Prefs
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.nikartm.support.ImageBadgeView
import stubs.backend.Shop
import java.time.Duration

/** C1-C6: product list, sort and filter, new list, details, add to cart and wishlist, from the home the app opens. */
@RunWith(RobolectricTestRunner::class)
class ProductTest {
    @get:Rule
    val rule = BackendRule()

    private lateinit var home: HomeActivity

    /** The app's own start: splash with a saved guest or customer session, then the Home it opens. */
    private fun start(customer: Boolean = false) {
        System.setProperty("robolectric.createActivityContexts", "true")
        Prefs.putString("STORE_CONFIG", "{\"id\":1}")
        if (customer) {
            rule.shop.customerTokens["customer-token"] = rule.shop.customers[0].id
            Prefs.putString("AUTH_TOKEN", "customer-token")
        } else Prefs.putBoolean("GUEST_USER", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        until { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    private val navHost get() = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
    private val screen: View get() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
    private inline fun <reified T : Fragment> sheet(): View =
        navHost.childFragmentManager.fragments.filterIsInstance<T>().last().requireView()
    private val destination get() = home.activityNavController.currentDestination?.id

    private fun View.tap() {
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.tapRow(position: Int, child: Int? = null) {
        until { findViewHolderForAdapterPosition(position) != null }
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (child == null) row else row.findViewById(child)).tap()
    }

    private fun list(id: Int) = screen.findViewById<RecyclerView>(id)

    private fun shownSkus() = (list(R.id.rvProduct).adapter as FlexibleAdapter<*>).currentItems
        .mapNotNull { (it as? ProductAdapterItem)?.productItem?.sku }

    private fun openCategory(id: String, name: String) {
        home.activityNavController.navigate(R.id.productListFragment,
            bundleOf("category" to ProductListPageRequest(ProductListPageRequest.CATEGORY, id, name, "")))
        until { shownSkus().isNotEmpty() }
    }

    private fun openProduct(sku: String) {
        home.activityNavController.navigate(R.id.productDetailsFragment, bundleOf("productSKU" to sku))
        until { screen.findViewById<TextView>(R.id.tvName).text.isNotEmpty() }
    }

    private fun cartLines() = rule.shop.carts.values.flatMap { it.lines }

    private fun cartCount() = home.findViewById<ImageBadgeView>(R.id.icCart).badgeValue

    @Test
    fun c1_categoryListLoadsItsSecondPageOnScroll() {
        repeat(55) { rule.shop.products.add(Shop.Product(1000 + it, "MBX%04d".format(it), "Sock $it", "simple", 10.0, 10.0, "Little Star", "0-12M", 11)) }
        start()
        openCategory("11", "Bodysuits")
        assertEquals(50, shownSkus().size)
        list(R.id.rvProduct).scrollToPosition(49)
        until { shownSkus().size == 56 }
    }

    @Test
    fun c2_sortByPriceThenFilterByAge() {
        start()
        openCategory("20", "Feeding")
        val lowestFirst = listOf("MB0000301", "MB0000105", "MB0000102")
        assertNotEquals(lowestFirst, shownSkus())
        screen.findViewById<View>(R.id.btSort).tap()
        sheet<FillerOptionFragment>().findViewById<RecyclerView>(R.id.rvOptions).tapRow(2, R.id.tvOption) // Lowest Price
        until { shownSkus() == lowestFirst }

        screen.findViewById<View>(R.id.btFilter).tap()
        assertEquals(R.id.productFilterFragment, destination)
        val attributes = list(R.id.rvAttributes)
        until { (attributes.adapter?.itemCount ?: 0) > 0 }
        attributes.tapRow(1, R.id.expandedHeader) // Age
        attributes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvOptions).tapRow(0, R.id.tvOption) // 0-12M
        screen.findViewById<View>(R.id.btApply).tap()
        // still sorted, now only the 0-12M products
        until { destination == R.id.productListFragment && shownSkus() == listOf("MB0000301", "MB0000102") }
    }

    @Test
    fun c3_newListFromSearchAndItsFilter() {
        start()
        home.activityNavController.navigate(R.id.newProductListFragment,
            bundleOf("category" to ProductListPageRequest(ProductListPageRequest.VIEWALL, "0", "", ""), "query" to "bottle"))
        until { (list(R.id.rvProduct).adapter?.itemCount ?: 0) > 0 }
        screen.findViewById<View>(R.id.btFilter).tap()
        assertEquals(R.id.newProductFilterFragment, destination)
        until { (list(R.id.rvAttributes).adapter?.itemCount ?: 0) > 0 }
        screen.findViewById<View>(R.id.btApply).tap()
        until { destination == R.id.newProductListFragment && (list(R.id.rvProduct).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun c4_detailsPicksColourAndSizeAndTellsWhatIsMissing() {
        start()
        openProduct("MB0000201")
        until { screen.findViewById<View>(R.id.clColor).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.btAddToCart).tap()
        assertTrue(alert().contains("colour"))
        screen.findViewById<View>(R.id.clColor).tap()
        sheet<FillerOptionFragment>().findViewById<RecyclerView>(R.id.rvOptions).tapRow(0, R.id.tvOption)
        assertEquals("Pink", screen.findViewById<TextView>(R.id.tvColor).text.toString())
        screen.findViewById<View>(R.id.btAddToCart).tap()
        // a missing size is told and its picker opens
        sheet<FillerOptionFragment>().findViewById<RecyclerView>(R.id.rvOptions).tapRow(0, R.id.tvOption)
        assertEquals("0-3M", screen.findViewById<TextView>(R.id.tvSize).text.toString())
        // the guest adds the chosen variant and the header's cart count grows
        screen.findViewById<View>(R.id.btAddToCart).tap()
        until { cartLines().any { it.childSku == "MB0000211" } && cartCount() == 1 }
    }

    private fun alert(): String {
        val banner = home.findViewById<android.view.ViewGroup>(android.R.id.content).findViewWithTag<android.view.ViewGroup>("alerter")
        return (0 until (banner?.childCount ?: 0)).joinToString("\n") { (banner.getChildAt(it) as TextView).text }
    }

    @Test
    fun c5_customerAddsABundleAndAGiftCardWithItsDetailsAndTheCountGrows() {
        start(customer = true)
        openProduct("MB0000102")
        screen.findViewById<View>(R.id.btAddToCart).tap()
        until { cartLines().any { it.product.sku == "MB0000102" } && cartCount() == 1 }

        // a bundle is refused until its required option is chosen, then goes in with the chosen options
        openProduct("MB0000301")
        val options = list(R.id.rvBundle)
        until { (options.adapter?.itemCount ?: 0) == 2 }
        screen.findViewById<View>(R.id.btAddToCart).tap()
        assertTrue(alert().contains("required option"))
        options.tapRow(0) // make sure both option rows are laid out
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvBundleItem).tapRow(0, R.id.rItemTitle) // Bottle
        options.tapRow(1)
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvBundleItem).tapRow(0, R.id.cbItemTitle) // brush
        screen.findViewById<View>(R.id.btAddToCart).tap()
        until { cartLines().any { it.product.sku == "MB0000301" } && cartCount() == 2 }
        val bundle = cartLines().first { it.product.sku == "MB0000301" }
        assertEquals(47.0, bundle.price, 0.0)

        openProduct("MB0000401")
        screen.findViewById<View>(R.id.btAddToCart).tap()
        val dialog = ShadowDialog.getLatestDialog()
        mapOf(R.id.etAmount to "100", R.id.etSenderName to "Sara", R.id.etSenderEmail to "sara@example.com",
            R.id.etRecipientName to "Lina", R.id.etRecipientEmail to "lina@example.com", R.id.etMessage to "Congratulations")
            .forEach { (id, text) -> dialog.findViewById<TextView>(id).text = text }
        dialog.findViewById<View>(R.id.btGiftCartAddToCart).tap()
        until { cartLines().any { it.product.sku == "MB0000401" } && cartCount() == 3 }
        val card = cartLines().first { it.product.sku == "MB0000401" }
        assertEquals(100.0, card.price, 0.0)
        assertTrue(card.option.toString().contains("Lina") && card.option.toString().contains("Congratulations"))
    }

    @Test
    fun c6_wishlistFromDetailsAndRemovedOnItsScreen() {
        start(customer = true)
        openProduct("MB0000101")
        until { screen.findViewById<View>(R.id.ivWishList).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.ivWishList).tap()
        until { rule.shop.customers[0].wishlist.contains(101) }
        home.activityNavController.navigate(R.id.wishListFragment)
        until { destination == R.id.wishListFragment && (screen.findViewById<RecyclerView>(R.id.rvWishList)?.adapter?.itemCount ?: 0) == 1 }
        list(R.id.rvWishList).tapRow(0, R.id.btnLike)
        until { rule.shop.customers[0].wishlist.isEmpty() && list(R.id.rvWishList).adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_view).visibility)
    }
}
