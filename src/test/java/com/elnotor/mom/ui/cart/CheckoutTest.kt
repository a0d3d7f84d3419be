package com.elnotor.mom.ui.cart

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.alertText
import com.elnotor.mom.ui.home.destination
import com.elnotor.mom.ui.home.screen
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.startHome
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.profile.AccountSession
import com.elnotor.mom.ui.profile.rowWith
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.nikartm.support.ImageBadgeView

/** Steps of checkout on the current screen of the home activity. */
open class Checkout {
    @get:Rule
    val rule = BackendRule()

    val home: HomeActivity get() = homeActivity!!
    var homeActivity: HomeActivity? = null
    fun view(): View = home.screen.requireView()
    fun type(id: Int, text: String) = view().findViewById<EditText>(id).setText(text)
    fun tap(id: Int) = view().findViewById<View>(id).tap()
    fun goTo(dest: Int) = settleUntil { home.destination == dest && home.screen.view != null }

    /** The seed customer with a saved default address and a cart, at the address list of checkout. */
    fun customerAtAddresses(vararg skus: String) {
        rule.shop.customers[0].addresses.add(JsonParser.parseString("""{"id":1,"customer_id":1,"firstname":"Jane",
            "lastname":"Doe","street":["1 Palm Street",""],"city":"Al Barsha","country_id":"AE","region_id":1001,
            "region":{"region":"Dubai","region_code":"DXB","region_id":1001},"telephone":"501234567",
            "default_shipping":true,"default_billing":true,"custom_attributes":[{"attribute_code":"country_code",
            "value":"+971"},{"attribute_code":"address_method","value":"129"}]}""").asJsonObject)
        Carts.customer(rule.shop, *skus)
        homeActivity = AccountSession.home(rule)
        Carts.open(home, skus.size).findViewById<View>(R.id.btCheckout).tap()
        goTo(R.id.addressListFragment)
    }

    /** From the address list with home delivery to the payment method, then the summary's "place order". */
    fun placeOrder(title: String) {
        tap(R.id.btnContinue)
        goTo(R.id.shippingMethodFragment)
        tap(R.id.btContinue)
        goTo(R.id.paymentSelectionFragment)
        pickPayment(title)
        goTo(R.id.orderSummeryFragment)
        settleUntil { Carts.text(view(), R.id.tvGrandTotal).isNotEmpty() }
        tap(R.id.btPlaceOrder)
    }

    fun pickPayment(title: String) {
        val list = view().findViewById<RecyclerView>(R.id.rvPaymentMethods)
        settleUntil { list.rowWith(R.id.tvPaymentMethodLabel, title) != null }
        list.rowWith(R.id.tvPaymentMethodLabel, title)!!.performClick()
        tap(R.id.btCheckOut)
    }
}

/** Checkout from the cart: addresses, shipping method, payment, summary, order, confirmation. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : Checkout() {

    @Test
    fun e5AddEditDefaultAndDeleteAddresses() {
        Carts.customer(rule.shop, "MB0000102")
        homeActivity = AccountSession.home(rule)
        Carts.open(home, 1).findViewById<View>(R.id.btCheckout).tap()
        goTo(R.id.addressListFragment)
        val jane = rule.shop.customers[0]
        for (street in listOf("1 Palm Street", "2 Sand Road")) {
            tap(R.id.btAddNewAddress)
            goTo(R.id.addAddressFragment)
            settleUntil { view().findViewById<EditText>(R.id.etArea).text.isNotEmpty() }
            type(R.id.etFirstName, "Jane"); type(R.id.etLastName, "Doe"); type(R.id.etMobileNumber, "501234567")
            val before = jane.addresses.size
            tap(R.id.btnSaveAddres)
            assertEquals(before, jane.addresses.size) // an empty street is refused
            type(R.id.etStreetAddress1, street)
            tap(R.id.btnSaveAddres)
            goTo(R.id.addressListFragment)
            settleUntil { view().findViewById<RecyclerView>(R.id.rvSavedAddresses).adapter?.itemCount == jane.addresses.size }
        }
        assertEquals(2, jane.addresses.size)
        val list = view().findViewById<RecyclerView>(R.id.rvSavedAddresses)
        settleUntil { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvToggleDefault).tap()
        settleUntil { jane.addresses[1].get("default_shipping")?.asBoolean == true }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivEdit).tap()
        goTo(R.id.editAddressFragment)
        settleUntil { view().findViewById<EditText>(R.id.etArea).text.isNotEmpty() }
        type(R.id.etFirstName, "Janet")
        tap(R.id.btnSaveAddres)
        goTo(R.id.addressListFragment)
        settleUntil { jane.addresses[0].get("firstname").asString == "Janet" }
        val rows = view().findViewById<RecyclerView>(R.id.rvSavedAddresses)
        settleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvDeleteAddress).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sign_out_dialog_yes).tap()
        settleUntil { jane.addresses.size == 1 }
        assertEquals("2 Sand Road", jane.addresses[0].getAsJsonArray("street")[0].asString)
    }

    @Test
    fun e7e8e9e14CustomerPaysCashOnDeliveryWithStoreCreditTried() {
        customerAtAddresses("MB0000102", "MB0000103")
        tap(R.id.btnContinue)
        goTo(R.id.shippingMethodFragment)
        tap(R.id.btContinue)
        goTo(R.id.paymentSelectionFragment)
        val cart = rule.shop.carts[rule.shop.customers[0].cartId]!!
        settleUntil { cart.carrier == "homedelivery" && view().findViewById<View>(R.id.llStoreCreditContainer).isShown }
        tap(R.id.llStoreCreditMain)
        settleUntil { cart.useStoreCredit && view().findViewById<RecyclerView>(R.id.rvPaymentMethods).rowWith(R.id.tvPaymentMethodLabel, "No Payment Information Required") != null }
        tap(R.id.llStoreCreditMain)
        settleUntil { !cart.useStoreCredit }
        pickPayment("Cash On Delivery")
        goTo(R.id.orderSummeryFragment)
        settleUntil { Carts.text(view(), R.id.tvGrandTotal) == "70" }
        tap(R.id.btPlaceOrder)
        goTo(R.id.orderConfirmationFragment)
        val order = rule.shop.orders.values.single()
        assertEquals("processing", order.status)
        assertEquals(order.incrementId, Carts.text(view(), R.id.tvOrderNUmber))
        settleUntil { rule.shop.carts[rule.shop.customers[0].cartId]?.active == true && rule.shop.customers[0].cartId != cart.id }
        settleUntil { home.findViewById<ImageBadgeView>(R.id.icCart).badgeValue == 0 }
        tap(R.id.btnContinueShopping)
        assertEquals(HomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun e7ClickAndCollectWithStoreDateAndTime() {
        customerAtAddresses("MB0000102")
        tap(R.id.btnContinue)
        goTo(R.id.shippingMethodFragment)
        settleUntil { view().findViewById<View>(R.id.llPickupMain).isShown }
        tap(R.id.llPickupMain)
        settleUntil { view().findViewById<Spinner>(R.id.spTime).adapter?.count ?: 0 > 0 }
        view().findViewById<Spinner>(R.id.spTime).setSelection(1)
        val cart = rule.shop.carts[rule.shop.customers[0].cartId]!!
        settleUntil { cart.pickupTime == "16:00-20:00" }
        assertEquals("dxb_mall", cart.pickupStore)
        tap(R.id.btContinue)
        goTo(R.id.paymentSelectionFragment)
        settleUntil { view().findViewById<RecyclerView>(R.id.rvPaymentMethods).adapter?.itemCount ?: 0 > 0 }
    }

    @Test
    fun e6e10GuestAddressAndCashOnDeliveryWithOtp() {
        homeActivity = startHome(rule)
        Carts.guest(rule.shop, "MB0000102")
        Carts.open(home, 1).findViewById<View>(R.id.btCheckout).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueAsGuest).tap()
        goTo(R.id.guestAddAddressFragment)
        settleUntil { view().findViewById<EditText>(R.id.etArea).text.isNotEmpty() }
        type(R.id.etFirstName, "Sam"); type(R.id.etLastName, "Guest"); type(R.id.etMobileNumber, "509876543")
        type(R.id.etEmail, "sam@example.com"); type(R.id.etStreetAddress1, "3 Dune Way")
        tap(R.id.btnSaveAddres)
        goTo(R.id.shippingMethodFragment)
        tap(R.id.btContinue)
        goTo(R.id.paymentSelectionFragment)
        pickPayment("Cash On Delivery")
        goTo(R.id.orderSummeryFragment)
        tap(R.id.btPlaceOrder)
        goTo(R.id.guestOTPVerificationForCODFragment)
        val order = rule.shop.orders.values.single()
        assertEquals("sam@example.com", order.email)
        type(R.id.otp_view, if (order.otp == "0000") "1111" else "0000")
        tap(R.id.buttonContinue)
        settleUntil { home.alertText() != null }
        assertEquals("pending", order.status)
        type(R.id.otp_view, order.otp)
        tap(R.id.buttonContinue)
        goTo(R.id.orderConfirmationFragment)
        assertEquals(order.incrementId, Carts.text(view(), R.id.tvOrderNUmber))
        assertEquals("processing", order.status)
    }
}
