package com.elnotor.mom.ui.payment

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.elnotor.mom.R
import com.elnotor.mom.ui.cart.AddCard
import com.elnotor.mom.ui.cart.Carts
import com.elnotor.mom.ui.cart.Checkout
import com.elnotor.mom.ui.home.destination
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import com.garvatro.android_sdk.PaymentForm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Each gateway's stand-in answers unpaid: the order is cancelled and the failure dialog offers a reorder. */
@RunWith(RobolectricTestRunner::class)
class PaymentGatewayTest : Checkout() {
    @After
    fun unpaid() {
        PaymentForm.paid = false
    }

    private fun order(sku: String, payment: String) {
        customerAtAddresses(sku)
        placeOrder(payment)
    }

    private fun failureDialog(): Dialog {
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.sign_out_dialog_yes)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.payment_failure_msg), dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
        return dialog
    }

    private fun cartRefilled(sku: String) {
        settleUntil { home.destination == R.id.cartListFragment }
        assertEquals(sku, rule.shop.carts[rule.shop.customers[0].cartId]!!.lines.single().product.sku)
    }

    @Test
    fun e11CardDeclinedCancelsThenReorders() {
        PaymentForm.paid = true // the card form tokenises; the payments API stand-in declines
        order("MB0000102", "Credit / Debit Card")
        goTo(R.id.checkoutPaymentFragment)
        val form = view().findViewById<ViewGroup>(R.id.checkout_card_form).getChildAt(0) as ViewGroup
        listOf("4242424242424242", "1230", "100").forEachIndexed { i, s -> (form.getChildAt(i) as EditText).setText(s) }
        (form.getChildAt(3) as Button).tap()
        val dialog = failureDialog()
        val order = rule.shop.orders.values.single()
        settleUntil { order.status == "canceled" }
        dialog.findViewById<View>(R.id.sign_out_dialog_yes).tap()
        cartRefilled("MB0000102")
    }

    @Test
    fun e12TabbyHostedPageFailsAndLeadsBackToTheCart() {
        rule.shop.tabbyPaid = true // Tabby offers installments; its hosted page then declines
        order("MB0000103", "Pay in 4. No interest, no fees.")
        goTo(R.id.tabbyCheckoutFragment)
        val web = view().findViewById<WebView>(R.id.webView)
        settleUntil { shadowOf(web).lastLoadedUrl != null }
        rule.shop.tabbyPaid = false
        // the hosted page, followed as a browser would: its refresh leads to the next address
        val next = Regex("url=([^\"]+)\"").find(URL(shadowOf(web).lastLoadedUrl).readText())!!.groupValues[1]
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, next)
        cartRefilled("MB0000103")
        assertEquals("canceled", rule.shop.orders.values.single().status)
    }

    private fun closeTamaraPage() {
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.close_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_btn).tap()
    }

    @Test
    fun e13TamaraUnpaidIsCancelled() {
        order("MB0000102", "Split in 3 payments with Tamara")
        closeTamaraPage()
        failureDialog()
        settleUntil { rule.shop.orders.values.single().status == "canceled" }
    }

    @Test
    fun e13TamaraPaidReachesConfirmation() {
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
    fun e13CcavenueDeclinedIsCancelled() {
        order("MB0000102", "CCAvenue")
        var started: android.content.Intent? = null
        settleUntil { shadowOf(home).nextStartedActivity?.also { started = it }?.component?.className == AddCard::class.java.name }
        Robolectric.buildActivity(AddCard::class.java, started).setup() // the SDK's payment screen
        failureDialog()
        settleUntil { rule.shop.orders.values.single().status == "canceled" }
    }
}
