/*
 * Drives the cart screen of the home activity against the shop held by BackendRule. The Carts
 * helpers write lines straight into the shop's carts, open the cart from the header icon, and read
 * its list and labels. Each test then checks both what the screen shows and what the shop stored.
 * The customer tests seed the cart before starting the home activity. The guest cart can only be
 * filled after the start, once the app has saved its masked id.
 */
package com.elnotor.mom.ui.cart

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.assertShown
import com.elnotor.mom.ui.home.destination
import com.elnotor.mom.ui.home.screen
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.startHome
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.home.tapRow
import com.elnotor.mom.ui.profile.AccountSession
import com.elnotor.mom.ui.profile.rowWith
import com.elnotor.mom.utils.Consts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Shop

/** Lines put into the stand-in's carts (adding them is the product screens' job), and the cart screen's helpers. */
object Carts {
    /**
     * Each sku becomes its own line with quantity 1 and the product's final price, so a repeated
     * sku gives two lines rather than quantity 2. Item ids come from the shop's shared counter, so
     * they differ across carts.
     */
    fun add(shop: Shop, cart: Shop.Cart, vararg skus: String) = skus.forEach { sku ->
        cart.lines.add(Shop.CartLine().apply {
            itemId = shop.nextItemId++; product = shop.product(sku); qty = 1; price = product.finalPrice
        })
    }

    /** The seed customer's cart holding one unit of each sku. */
    fun customer(shop: Shop, vararg skus: String): Shop.Cart = Shop.Cart().apply {
        // The new cart takes the next cart id and belongs to the first seeded customer; a shop
        // with no customers makes customers[0] throw.
        id = shop.nextCartId++; customerId = shop.customers[0].id
        // The cart is registered in shop.carts and the customer's cartId points at it, so the cart
        // can be found through the customer; tests later read it back by that id.
        shop.carts[id] = this; shop.customers[0].cartId = id
        add(shop, this, *skus)
    }

    /** The guest cart the app made at its start, filled with the skus. */
    fun guest(shop: Shop, vararg skus: String): Shop.Cart {
        // Blocks until the app has saved a guest cart id in preferences, which happens only after
        // the activity has started.
        settleUntil { PrefsKey.getGuestUserCartID().isNotEmpty() }
        // Matches on the masked id rather than the numeric id; first throws if no stored cart has
        // it.
        return shop.carts.values.first { it.maskedId == PrefsKey.getGuestUserCartID() }.also { add(shop, it, *skus) }
    }

    /** Opens the cart from the header and waits for its lines. */
    fun open(home: HomeActivity, lines: Int): View {
        home.findViewById<View>(R.id.icCart).tap()
        // Waits for both the destination and the exact row count, so the caller's lines must equal
        // the number of lines put in the cart, for example 2 for two skus.
        settleUntil { home.destination == R.id.cartListFragment && rows(home) == lines }
        return home.screen.requireView()
    }

    /**
     * Gives -1 when the screen has no view, list or adapter yet. No real row count can equal -1,
     * so waits on it keep polling.
     */
    fun rows(home: HomeActivity) = home.screen.view?.findViewById<RecyclerView>(R.id.rvCart)?.adapter?.itemCount ?: -1
    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
}

@RunWith(RobolectricTestRunner::class)
class CartListFragmentTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun customerSeesLinesAndTotals() {
        Carts.customer(rule.shop, "MB0000102", "MB0000103")
        val cart = Carts.open(AccountSession.home(rule), 2)
        // 55 is the sum of the two lines' prices; the quantity test below shows they are 35 and
        // 20.
        assertEquals("55", Carts.text(cart, R.id.tvSubTotal))
        val list = cart.findViewById<RecyclerView>(R.id.rvCart)
        // Both rows are looked up by title, so their order in the list is not checked.
        settleUntil { list.rowWith(R.id.tvTitle, "Anti-colic Bottle 260ml") != null && list.rowWith(R.id.tvTitle, "Soft Rattle Set") != null }
    }

    @Test
    fun guestSeesLinesAndCheckoutOffersLoginOrGuest() {
        // The home activity starts first here, since Carts.guest waits for the guest cart the app
        // creates at start.
        val home = startHome(rule)
        Carts.guest(rule.shop, "MB0000101", "MB0000104")
        val cart = Carts.open(home, 2)
        assertEquals("57", Carts.text(cart, R.id.tvSubTotal))
        cart.findViewById<View>(R.id.btCheckout).tap()
        // Checkout for a guest raises a dialog offering login or guest; picking guest leads to the
        // guest address form.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueAsGuest).tap()
        settleUntil { home.destination == R.id.guestAddAddressFragment }
    }

    @Test
    fun quantityRaisedAndLineDeletedAfterConfirm() {
        val stored = Carts.customer(rule.shop, "MB0000102", "MB0000103")
        val home = AccountSession.home(rule)
        val cart = Carts.open(home, 2)
        // Tapping the first line's quantity opens an option picker as a dialog destination of the
        // nav graph.
        cart.findViewById<RecyclerView>(R.id.rvCart).tapRow(0, R.id.tvQty)
        settleUntil { home.destination == R.id.fillerOptionFragment3 }
        // The picker is the newest fragment of the nav host's child fragment manager; the cast
        // fails if that fragment is not a dialog.
        val picker = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
        // Row 1 of the options sets the quantity to 2, as the check on the stored line shows.
        picker.requireView().findViewById<RecyclerView>(R.id.rvOptions).tapRow(1, R.id.tvOption)
        // The first line's 35 doubled to 70, plus the second line's 20, gives 90.
        settleUntil { stored.lines[0].qty == 2 && Carts.text(cart, R.id.tvSubTotal) == "90" }
        // Choosing a quantity closes the picker and leaves the cart screen on top.
        assertEquals(R.id.cartListFragment, home.destination)

        // Deleting first asks for confirmation; the dialog's yes button carries the
        // sign_out_dialog_yes id.
        cart.findViewById<RecyclerView>(R.id.rvCart).tapRow(1, R.id.ivDelete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sign_out_dialog_yes).tap()
        // Only the doubled first line is left: 2 × 35 = 70.
        settleUntil { stored.lines.size == 1 && Carts.rows(home) == 1 && Carts.text(cart, R.id.tvSubTotal) == "70" }
    }

    @Test
    fun couponApplyRemoveAndUnknownCode() {
        val stored = Carts.customer(rule.shop, "MB0000102", "MB0000103")
        val home = AccountSession.home(rule)
        val cart = Carts.open(home, 2)
        cart.findViewById<EditText>(R.id.etCoupon).setText("NOPE")
        cart.findViewById<View>(R.id.btApplyCoupon).tap()
        // An unknown code is refused with the server's message naming the code.
        settleUntil { AccountSession.texts(home).any { it.contains("The coupon code \"NOPE\" is not valid.") } }
        cart.findViewById<EditText>(R.id.etCoupon).setText("WELCOME10")
        cart.findViewById<View>(R.id.btApplyCoupon).tap()
        // The discount of 5.5 is a tenth of the 55 subtotal.
        settleUntil { stored.coupon == "WELCOME10" && Carts.text(cart, R.id.tvDiscount).contains("5.5") }
        cart.findViewById<View>(R.id.btRemoveCoupon).tap()
        // After removal the apply button is shown again.
        settleUntil { stored.coupon == null && cart.findViewById<View>(R.id.btApplyCoupon).isShown }
    }

    @Test
    fun freeGiftPickedAndAdded() {
        // With this static flag on, the cart icon leads to the free gift picker first.
        Consts.BTS_REDIRECTION_ENABLED = true
        // Three lines, with MB0000101 as two separate lines.
        val stored = Carts.customer(rule.shop, "MB0000101", "MB0000101", "MB0000102")
        val home = AccountSession.home(rule)
        // Unlike Carts.open, the tap lands on the free gift picker rather than the cart.
        home.findViewById<View>(R.id.icCart).tap()
        settleUntil { home.destination == R.id.BTSFreeGiftFragment }
        val picker = home.screen.requireView()
        // the count starts at none picked and follows the picks
        val count = picker.findViewById<TextView>(R.id.tvItemsSelected)
        count.assertShown()
        assertEquals("0 of 1 free items selected", count.text.toString())
        picker.findViewById<RecyclerView>(R.id.rvProducts).tapRow(0, R.id.cbSelect)
        assertEquals("1 of 1 free items selected", count.text.toString())
        // Done adds the picked gift as a fourth line and moves on to the cart.
        picker.findViewById<View>(R.id.btDone).tap()
        settleUntil { home.destination == R.id.cartListFragment && Carts.rows(home) == 4 }
        // The added gift line is priced at zero.
        assertEquals(0.0, stored.lines.last().price, 0.0)
    }
}
