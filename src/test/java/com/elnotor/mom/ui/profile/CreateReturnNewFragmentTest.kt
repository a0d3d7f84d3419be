package com.elnotor.mom.ui.profile

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.AddressListFragment
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.profile.return_items_new.CreateReturnNewFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Shop

@RunWith(RobolectricTestRunner::class)
class CreateReturnNewFragmentTest {
    @get:Rule
    val rule = BackendRule()

    /**
     * Returns the last dialog fragment still added to the nav host's children, or null once every
     * picker is dismissed. pick relies on the null to know the picker closed.
     */
    private fun picker(home: HomeActivity): DialogFragment? =
        home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.fragments
            .lastOrNull { it is DialogFragment && it.isAdded } as DialogFragment?

    /** Taps a field of the row, then the picker row that shows the label in the view id. */
    private fun pick(home: HomeActivity, row: View, field: Int, labelId: Int, label: String) {
        row.findViewById<View>(field).tap()
        // rowWith scrolls one row further each time it fails, so polling it walks down the picker
        // until the label is laid out.
        settleUntil { picker(home)?.view?.findViewById<RecyclerView>(R.id.rvOptions)?.rowWith(labelId, label) != null }
        val option = picker(home)!!.requireView().findViewById<RecyclerView>(R.id.rvOptions).rowWith(labelId, label)!!
        (option.findViewById<View>(labelId).takeIf { labelId == R.id.tvOption } ?: option).tap()
        // Each pick waits for its picker to close, so the next field's picker is not confused with
        // this one.
        settleUntil { picker(home) == null }
    }

    /** Adds the customer's address, opens the create-return screen of a completed order and waits for its row. */
    private fun openReturnOfCompletedOrder(): Pair<Shop.Order, HomeActivity> {
        val order = AccountSession.order(rule.shop, "complete", "MB0000102")
        // Adds the one saved address, whose street, 7 Marina Walk, is checked after the address is
        // chosen.
        rule.shop.customers[0].addresses.add(JsonParser.parseString("""{"id":1,"customer_id":1,"firstname":"Jane",
            "lastname":"Doe","street":["7 Marina Walk",""],"city":"Dubai Marina","country_id":"AE","region_id":1001,
            "region":{"region":"Dubai","region_code":"DXB","region_id":1001},"telephone":"501234567",
            "default_shipping":true,"default_billing":true,"custom_attributes":[{"attribute_code":"country_code",
            "value":"+971"}]}""").asJsonObject)
        val home = AccountSession.home(rule)
        AccountSession.open(home, R.id.myOrders)
        settleUntil { AccountSession.screen(home) is MyOrdersFragment }
        val list = home.findViewById<RecyclerView>(R.id.rvMyOrders)
        // The order's row may lie below the rows laid out, so rowWith scrolls toward it while
        // polling.
        settleUntil { list.rowWith(R.id.tvOrderID, order.incrementId) != null }
        list.rowWith(R.id.tvOrderID, order.incrementId)!!.tap()
        settleUntil { AccountSession.screen(home) is OrderDetailFragment }
        val details = AccountSession.screen(home)!!.requireView()
        // The return button is waited for until the details screen makes it visible.
        settleUntil { details.findViewById<View>(R.id.btReturnItems).visibility == View.VISIBLE }
        details.findViewById<View>(R.id.btReturnItems).tap()
        settleUntil { AccountSession.screen(home) is CreateReturnNewFragment }
        // The screen starts with one empty return row.
        settleUntil { home.findViewById<LinearLayout>(R.id.returnItemLayout)?.childCount == 1 }
        return order to home
    }

    /** Chooses the pickup address from the customer's address book and returns the screen's new view. */
    private fun choosePickupAddress(home: HomeActivity): View {
        home.findViewById<View>(R.id.tvEditPickUpAddress).tap()
        settleUntil { AccountSession.screen(home) is AddressListFragment }
        val addresses = home.findViewById<RecyclerView>(R.id.rvSavedAddresses)
        // Waits until the single saved address is listed before Continue.
        settleUntil { (addresses.adapter?.itemCount ?: 0) == 1 }
        home.findViewById<View>(R.id.btnContinue).tap()
        // Returning from the address list rebuilds the screen. The test waits for the new view,
        // because views read before would belong to the old one.
        settleUntil { AccountSession.screen(home) is CreateReturnNewFragment && AccountSession.screen(home)!!.view != null }
        val view = AccountSession.screen(home)!!.requireView()
        settleUntil { AccountSession.text(view, R.id.tvPickUpAddress).contains("7 Marina Walk") }
        settleUntil { view.findViewById<LinearLayout>(R.id.returnItemLayout).childCount == 1 }
        return view
    }

    /**
     * The product is picked first. The remaining pickers then fill quantity, resolution, condition
     * and reason.
     */
    private fun fillRow(home: HomeActivity, row: View, product: String) {
        pick(home, row, R.id.etItem, R.id.tvTitle, product)
        settleUntil { AccountSession.text(row, R.id.etItem) == product }
        pick(home, row, R.id.etQuantity, R.id.tvOption, "1")
        pick(home, row, R.id.etResolution, R.id.tvOption, "Refund")
        pick(home, row, R.id.etProductCondition, R.id.tvOption, "Unopened")
        pick(home, row, R.id.etReason, R.id.tvOption, "Wrong size")
        assertEquals("1", AccountSession.text(row, R.id.etQuantity))
    }

    @Test
    fun customerReturnsOneLineOfACompletedOrder() {
        val (order, home) = openReturnOfCompletedOrder()
        val line = order.lines[0]
        val view = choosePickupAddress(home)

        // a row without a product is refused
        view.findViewById<View>(R.id.btSubmit).tap()
        // Submitting a row with no product shows please_select_item and creates no return.
        settleUntil { AccountSession.texts(home).contains(home.getString(R.string.please_select_item)) }
        assertEquals(0, rule.shop.returns.size)

        fillRow(home, view.findViewById<LinearLayout>(R.id.returnItemLayout).getChildAt(0), line.product.name)
        view.findViewById<View>(R.id.btSubmit).tap()
        settleUntil { rule.shop.returns.size == 1 }
        val created = rule.shop.returns.values.single()
        assertEquals(order.id, created.orderId)
        assertArrayEquals(intArrayOf(line.itemId, 1, 1, 1, 1), created.items.single())
        // The pickup street sent is the chosen address's, not the order's.
        assertEquals("7 Marina Walk", created.pickupAddress.getAsJsonArray("street")[0].asString)
        settleUntil { AccountSession.screen(home) is OrderDetailFragment }
    }

    @Test
    fun aRowFilledBeforeThePickupAddressIsChosenIsKept() {
        val (order, home) = openReturnOfCompletedOrder()
        val line = order.lines[0]
        // Here the row is filled before the pickup address is chosen. It must keep its values
        // through the screen's rebuild.
        fillRow(home, home.findViewById<LinearLayout>(R.id.returnItemLayout).getChildAt(0), line.product.name)
        val view = choosePickupAddress(home)
        val row = view.findViewById<LinearLayout>(R.id.returnItemLayout).getChildAt(0)
        assertEquals(line.product.name, AccountSession.text(row, R.id.etItem))
        assertEquals("1", AccountSession.text(row, R.id.etQuantity))
        view.findViewById<View>(R.id.btSubmit).tap()
        settleUntil { rule.shop.returns.size == 1 }
        assertArrayEquals(intArrayOf(line.itemId, 1, 1, 1, 1), rule.shop.returns.values.single().items.single())
    }
}
