package com.elnotor.mom.ui.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.startHome
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.pixplicity.easyprefs.library.Prefs
import stubs.backend.Shop

/** A signed-in customer (the Prefs a login leaves) started from the splash screen, and the account screens' helpers. */
object AccountSession {
    const val TOKEN = "jane-token"

    fun home(rule: BackendRule): HomeActivity {
        val jane = rule.shop.customers[0]
        Prefs.putString("USER_ID", jane.id.toString())
        Prefs.putString("USER_FIRST_NAME", jane.firstname)
        Prefs.putString("USER_LAST_NAME", jane.lastname)
        Prefs.putString("USER_EMAIL", jane.email)
        Prefs.putBoolean("GUEST_USER", false)
        return startHome(rule, TOKEN)
    }

    /** My Account, then one item of its menu. */
    fun open(home: HomeActivity, item: Int) {
        home.activityNavController.navigate(R.id.myAccountFragment)
        settleUntil { home.findViewById<NavigationView>(R.id.rvMenu) != null }
        home.findViewById<NavigationView>(R.id.rvMenu).menu.performIdentifierAction(item, 0)
        settleUntil { true }
    }

    fun screen(home: HomeActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun text(view: View?, id: Int): String = view?.findViewById<TextView>(id)?.text?.toString() ?: ""

    /** An order of the customer in the stand-in, one unit of each simple product sku. */
    fun order(shop: Shop, status: String, vararg skus: String): Shop.Order {
        val jane = shop.customers[0]
        val o = Shop.Order()
        o.id = shop.nextOrderId++
        o.customerId = jane.id
        o.incrementId = "00000010" + o.id
        o.email = jane.email
        o.status = status
        o.method = "homedelivery"
        o.payment = "cashondelivery"
        for (sku in skus) {
            val l = Shop.CartLine()
            l.itemId = shop.nextItemId++
            l.product = shop.product(sku)
            l.qty = 2
            l.price = l.product.finalPrice
            o.lines.add(l)
            o.subtotal += l.price * l.qty
        }
        o.shipping = 15.0
        o.grandTotal = o.subtotal + o.shipping
        o.shippingAddress = JsonObject().apply {
            addProperty("firstname", jane.firstname); addProperty("lastname", jane.lastname)
            add("street", com.google.gson.JsonArray().apply { add("1 Palm Street") })
            addProperty("city", "Dubai"); addProperty("region", "Dubai"); addProperty("telephone", jane.phone)
        }
        o.billingAddress = o.shippingAddress
        shop.orders[o.id] = o
        return o
    }
}

/** The row of a list that shows the text in the view id, once laid out (scrolling on to it as a user would). */
fun androidx.recyclerview.widget.RecyclerView.rowWith(id: Int, text: String): View? {
    val count = adapter?.itemCount ?: 0
    for (i in 0 until count) {
        val row = findViewHolderForAdapterPosition(i)?.itemView ?: continue
        if (AccountSession.text(row, id) == text) return row
    }
    // not among the rows laid out: scroll on to the next one, as a user would
    val last = (0 until count).lastOrNull { findViewHolderForAdapterPosition(it) != null } ?: -1
    if (last + 1 < count) scrollToPosition(last + 1)
    return null
}
