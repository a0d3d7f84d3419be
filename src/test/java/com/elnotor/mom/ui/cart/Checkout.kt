package com.elnotor.mom.ui.cart

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.destination
import com.elnotor.mom.ui.home.screen
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.shows
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.profile.AccountSession
import com.elnotor.mom.ui.profile.rowWith
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Rule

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
        addressesShown(1) // Continue before the list has loaded only alerts "select an address"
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

    fun error(layout: Int) = view().findViewById<TextInputLayout>(layout).error?.toString()
    fun addressRows(): RecyclerView = view().findViewById(R.id.rvSavedAddresses)

    /** Waits for the address list to show the customer's saved addresses. */
    fun addressesShown(count: Int) = settleUntil {
        home.destination == R.id.addressListFragment && home.screen.view != null &&
            addressRows().adapter?.itemCount == count && rule.shop.customers[0].addresses.size == count &&
            (count == 0 && view().findViewById<View>(R.id.empty_view).isShown || addressRows().shows(count - 1))
    }

    /** The add-address form, once its country, region and area pickers are filled. */
    fun addressForm(firstName: String, street: String) {
        goTo(R.id.addAddressFragment)
        settleUntil { view().findViewById<EditText>(R.id.etArea).text.isNotEmpty() }
        type(R.id.etFirstName, firstName); type(R.id.etLastName, "Doe"); type(R.id.etMobileNumber, "501234567")
        type(R.id.etStreetAddress1, street)
    }

    /** A saved address of the stand-in's customer (the JSON the app sends), in Dubai. */
    fun address(street: String): JsonObject = JsonParser.parseString("""{"customer_id":1,"firstname":"Jane",
        "lastname":"Doe","street":["$street",""],"city":"Al Barsha","country_id":"AE","region_id":1001,
        "region":{"region":"Dubai","region_code":"DUB","region_id":1001},"telephone":"501234567",
        "default_shipping":false,"default_billing":false,"custom_attributes":[{"attribute_code":"country_code",
        "value":"+971"},{"attribute_code":"address_method","value":"129"}]}""").asJsonObject.also {
        it.addProperty("id", rule.shop.customers[0].addresses.size + 1)
    }

    /** The payment selection, once it lists the stand-in's payment methods. */
    fun paymentMethodsShown() {
        goTo(R.id.paymentSelectionFragment)
        val list = view().findViewById<RecyclerView>(R.id.rvPaymentMethods)
        settleUntil { list.rowWith(R.id.tvPaymentMethodLabel, "Credit / Debit Card") != null }
    }

    fun pickPayment(title: String) {
        val list = view().findViewById<RecyclerView>(R.id.rvPaymentMethods)
        settleUntil { list.rowWith(R.id.tvPaymentMethodLabel, title) != null }
        list.rowWith(R.id.tvPaymentMethodLabel, title)!!.tap()
        tap(R.id.btCheckOut)
    }
}
