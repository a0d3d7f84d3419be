package com.elnotor.mom.ui.product

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.alertText
import com.elnotor.mom.ui.home.assertShown
import com.elnotor.mom.ui.home.destination
import com.elnotor.mom.ui.home.seen
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.shows
import com.elnotor.mom.ui.home.startHome
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.home.tapRow
import com.elnotor.mom.ui.home.type
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.product.adapter.ProductAdapterItem
import com.elnotor.mom.ui.webview.WebViewActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.nikartm.support.ImageBadgeView
import stubs.backend.Shop
import java.net.URL

/** Product list, sort and filter, details, add to cart and wishlist, from the home the app opens (the search's list and a brand's list: NewSearchTest). */
@RunWith(RobolectricTestRunner::class)
class ProductTest {
    @get:Rule
    val rule = BackendRule()

    private lateinit var home: HomeActivity

    private fun start(customer: Boolean = false) {
        // With customer false, takeIf gives null and the home screen starts without a token.
        home = startHome(rule, "customer-token".takeIf { customer })
    }

    private val navHost get() = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
    /**
     * This is read again on every use. Navigating replaces the primary fragment, so a view kept
     * across navigation would belong to the old screen.
     */
    private val screen: View get() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
    /**
     * Takes the last added fragment of the type, so a picker opened again is read instead of an
     * earlier one still in the list.
     */
    private inline fun <reified T : Fragment> sheet(): View =
        navHost.childFragmentManager.fragments.filterIsInstance<T>().last().requireView()

    private fun list(id: Int) = screen.findViewById<RecyclerView>(id)

    /**
     * Keeps only product rows, in adapter order. Items of any other type are dropped.
     */
    private fun shownSkus() = (list(R.id.rvProduct).adapter as FlexibleAdapter<*>).currentItems
        .mapNotNull { (it as? ProductAdapterItem)?.productItem?.sku }

    private fun openCategory(id: String, name: String) {
        home.activityNavController.navigate(R.id.productListFragment,
            bundleOf("category" to ProductListPageRequest(ProductListPageRequest.CATEGORY, id, name, "")))
        // Opening counts as done once the first page has at least one sku.
        settleUntil { shownSkus().isNotEmpty() }
    }

    private fun openProduct(sku: String) {
        home.activityNavController.navigate(R.id.productDetailsFragment, bundleOf("productSKU" to sku))
        // The screen is ready once the product name is filled.
        settleUntil { screen.findViewById<TextView>(R.id.tvName).text.isNotEmpty() }
    }

    /**
     * Flattens every cart in the shop, so a guest cart's lines count as well.
     */
    private fun cartLines() = rule.shop.carts.values.flatMap { it.lines }

    private fun cartCount() = home.findViewById<ImageBadgeView>(R.id.icCart).badgeValue

    @Test
    fun categoryListLoadsItsSecondPageOnScroll() {
        // Adds 55 socks. The list is expected to end at 56, so besides these the category already
        // holds one product.
        repeat(55) { rule.shop.products.add(Shop.Product(1000 + it, "MBX%04d".format(it), "Sock $it", "simple", 10.0, 10.0, "Little Star", "0-12M", 11)) }
        start()
        openCategory("11", "Bodysuits")
        // The first page holds 50 rows.
        assertEquals(50, shownSkus().size)
        // Scrolling to the last row of the first page fetches the second page: 50 + 6 = 56.
        list(R.id.rvProduct).scrollToPosition(49)
        settleUntil { shownSkus().size == 56 }
    }

    @Test
    fun sortByPriceThenFilterByAgeThenNarrowByPrice() {
        // Adds a fourth Feeding product priced 20.0.
        rule.shop.products.add(Shop.Product(106, "MB0000106", "Feeding Spoon Set", "simple", 20.0, 20.0, "Feedwell", "0-12M", 20, 21))
        start()
        openCategory("20", "Feeding")
        val lowestFirst = listOf("MB0000301", "MB0000105", "MB0000106", "MB0000102")
        // Checking that the default order differs proves the sort has an effect.
        assertNotEquals(lowestFirst, shownSkus())
        screen.findViewById<View>(R.id.btSort).tap()
        sheet<FillerOptionFragment>().findViewById<RecyclerView>(R.id.rvOptions).tapRow(2, R.id.tvOption) // Lowest Price
        settleUntil { shownSkus() == lowestFirst }

        screen.findViewById<View>(R.id.btFilter).tap()
        assertEquals(R.id.productFilterFragment, home.destination)
        val attributes = list(R.id.rvAttributes)
        // The attribute rows load asynchronously.
        settleUntil { (attributes.adapter?.itemCount ?: 0) > 0 }
        attributes.tapRow(1, R.id.expandedHeader) // Age
        attributes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvOptions).tapRow(0, R.id.tvOption) // 0-12M
        screen.findViewById<View>(R.id.btApply).tap()
        // still sorted, now only the 0-12M products
        settleUntil { home.destination == R.id.productListFragment && shownSkus() == listOf("MB0000301", "MB0000106", "MB0000102") }

        // opened again, the filter shows the age as chosen; a price cap narrows the list and keeps the age
        screen.findViewById<View>(R.id.btFilter).tap()
        val again = list(R.id.rvAttributes)
        // Reopened, the Age row's counter reads "(1)", one option still chosen.
        settleUntil { again.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tvSelection)?.run { seen() && text == "(1)" } == true }
        again.tapRow(2)
        val price = again.findViewHolderForAdapterPosition(2)!!.itemView as android.view.ViewGroup
        price.getChildAt(0).tap() // the Price header opens its fields
        val max = price.findViewById<TextView>(R.id.tieMaxPrice)
        settleUntil { max.seen() }
        // With a cap of 30 only MB0000106 is left, and the age filter stays in force.
        max.text = "30"
        screen.findViewById<View>(R.id.btApply).tap()
        settleUntil { home.destination == R.id.productListFragment && shownSkus() == listOf("MB0000106") }
    }

    @Test
    fun aMaxPriceBeyondWholeNumbersKeepsTheCapAndTheFilterApplies() {
        start()
        openCategory("20", "Feeding")
        screen.findViewById<View>(R.id.btFilter).tap()
        val attributes = list(R.id.rvAttributes)
        val loading = screen.findViewById<View>(R.id.progress)
        // Waits for the rows to load, the progress view to hide and row 1 to be displayed before
        // reading it.
        settleUntil { (attributes.adapter?.itemCount ?: 0) > 0 && !loading.isShown && attributes.shows(1) }
        // the screen draws the row opened last open again
        if (!attributes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rvOptions).isShown)
            // Tapping the header toggles it, so it is tapped only when the options are closed.
            attributes.tapRow(1, R.id.expandedHeader) // Age
        attributes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvOptions).tapRow(0, R.id.tvOption) // 0-12M
        settleUntil { !loading.isShown }
        attributes.tapRow(2)
        val price = attributes.findViewHolderForAdapterPosition(2)!!.itemView as android.view.ViewGroup
        price.getChildAt(0).tap() // the Price header opens its fields
        val max = price.findViewById<TextView>(R.id.tieMaxPrice)
        settleUntil { max.seen() }
        // 3000000000 is above Int.MAX_VALUE (2147483647).
        max.type("3000000000")
        screen.findViewById<View>(R.id.btApply).tap()
        // the cap stays the range's own top, and the age filter is applied
        settleUntil { home.destination == R.id.productListFragment && shownSkus().sorted() == listOf("MB0000102", "MB0000301") }
    }

    @Test
    fun detailsPicksColourAndSizeAndTellsWhatIsMissing() {
        start()
        openProduct("MB0000201")
        // The colour picker becomes visible once the configurable product's options load.
        settleUntil { screen.findViewById<View>(R.id.clColor).visibility == View.VISIBLE }
        // the size guide opens a page the stand-in serves
        val guide = screen.findViewById<View>(R.id.tvSizeGuide)
        settleUntil { guide.seen() }
        guide.tap()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertTrue(URL(page.getStringExtra("EXTRA")).readText().contains("Size Guide"))
        screen.findViewById<View>(R.id.btAddToCart).tap()
        // Adding without a colour is refused with a message naming the colour.
        assertTrue(home.alertText()!!.contains("colour"))
        screen.findViewById<View>(R.id.clColor).tap()
        // The first colour row is Pink.
        sheet<FillerOptionFragment>().findViewById<RecyclerView>(R.id.rvOptions).tapRow(0, R.id.tvOption)
        assertEquals("Pink", screen.findViewById<TextView>(R.id.tvColor).text.toString())
        // Adding with a colour but no size opens the size picker.
        screen.findViewById<View>(R.id.btAddToCart).tap()
        // a missing size is told and its picker opens
        sheet<FillerOptionFragment>().findViewById<RecyclerView>(R.id.rvOptions).tapRow(0, R.id.tvOption)
        assertEquals("0-3M", screen.findViewById<TextView>(R.id.tvSize).text.toString())
        // the guest adds the chosen variant and the header's cart count grows
        screen.findViewById<View>(R.id.btAddToCart).tap()
        // The cart line carries the chosen variant's child sku, MB0000211.
        settleUntil { cartLines().any { it.childSku == "MB0000211" } && cartCount() == 1 }

        // the overview and features panels open and close from their headers
        for ((title, panel, content) in listOf(Triple(R.id.tvProductOverview, R.id.expansionLayout, R.id.tvDescription),
                Triple(R.id.tvFeatures, R.id.expansionLayoutFeatures, R.id.rvFeatures))) {
            // The title's grandparent is the clickable header.
            val header = screen.findViewById<View>(title).parent.parent as View
            header.tap()
            screen.findViewById<View>(content).assertShown()
            header.tap()
            // A closed panel collapses to zero height.
            settleUntil { screen.findViewById<View>(panel).height == 0 }
        }
    }

    @Test
    fun customerAddsABundleAndAGiftCardWithItsDetailsAndTheCountGrows() {
        start(customer = true)
        openProduct("MB0000102")
        screen.findViewById<View>(R.id.btAddToCart).tap()
        // A simple product goes straight in and the badge shows 1.
        settleUntil { cartLines().any { it.product.sku == "MB0000102" } && cartCount() == 1 }

        // a bundle is refused until its required option is chosen, then goes in with the chosen options
        openProduct("MB0000301")
        val options = list(R.id.rvBundle)
        // The bundle has two option rows.
        settleUntil { (options.adapter?.itemCount ?: 0) == 2 }
        screen.findViewById<View>(R.id.btAddToCart).tap()
        // Adding before choosing is refused with a message naming the required option.
        assertTrue(home.alertText()!!.contains("required option"))
        options.tapRow(0) // make sure both option rows are laid out
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvBundleItem).tapRow(0, R.id.rItemTitle) // Bottle
        options.tapRow(1)
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvBundleItem).tapRow(0, R.id.cbItemTitle) // brush
        screen.findViewById<View>(R.id.btAddToCart).tap()
        settleUntil { cartLines().any { it.product.sku == "MB0000301" } && cartCount() == 2 }
        val bundle = cartLines().first { it.product.sku == "MB0000301" }
        // The bundle's line price, 47.0, comes from the options chosen.
        assertEquals(47.0, bundle.price, 0.0)

        openProduct("MB0000401")
        screen.findViewById<View>(R.id.btAddToCart).tap()
        // A gift card opens a details dialog instead of adding at once.
        val dialog = ShadowDialog.getLatestDialog()
        mapOf(R.id.etAmount to "100", R.id.etSenderName to "Sara", R.id.etSenderEmail to "sara@example.com",
            R.id.etRecipientName to "Lina", R.id.etRecipientEmail to "lina@example.com", R.id.etMessage to "Congratulations")
            .forEach { (id, text) -> dialog.findViewById<TextView>(id).text = text }
        dialog.findViewById<View>(R.id.btGiftCartAddToCart).tap()
        settleUntil { cartLines().any { it.product.sku == "MB0000401" } && cartCount() == 3 }
        val card = cartLines().first { it.product.sku == "MB0000401" }
        // The line's price is the amount typed, 100.
        assertEquals(100.0, card.price, 0.0)
        // The recipient and the message are stored in the line's option.
        assertTrue(card.option.toString().contains("Lina") && card.option.toString().contains("Congratulations"))
    }

    @Test
    fun wishlistFromDetailsAndRemovedOnItsScreen() {
        start(customer = true)
        openCategory("11", "Bodysuits")
        // Taps the row at MB0000101's index, so the test does not depend on the list's order.
        list(R.id.rvProduct).tapRow(shownSkus().indexOf("MB0000101"))
        settleUntil { home.destination == R.id.productDetailsFragment && screen.findViewById<View>(R.id.ivWishList).isShown }
        screen.findViewById<View>(R.id.ivWishList).tap()
        // the details screen has taken the server's answer and told the activity of the change
        settleUntil { rule.shop.customers[0].wishlist.contains(101) && home.isWishListUpdated }
        // then My Account (as the account tests open it: its tab is hidden on details), then its My wishlist row
        home.activityNavController.navigate(R.id.myAccountFragment)
        settleUntil { home.destination == R.id.myAccountFragment }
        val rows = arrayListOf<View>()
        // Finds the view showing the My wishlist label. Its parent is the row that takes the tap.
        screen.findViewsWithText(rows, home.getString(R.string.home_my_wishlist), View.FIND_VIEWS_WITH_TEXT)
        (rows.single().parent as View).tap()
        settleUntil { home.destination == R.id.wishListFragment && (screen.findViewById<RecyclerView>(R.id.rvWishList)?.adapter?.itemCount ?: 0) == 1 }
        list(R.id.rvWishList).tapRow(0, R.id.btnLike)
        // The like button on the wishlist screen removes the product both in the shop and in the
        // list.
        settleUntil { rule.shop.customers[0].wishlist.isEmpty() && list(R.id.rvWishList).adapter!!.itemCount == 0 }
        // The empty view appears once the list is empty.
        screen.findViewById<View>(R.id.empty_view).assertShown()
    }
}
