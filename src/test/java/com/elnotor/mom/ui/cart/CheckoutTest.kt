/*
 * Runs checkout from the cart to the payment step against the shop held by BackendRule. It uses
 * the Checkout base class for typing, tapping and waiting on the current screen of the home
 * activity. Each test seeds addresses or a cart, then walks the address list, the add and edit
 * forms or the guest form, and the shipping method. It then checks both the screen and the address
 * or cart the shop stored. A wait follows every navigation, because each step acts on the view of
 * the current destination.
 */
package com.elnotor.mom.ui.cart

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.ui.home.destination
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.startHome
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.home.tapRow
import com.elnotor.mom.ui.profile.AccountSession
import com.elnotor.mom.ui.profile.rowWith
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Checkout from the cart up to the payment methods: addresses (customer, guest) and the shipping method. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : Checkout() {
    // Robolectric's spinner otherwise also calls the listener at once on setSelection, so each pick ran twice
    // (two area requests; the later answer reset the area picked in between).
    @Before
    fun realSpinners() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    /**
     * Clearing the property keeps real spinner selection from carrying over into later tests in
     * the same process.
     */
    @After
    fun shadowSpinners() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    @Test
    fun customerAddsEditsAndSetsDefaultAddressThenDeliversHome() {
        Carts.customer(rule.shop, "MB0000102")
        homeActivity = AccountSession.home(rule)
        Carts.open(home, 1).findViewById<View>(R.id.btCheckout).tap()
        // No saved addresses yet, so the wait is for the list's empty view.
        addressesShown(0)
        val jane = rule.shop.customers[0]
        tap(R.id.btAddNewAddress)
        // The street is left empty so that the first save is refused.
        addressForm("Jane", "")
        tap(R.id.btnSaveAddres)
        assertEquals("This field is required", error(R.id.tilStreetAddress1)) // an empty street is refused
        type(R.id.etStreetAddress1, "1 Palm Street")
        tap(R.id.btnSaveAddres)
        // The refused save stayed on the form; the second save returns to the list with one
        // address.
        addressesShown(1)
        addressRows().tapRow(0, R.id.ivEdit)
        goTo(R.id.editAddressFragment)
        // Waits until the edit form has loaded its three areas before changing the name.
        settleUntil { view().findViewById<Spinner>(R.id.spArea).adapter?.count == 3 }
        type(R.id.etFirstName, "Janet")
        tap(R.id.btnSaveAddres)
        addressesShown(1)
        // Only the first name changed; the saved city survives the edit.
        assertEquals("Janet", jane.addresses[0].get("firstname").asString)
        assertEquals("Al Barsha", jane.addresses[0].get("city").asString)
        tap(R.id.btAddNewAddress)
        addressForm("Sam", "2 Sand Road")
        tap(R.id.btnSaveAddres)
        addressesShown(2)
        addressRows().tapRow(1, R.id.tvToggleDefault)
        // Making the second address the default clears the flag on the first, as the next
        // assertion checks.
        settleUntil { jane.addresses[1].get("default_shipping")?.asBoolean == true }
        assertEquals(false, jane.addresses[0].get("default_shipping")?.asBoolean)
        // Selecting row 1 makes 2 Sand Road the address that Continue sends on.
        addressRows().tapRow(1)
        tap(R.id.btnContinue)
        goTo(R.id.shippingMethodFragment)
        tap(R.id.llHomeDeliveryMain)
        tap(R.id.btContinue)
        paymentMethodsShown()
        // Cash on delivery is offered with home delivery; the click and collect test checks that
        // it is absent there.
        assertNotNull(view().findViewById<RecyclerView>(R.id.rvPaymentMethods).rowWith(R.id.tvPaymentMethodLabel, "Cash On Delivery"))
        val cart = rule.shop.carts[jane.cartId]!!
        assertEquals("homedelivery", cart.carrier)
        // The stored shipping address is the selected row, not the earlier default.
        assertEquals("2 Sand Road", cart.shippingAddress.getAsJsonArray("street")[0].asString)
    }

    @Test
    fun myAccountAddressBookDeletesAfterConfirm() {
        homeActivity = AccountSession.home(rule)
        val jane = rule.shop.customers[0]
        // address() takes its id from the current count, so the two addresses get ids 1 and 2.
        jane.addresses.add(address("1 Palm Street")); jane.addresses.add(address("2 Sand Road"))
        AccountSession.open(home, R.id.myAddressBook)
        // The row joins both street lines with ", ", so the empty second line leaves a trailing ",
        // ".
        settleUntil { home.destination == R.id.addressListFragment && addressRows().rowWith(R.id.tvStreetAddress, "2 Sand Road, ") != null }
        // Opened from My Account, the list has no Continue button.
        assertEquals(View.GONE, view().findViewById<View>(R.id.btnContinue).visibility)
        addressRows().tapRow(0, R.id.tvDeleteAddress)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sign_out_dialog_yes).tap()
        settleUntil { jane.addresses.size == 1 && addressRows().adapter?.itemCount == 1 }
        // Row 0 was deleted, so the second address is the one left.
        assertEquals("2 Sand Road", jane.addresses[0].getAsJsonArray("street")[0].asString)
    }

    @Test
    fun addressWithoutStreetLinesIsListedAtCheckout() {
        // The street array is replaced after building, leaving an address with no street lines at
        // all.
        rule.shop.customers[0].addresses.add(address("").apply { add("street", JsonArray()) })
        Carts.customer(rule.shop, "MB0000102")
        homeActivity = AccountSession.home(rule)
        Carts.open(home, 1).findViewById<View>(R.id.btCheckout).tap()
        addressesShown(1)
        // The row still shows the full name when there are no street lines.
        assertEquals("Jane Doe", Carts.text(addressRows().findViewHolderForAdapterPosition(0)!!.itemView, R.id.tvName))
    }

    @Test
    fun guestEntersAddressWithEmailAndReachesPayment() {
        homeActivity = startHome(rule)
        val stored = Carts.guest(rule.shop, "MB0000102")
        Carts.open(home, 1).findViewById<View>(R.id.btCheckout).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueAsGuest).tap()
        goTo(R.id.guestAddAddressFragment)
        // The guest form starts on the first city's first area.
        settleUntil { Carts.text(view(), R.id.etArea) == "Al Barsha" }
        // Picking the second city loads its areas and fills the area field with the first of them.
        view().findViewById<Spinner>(R.id.spCity).setSelection(1)
        settleUntil { Carts.text(view(), R.id.etArea) == "Khalifa City" }
        // The area spinner then moves to the second area of that city.
        view().findViewById<Spinner>(R.id.spArea).setSelection(1)
        settleUntil { Carts.text(view(), R.id.etArea) == "Al Reem Island" }
        type(R.id.etFirstName, "Sam"); type(R.id.etLastName, "Guest"); type(R.id.etMobileNumber, "509876543")
        type(R.id.etStreetAddress1, "3 Dune Way")
        type(R.id.etEmail, "sam@")
        tap(R.id.btnSaveAddres)
        assertEquals(R.id.guestAddAddressFragment, home.destination) // a bad e-mail is refused
        assertEquals("Please enter a valid e-mail address", error(R.id.tilEmail))
        type(R.id.etEmail, "sam@example.com")
        tap(R.id.btnSaveAddres)
        goTo(R.id.shippingMethodFragment)
        tap(R.id.btContinue)
        paymentMethodsShown()
        // The guest's e-mail is stored on the cart's shipping address.
        assertEquals("sam@example.com", stored.shippingAddress.get("email").asString)
        assertEquals("Al Reem Island", stored.shippingAddress.get("city").asString)
        // The region stored is the one of the picked city.
        assertEquals("Abu Dhabi", stored.shippingAddress.get("region").asString)
    }

    /** Picks the spinner's row and waits for the field to show it (the next picker is filled then). */
    private fun pick(spinner: Int, position: Int, field: Int) {
        val picker = view().findViewById<Spinner>(spinner)
        // The adapter item is the label when it is a String; otherwise the row view is built and
        // its textView read.
        val label = picker.adapter.getItem(position).let { (it as? String) ?: Carts.text(picker.adapter.getView(position, null, picker), R.id.textView) }
        // With real spinner selection, this triggers the listener once.
        picker.setSelection(position)
        settleUntil { Carts.text(view(), field) == label }
    }

    @Test
    fun customerPicksClickAndCollectStoreDateAndTime() {
        customerAtAddresses("MB0000102")
        tap(R.id.btnContinue)
        goTo(R.id.shippingMethodFragment)
        settleUntil { view().findViewById<View>(R.id.llPickupMain).isShown }
        tap(R.id.llPickupMain)
        // A filled time field means the store, date and time pickers hold their defaults.
        settleUntil { Carts.text(view(), R.id.etTime).isNotEmpty() }
        pick(R.id.spLocation, 1, R.id.etLocation)
        pick(R.id.spDate, 2, R.id.etDate)
        pick(R.id.spTime, 1, R.id.etTime)
        val cart = rule.shop.carts[rule.shop.customers[0].cartId]!!
        // Date row 2 is three days from today, in the ISO form used for the stored pickupDate.
        val day = java.time.LocalDate.now().plusDays(3).toString()
        // Each pick is stored on the cart: store code, date and time slot.
        settleUntil { cart.pickupStore == "auh_mall" && cart.pickupDate == day && cart.pickupTime == "16:00-20:00" }
        tap(R.id.btContinue)
        paymentMethodsShown()
        // Cash on delivery is not offered with click and collect.
        assertNull(view().findViewById<RecyclerView>(R.id.rvPaymentMethods).rowWith(R.id.tvPaymentMethodLabel, "Cash On Delivery"))
        assertEquals("clickncollect", cart.carrier)
    }
}
