package com.elnotor.mom.ui.payment

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.AddCard
import com.elnotor.mom.ui.cart.Carts
import com.elnotor.mom.ui.cart.Checkout
import com.elnotor.mom.ui.home.destination
import com.elnotor.mom.ui.home.seen
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.home.type
import mumbai.dev.sdkdubai.externalModel.BillingAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Each gateway's stand-in answers unpaid: the order is cancelled and the failure dialog offers a reorder. */
@RunWith(RobolectricTestRunner::class)
class PaymentGatewayTest : Checkout() {
    /**
     * The Checkout helpers seat the customer at an address holding the sku, then place the order
     * with the named payment method.
     */
    private fun order(sku: String, payment: String) {
        customerAtAddresses(sku)
        placeOrder(payment)
    }

    /**
     * Waits until the latest dialog's message view is seen, asserts it shows payment_failure_msg,
     * and returns the dialog so a test can tap one of its answers.
     */
    private fun failureDialog(): Dialog {
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_message).seen() }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.payment_failure_msg), dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
        return dialog
    }

    /**
     * After a reorder the app returns to the cart list. single() fails unless the customer's
     * current cart holds exactly one line, and that line must be the sku.
     */
    private fun cartRefilled(sku: String) {
        settleUntil { home.destination == R.id.cartListFragment }
        assertEquals(sku, rule.shop.carts[rule.shop.customers[0].cartId]!!.lines.single().product.sku)
    }

    /** The card form's fields, Pay and Back, each shown with a size a user can type into or tap. */
    private fun cardForm(): List<View> {
        goTo(R.id.checkoutPaymentFragment)
        // The form's first child groups the controls by index, as the tests use them: 0 to 2 are
        // typed into, 3 is Pay and 4 is Back.
        val form = view().findViewById<ViewGroup>(R.id.checkout_card_form).getChildAt(0) as ViewGroup
        settleUntil { (0 until form.childCount).all { form.getChildAt(it).seen() } }
        return (0 until form.childCount).map { form.getChildAt(it) }
    }

    private fun payByCard(number: String) {
        val form = cardForm()
        // The number varies per test; the expiry "1230" and the security code "100" are fixed.
        listOf(number, "1230", "100").forEachIndexed { i, s -> (form[i] as EditText).type(s) }
        (form[3] as Button).tap()
    }

    @Test
    fun cardDeclinedCancelsThenReorders() {
        order("MB0000102", "Credit / Debit Card")
        payByCard("4242424242424242")
        val dialog = failureDialog()
        assertEquals(listOf(false), rule.shop.cardPayments.values.toList())
        val order = rule.shop.orders.values.single()
        settleUntil { order.status == "canceled" }
        // The yes button of the failure dialog is the reorder. It puts the same sku back in the
        // cart.
        dialog.findViewById<View>(R.id.sign_out_dialog_yes).tap()
        cartRefilled("MB0000102")
    }

    @Test
    fun incompleteCardIsRefusedBackLeavesTheFormAndCancelEndsTheOrder() {
        order("MB0000102", "Credit / Debit Card")
        // A four-digit number is refused before anything is sent.
        payByCard("4242")
        settleUntil { ShadowAlertDialog.getLatestAlertDialog()?.findViewById<View>(android.R.id.message).seen() }
        val error = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Card number is incomplete", error.findViewById<TextView>(android.R.id.message).text.toString())
        // No order exists while the card form is still refusing input.
        assertEquals(0, rule.shop.orders.size)
        error.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // Back leaves the form for the summary, and the card method is still chosen there.
        cardForm()[4].tap()
        goTo(R.id.orderSummeryFragment)
        settleUntil { view().findViewById<View>(R.id.tvPaymentMethod).seen() }
        assertEquals("Credit / Debit Card", Carts.text(view(), R.id.tvPaymentMethod))
        tap(R.id.btPlaceOrder)
        payByCard("4242424242424242")
        // Declining the reorder still cancels the order, and the app starts HomeActivity again.
        failureDialog().findViewById<View>(R.id.no).tap()
        settleUntil { rule.shop.orders.values.single().status == "canceled" }
        assertEquals(HomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun tabbyHostedPageFailsAndLeadsBackToTheCart() {
        order("MB0000103", "Pay in 4. No interest, no fees.")
        goTo(R.id.tabbyCheckoutFragment)
        val web = view().findViewById<WebView>(R.id.webView)
        settleUntil { shadowOf(web).lastLoadedUrl != null && web.isShown } // Robolectric's WebView is never measured (0x0)
        // the hosted page, followed as a browser would: its refresh leads to the next address
        val next = Regex("url=([^\"]+)\"").find(URL(shadowOf(web).lastLoadedUrl).readText())!!.groupValues[1]
        // Handing that address to the WebView's client, as a browser navigation would, is what
        // tells the app the payment's outcome.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, next)
        cartRefilled("MB0000103")
        assertEquals("canceled", rule.shop.orders.values.single().status)
    }

    private fun closeTamaraPage() {
        // The Tamara page is a dialog. The test waits for its close button before tapping it.
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.close_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_btn).tap()
    }

    @Test
    fun tamaraUnpaidIsCancelled() {
        order("MB0000102", "Split in 3 payments with Tamara")
        closeTamaraPage()
        failureDialog()
        settleUntil { rule.shop.orders.values.single().status == "canceled" }
    }

    @Test
    fun tamaraPaidReachesConfirmation() {
        rule.shop.tamaraPaid = true
        order("MB0000102", "Split in 3 payments with Tamara")
        closeTamaraPage()
        goTo(R.id.orderConfirmationFragment)
        val order = rule.shop.orders.values.single()
        assertEquals(order.incrementId, Carts.text(view(), R.id.tvOrderNUmber))
        assertEquals("processing", order.status)
        rule.shop.tamaraPaid = false
    }

    @Test
    fun ccavenueDeclinedIsCancelled() {
        order("MB0000102", "CCAvenue")
        var started: android.content.Intent? = null
        // Robolectric's nextStartedActivity removes each intent it returns, so the one that
        // matches is kept in started while polling until the AddCard screen is requested.
        settleUntil { shadowOf(home).nextStartedActivity?.also { started = it }?.component?.className == AddCard::class.java.name }
        // Running the activity with the captured intent lets its answer lead back to the failure
        // dialog.
        Robolectric.buildActivity(AddCard::class.java, started).setup() // the SDK's payment screen
        failureDialog()
        settleUntil { rule.shop.orders.values.single().status == "canceled" }
    }

    @Test
    fun ccavenueIsGivenTheBillingStreet() {
        order("MB0000102", "CCAvenue")
        var started: android.content.Intent? = null
        settleUntil { shadowOf(home).nextStartedActivity?.also { started = it }?.component?.className == AddCard::class.java.name }
        // The billing address travels as a serializable extra. Its street is the text before the
        // first ", ".
        val billing = started!!.getSerializableExtra("billing") as BillingAddress
        assertEquals("1 Palm Street", billing.address!!.substringBefore(", "))
    }
}
