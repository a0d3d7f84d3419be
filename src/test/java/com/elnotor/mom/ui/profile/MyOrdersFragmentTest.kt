/*
 * Checks the orders list of a signed-in customer. Two orders placed in the rule's shop must both
 * appear as rows, found by their increment ids. Cancelling one from its row must change that order
 * in the shop and the row's title, while the other order keeps its status.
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyOrdersFragmentTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun customerSeesBothOrdersAndCancelsOne() {
        val first = AccountSession.order(rule.shop, "new_order", "MB0000102")
        val second = AccountSession.order(rule.shop, "new_order", "MB0000104")
        val home = AccountSession.home(rule)
        AccountSession.open(home, R.id.myOrders)
        settleUntil { AccountSession.screen(home) is MyOrdersFragment }
        val list = home.findViewById<RecyclerView>(R.id.rvMyOrders)
        // Rows are found by increment id rather than by position, so the test does not depend on
        // how the list is sorted.
        settleUntil { list.rowWith(R.id.tvOrderID, first.incrementId) != null && list.rowWith(R.id.tvOrderID, second.incrementId) != null }
        assertEquals(2, list.adapter!!.itemCount)
        // "New Order" is the title that AccountApi.label gives the new_order status.
        assertEquals("New Order", AccountSession.text(list.rowWith(R.id.tvOrderID, second.incrementId), R.id.tvTitle))

        list.rowWith(R.id.tvOrderID, second.incrementId)!!.findViewById<View>(R.id.ivDeleteOrder).tap()
        // The delete icon opens a confirmation dialog whose yes button carries the
        // sign_out_dialog_yes id.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sign_out_dialog_yes).tap()
        settleUntil { rule.shop.orders[second.id]!!.status == "canceled" }
        // After the shop's status changes, the row must show "Canceled", the label
        // AccountApi.label gives the canceled status.
        settleUntil { AccountSession.text(list.rowWith(R.id.tvOrderID, second.incrementId), R.id.tvTitle) == "Canceled" }
        // Only the chosen order is cancelled; the other one must still be new_order in the shop.
        assertEquals("new_order", rule.shop.orders[first.id]!!.status)
    }
}
