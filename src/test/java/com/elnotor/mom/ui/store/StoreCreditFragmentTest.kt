/*
 * Sets the first customer's store credit to 150 in the shop, then opens Store Credit from the
 * account menu. The balance must read "AED 150.00", the amount shown with two decimals.
 */
package com.elnotor.mom.ui.store

import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.profile.AccountSession
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreCreditFragmentTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun customerSeesStoreCreditBalance() {
        rule.shop.customers[0].storeCredit = 150.0
        val home = AccountSession.home(rule)
        AccountSession.open(home, R.id.storeCredit)
        settleUntil { AccountSession.screen(home) is StoreCreditFragment }
        settleUntil { AccountSession.text(home.window.decorView, R.id.tvStoreCreditBalance) == "AED 150.00" }
    }
}
