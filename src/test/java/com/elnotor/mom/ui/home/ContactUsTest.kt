/*
 * Walks the contact form from the side menu through two refused submits to one that is sent. After
 * each tap it checks both the field errors and the messages the shop received. A refused submit
 * leaves contactMessages empty. The accepted one stores exactly one message and returns to the
 * menu, with the server's thanks shown as an alert.
 */
package com.elnotor.mom.ui.home

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contact form checks its fields, sends them and shows the server's answer. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    @get:Rule
    val rule = BackendRule()

    /**
     * Fills the EditText inside the given TextInputLayout; the !! throws if the layout has none.
     */
    private fun HomeActivity.type(layout: Int, text: String) =
        findViewById<TextInputLayout>(layout).editText!!.type(text)

    @Test
    fun emptyFieldsAreRefusedThenTheFormIsSentAndAnswered() {
        val home = startHome(rule)
        home.findViewById<View>(R.id.icMenu).tap()
        home.findViewById<View>(R.id.tvContactForm).tap()
        assertEquals(R.id.contactUsFragment, home.destination)

        // Submitting the empty form marks the first name as missing.
        home.findViewById<AppCompatButton>(R.id.btJoin).tap()
        assertNotNull(home.findViewById<TextInputLayout>(R.id.tilFirstName).error)
        assertTrue(rule.shop.contactMessages.isEmpty())

        // The prefix is a bare EditText, not wrapped in a TextInputLayout.
        home.findViewById<EditText>(R.id.tiePrefix).type("Mrs")
        home.type(R.id.tilFirstName, "Jane")
        home.type(R.id.tilLastName, "Doe")
        home.type(R.id.tilEmail, "not-an-email")
        home.type(R.id.tilCode, "971")
        home.type(R.id.tilMobile, "501234567")
        home.type(R.id.tilSubject, "Delivery")
        home.type(R.id.tilMessage, "Where is my parcel?")
        home.findViewById<AppCompatButton>(R.id.btJoin).tap()
        // Every other field is filled, and the malformed e-mail gets an error while nothing is
        // sent.
        assertNotNull(home.findViewById<TextInputLayout>(R.id.tilEmail).error)
        assertTrue(rule.shop.contactMessages.isEmpty())

        home.type(R.id.tilEmail, "jane@example.com")
        home.findViewById<AppCompatButton>(R.id.btJoin).tap()
        settleUntil { rule.shop.contactMessages.size == 1 }
        val sent = rule.shop.contactMessages[0]
        // The first name is sent under "name" and the message under "comment".
        assertEquals("Jane", sent["name"])
        assertEquals("Where is my parcel?", sent["comment"])
        settleUntil { home.destination == R.id.menuFragment }
        assertTrue(home.alertText()!!.contains("Thanks for contacting us"))
    }
}
