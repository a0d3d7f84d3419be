/*
 * Seeds a completed order with one return in the shop, then, as a signed-in customer, opens the
 * returns list and the return's details and posts a comment. The checks follow the comment from
 * the form to the shop's record and back into the comment list, and finally confirm that the field
 * was emptied.
 */
package com.elnotor.mom.ui.myreturn

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.myreturn.latest.MyReturnDetailsNewFragment
import com.elnotor.mom.ui.myreturn.latest.MyReturnNewFragment
import com.elnotor.mom.ui.profile.AccountSession
import com.elnotor.mom.ui.profile.rowWith
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Shop

@RunWith(RobolectricTestRunner::class)
class MyReturnNewFragmentTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun customerSeesReturnOpensItAndComments() {
        val order = AccountSession.order(rule.shop, "complete", "MB0000102")
        // Builds the return by hand with the next free id, linking it to the order and the order's
        // e-mail.
        val ret = Shop.Return()
        ret.id = rule.shop.nextReturnId++
        ret.orderId = order.id
        // The list row and the details header show the increment id, so the test finds the return
        // by it.
        ret.incrementId = "00000020" + ret.id
        ret.email = order.email
        // The single item refers to the order's first line by its item id.
        ret.items.add(intArrayOf(order.lines[0].itemId, 1, 1, 1, 1))
        rule.shop.returns[ret.id] = ret

        val home = AccountSession.home(rule)
        AccountSession.open(home, R.id.myReturn)
        settleUntil { AccountSession.screen(home) is MyReturnNewFragment }
        val list = home.findViewById<RecyclerView>(R.id.rvMyReturns)
        // Rows load from a request, so the test waits for the matching row before tapping it.
        settleUntil { list.rowWith(R.id.tvOrderID, ret.incrementId) != null }
        list.rowWith(R.id.tvOrderID, ret.incrementId)!!.tap()
        settleUntil { AccountSession.screen(home) is MyReturnDetailsNewFragment }
        val view = AccountSession.screen(home)!!.requireView()
        // The details load after the screen opens, so the test waits for both the header text and
        // the one item row.
        settleUntil { AccountSession.text(view, R.id.tvRequestInfo).contains(ret.incrementId) }
        settleUntil { view.findViewById<RecyclerView>(R.id.rvReturnItems).adapter?.itemCount == 1 }

        view.findViewById<EditText>(R.id.etComment).setText("Please pick it up in the morning")
        view.findViewById<View>(R.id.submitComment).tap()
        // First checks that the comment reached the shop, then that it appears in the screen's
        // list.
        settleUntil { rule.shop.returns[ret.id]!!.comments.any { it.contains("Please pick it up in the morning") } }
        val comments = view.findViewById<RecyclerView>(R.id.rvComments)
        settleUntil { comments.rowWith(R.id.tvComment, "Please pick it up in the morning") != null }
        // After a comment is posted, the field is empty.
        assertTrue(AccountSession.text(view, R.id.etComment).isEmpty())
    }
}
