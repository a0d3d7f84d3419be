package com.elnotor.mom.ui.payment

import android.view.View
import android.widget.EditText
import com.elnotor.mom.R
import com.elnotor.mom.ui.cart.Carts
import com.elnotor.mom.ui.cart.Checkout
import com.elnotor.mom.ui.home.alertText
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.startHome
import com.elnotor.mom.ui.home.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.nikartm.support.ImageBadgeView

/** Payment selection with store credit, the summary, placing a cash-on-delivery order and its confirmation. */
@RunWith(RobolectricTestRunner::class)
class OrderPlacementTest : Checkout() {

    /**
     * isShown is true only when the view and all of its ancestors are visible, so a hidden
     * container also hides the label.
     */
    private fun shown(id: Int) = view().findViewById<View>(id).isShown
    private fun text(id: Int) = Carts.text(view(), id)

    @Test
    fun customerPaysCashOnDelivery() {
        // This is set before the customer reaches checkout. With the grand total of 70 asserted
        // later, the 50 of credit leaves 70 - 50 = 20 to pay, which is the figure in the label.
        rule.shop.customers[0].storeCredit = 50.0
        customerAtAddresses("MB0000102", "MB0000103")
        // The cart is captured before the order is placed, so its id can later be compared with
        // the customer's new cartId.
        val cart = rule.shop.carts[rule.shop.customers[0].cartId]!!
        tap(R.id.btnContinue)
        goTo(R.id.shippingMethodFragment)
        tap(R.id.btContinue)
        goTo(R.id.paymentSelectionFragment)
        settleUntil { shown(R.id.llStoreCreditContainer) }
        // The first tap applies the credit. The label appears only while the credit is in use.
        tap(R.id.llStoreCreditMain)
        settleUntil { shown(R.id.storeCreditLabel) }
        assertEquals("Choose a method to pay the remaining AED 20.0", text(R.id.storeCreditLabel))
        tap(R.id.llStoreCreditMain)
        // The second tap takes the credit off. The test waits for the cart flag as well as the
        // label, so the card choice is made on the full total.
        settleUntil { !cart.useStoreCredit && !shown(R.id.storeCreditLabel) }
        pickPayment("Credit / Debit Card")
        goTo(R.id.orderSummeryFragment)
        // Without credit the summary shows the whole 70.
        settleUntil { text(R.id.tvGrandTotal) == "70" }
        assertEquals("Credit / Debit Card", text(R.id.tvPaymentMethod))
        tap(R.id.tvChangePaymentMethod)
        goTo(R.id.paymentSelectionFragment)
        pickPayment("Cash On Delivery")
        goTo(R.id.orderSummeryFragment)
        settleUntil { text(R.id.tvPaymentMethod) == "Cash On Delivery" && text(R.id.tvGrandTotal) == "70" }
        tap(R.id.btPlaceOrder)
        goTo(R.id.orderConfirmationFragment)
        // single() fails unless placing the order created exactly one order.
        val order = rule.shop.orders.values.single()
        assertEquals("processing", order.status)
        assertEquals(order.incrementId, text(R.id.tvOrderNUmber))
        val jane = rule.shop.customers[0]
        // After the order the customer holds a different cart, which must be active and empty.
        settleUntil { jane.cartId != cart.id && rule.shop.carts[jane.cartId]!!.run { active && lines.isEmpty() } }
        // The header's cart badge drops to 0 once the new empty cart is seen.
        settleUntil { home.findViewById<ImageBadgeView>(R.id.icCart).badgeValue == 0 }
    }

    @Test
    fun guestCashOnDeliveryNeedsTheOtp() {
        // This test starts the home screen itself and holds a guest cart with MB0000102, instead
        // of the customer setup used in the first test.
        homeActivity = startHome(rule)
        Carts.guest(rule.shop, "MB0000102")
        Carts.open(home, 1).findViewById<View>(R.id.btCheckout).tap()
        // The checkout dialog offers continuing as a guest.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueAsGuest).tap()
        goTo(R.id.guestAddAddressFragment)
        // Waits until the area field has been filled before the other fields are typed.
        settleUntil { view().findViewById<EditText>(R.id.etArea).text.isNotEmpty() }
        type(R.id.etFirstName, "Sam"); type(R.id.etLastName, "Guest"); type(R.id.etMobileNumber, "509876543")
        type(R.id.etEmail, "sam@example.com"); type(R.id.etStreetAddress1, "3 Dune Way")
        tap(R.id.btnSaveAddres)
        goTo(R.id.shippingMethodFragment)
        tap(R.id.btContinue)
        goTo(R.id.paymentSelectionFragment)
        pickPayment("Cash On Delivery")
        goTo(R.id.orderSummeryFragment)
        // The guest's summary total is 50.
        settleUntil { text(R.id.tvGrandTotal) == "50" }
        tap(R.id.btPlaceOrder)
        goTo(R.id.guestOTPVerificationForCODFragment)
        val order = rule.shop.orders.values.single()
        assertEquals("sam@example.com", order.email)
        // Types a code that must differ from the real one: "1111" when the order's OTP is "0000",
        // otherwise "0000". This way the first attempt always fails.
        type(R.id.otp_view, if (order.otp == "0000") "1111" else "0000")
        tap(R.id.buttonContinue)
        settleUntil { home.alertText()?.contains("The verification code is not valid.") == true }
        // A wrong code leaves the order pending.
        assertEquals("pending", order.status)
        type(R.id.otp_view, order.otp)
        tap(R.id.buttonContinue)
        goTo(R.id.orderConfirmationFragment)
        assertEquals(order.incrementId, text(R.id.tvOrderNUmber))
        // Only the right code moves the order to processing.
        assertEquals("processing", order.status)
    }
}
