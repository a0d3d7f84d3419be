/*
 * Walks the mailing-list form from the home menu through each of its refusals and then a
 * successful sign-up, checking both what the screen shows and what the shop records.
 */
package com.elnotor.mom.ui.home

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Joining the mailing list needs a valid e-mail and the terms box. */
@RunWith(RobolectricTestRunner::class)
class MailingListTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun validEmailAndTermsSubscribe() {
        // A guest session is enough; startHome waits for the splash to start Home before returning
        // it.
        val home = startHome(rule)
        home.findViewById<View>(R.id.icMenu).tap()
        home.findViewById<View>(R.id.tvMail).tap()
        assertEquals(R.id.joinMailingListFragment, home.destination)
        val email = home.findViewById<EditText>(R.id.etEmail)
        val subscribe = home.findViewById<View>(R.id.btSubscribe)

        email.type("jane@")
        subscribe.tap()
        // The address without a domain is refused by the form itself, before the terms box is
        // looked at.
        assertNotNull(home.findViewById<TextInputLayout>(R.id.tilEmail).error)

        email.type("jane@example.com")
        subscribe.tap()
        assertEquals("Please select terms and conditions", home.alertText())
        // While the terms box is unchecked, no address reaches the shop.
        assertTrue(rule.shop.newsletter.isEmpty())

        // tap() clicks the checkbox, which toggles it on.
        home.findViewById<CheckBox>(R.id.cbTerms).tap()
        subscribe.tap()
        settleUntil { rule.shop.newsletter == listOf("jane@example.com") }
        // Two waits are needed: the shop records the address first, then the screen returns to the
        // menu, where the banner is read.
        settleUntil { home.destination == R.id.menuFragment }
        assertEquals("Thank you for your subscription.", home.alertText())
    }
}
