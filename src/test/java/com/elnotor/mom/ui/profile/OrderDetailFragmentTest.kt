/*
 * Opens a two-product order from the orders list and checks its detail screen, then buys it again.
 * The detail view must show the order number, the grand total as "AED" with two decimals, and
 * hidden store-credit lines. The nested shipping list of the first row must hold both products.
 * Buy again must leave an active cart of the same customer holding both SKUs, and the reorder
 * message must appear.
 */
package com.elnotor.mom.ui.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDetailFragmentTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun customerOpensAnOrderAndBuysItAgain() {
        val order = AccountSession.order(rule.shop, "new_order", "MB0000102", "MB0000104")
        val home = AccountSession.home(rule)
        AccountSession.open(home, R.id.myOrders)
        settleUntil { AccountSession.screen(home) is MyOrdersFragment }
        val list = home.findViewById<RecyclerView>(R.id.rvMyOrders)
        settleUntil { list.rowWith(R.id.tvOrderID, order.incrementId) != null }
        list.rowWith(R.id.tvOrderID, order.incrementId)!!.tap()
        settleUntil { AccountSession.screen(home) is OrderDetailFragment }
        val view = AccountSession.screen(home)!!.requireView()
        settleUntil { AccountSession.text(view, R.id.orderNumber) == order.incrementId }
        // The total is formatted with two decimals, so a grand total of 99.5 would read "AED
        // 99.50".
        assertEquals("AED %.2f".format(order.grandTotal), AccountSession.text(view, R.id.tvGrandTotal))
        // no store credit was used, so no credit line
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.tvStoreCreditTitle, R.id.tvStoreCredit).map { view.findViewById<View>(it).visibility })
        val lines = view.findViewById<RecyclerView>(R.id.rvOrderList)
        // The order's two lines sit in the inner rvShippingItems list of the outer list's first
        // row, so that inner count must reach 2.
        settleUntil { lines.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rvShippingItems)?.adapter?.itemCount == 2 }

        view.findViewById<android.view.View>(R.id.btBuyAgain).tap()
        // The shop's first customer is taken as the signed-in one whose cart the reorder must
        // fill.
        val jane = rule.shop.customers[0]
        settleUntil {
            // Any of the shop's carts may match if it belongs to that customer, is active and
            // holds both SKUs. containsAll still passes if the cart has other lines too.
            rule.shop.carts.values.any { cart ->
                cart.customerId == jane.id && cart.active &&
                    cart.lines.map { it.product.sku }.containsAll(listOf("MB0000102", "MB0000104"))
            }
        }
        settleUntil { AccountSession.texts(home).contains(home.getString(R.string.reorder_msg)) }
    }
}
