package com.elnotor.mom.ui.payment

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.webkit.WebView
import android.widget.EditText
import com.elnotor.mom.R
import com.elnotor.mom.ui.cart.Checkout
import com.elnotor.mom.ui.home.destination
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import com.garvatro.android_sdk.PaymentForm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The online gateways' stand-ins answer unpaid: the order is cancelled and the failure dialog offers a reorder. */
@RunWith(RobolectricTestRunner::class)
class PaymentGatewayTest : Checkout() {
    @After
    fun unpaid() {
        PaymentForm.paid = false
    }

    private fun failureDialogYes() = settleUntil {
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.sign_out_dialog_yes)?.isShown == true
    }

    @Test
    fun e11CardDeclinedCancelsThenReorders() {
        PaymentForm.paid = true // the card form tokenises; the payments API stand-in still declines
        customerAtAddresses("MB0000102")
        placeOrder("Credit / Debit Card")
        goTo(R.id.checkoutPaymentFragment)
        val form = view().findViewById<ViewGroup>(R.id.checkout_card_form).getChildAt(0) as ViewGroup
        listOf("4242424242424242", "1230", "100").forEachIndexed { i, s -> (form.getChildAt(i) as EditText).setText(s) }
        (form.getChildAt(3) as Button).tap()
        failureDialogYes()
        val order = rule.shop.orders.values.single()
        settleUntil { order.status == "canceled" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sign_out_dialog_yes).tap()
        settleUntil { home.destination == R.id.cartListFragment }
        assertEquals("MB0000102", rule.shop.carts[rule.shop.customers[0].cartId]!!.lines.single().product.sku)
    }

    @Test
    fun e13TamaraUnpaidIsCancelled() {
        customerAtAddresses("MB0000102")
        placeOrder("Split in 3 payments with Tamara")
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.close_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_btn).tap()
        failureDialogYes()
        settleUntil { rule.shop.orders.values.single().status == "canceled" }
    }

    @Test
    fun e13TamaraPaidReachesConfirmation() {
        rule.shop.tamaraPaid = true
        customerAtAddresses("MB0000102")
        placeOrder("Split in 3 payments with Tamara")
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.close_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_btn).tap()
        goTo(R.id.orderConfirmationFragment)
        assertEquals("processing", rule.shop.orders.values.single().status)
    }

    /** Tabby's hosted page in the web view, followed as a browser would (its refresh leads to the next address). */
    private fun tabbyPage(paid: Boolean) {
        rule.shop.tabbyPaid = true
        customerAtAddresses("MB0000102")
        placeOrder("Pay in 4. No interest, no fees.")
        goTo(R.id.tabbyCheckoutFragment)
        val web = view().findViewById<WebView>(R.id.webView)
        settleUntil { shadowOf(web).lastLoadedUrl != null }
        rule.shop.tabbyPaid = paid
        val next = Regex("url=([^\"]+)\"").find(URL(shadowOf(web).lastLoadedUrl).readText())!!.groupValues[1]
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, next)
    }

    @Test
    fun e12TabbyPaidReachesConfirmation() {
        tabbyPage(paid = true)
        goTo(R.id.orderConfirmationFragment)
        assertEquals("new_order", rule.shop.orders.values.single().status)
    }

    @Test
    fun e12TabbyDeclinedLeadsBackToTheCart() {
        tabbyPage(paid = false)
        goTo(R.id.cartListFragment)
        assertEquals("canceled", rule.shop.orders.values.single().status)
    }
}
