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
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.profile.AccountSession
import com.elnotor.mom.ui.profile.rowWith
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
