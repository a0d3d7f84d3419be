/*
 * Exercises the profile area for a signed-in customer against the rule's shop. Edits to first name
 * and mobile number must reach the shop's customer record and come back when the profile is opened
 * again. The change-password flow is tried first with a wrong current password, which must show an
 * error and leave the shop untouched. The delete-account flow is tried the same way, and a wrong
 * password there must also keep the stored token and the profile. With the right password the
 * password is replaced, or the account and all customer tokens disappear and SplashActivity is
 * started.
 */
package com.elnotor.mom.ui.profile

import android.widget.EditText
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import com.elnotor.mom.ui.home.type
import com.elnotor.mom.ui.splash.SplashActivity
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun customerEditsNameAndPhoneAndSeesThemAfterReopening() {
        val home = AccountSession.home(rule)
        AccountSession.open(home, R.id.myProfile)
        settleUntil { AccountSession.screen(home) is ProfileFragment }
        val view = AccountSession.screen(home)!!.requireView()
        settleUntil { AccountSession.text(view, R.id.etFirstName) == "Jane" }
        // The country code field already holds +971 without the customer typing anything.
        assertEquals("+971", AccountSession.text(view, R.id.etCountryCode))
        view.findViewById<EditText>(R.id.etFirstName).type("Janet")
        view.findViewById<EditText>(R.id.etMobileNumber).type("509876543")
        view.findViewById<android.view.View>(R.id.btSave).tap()
        val jane = rule.shop.customers[0]
        // Both edited fields are read back from the shop's first customer, so saving must have
        // updated that record.
        settleUntil { jane.firstname == "Janet" && jane.phone == "509876543" }

        // Popping the profile and opening it again brings up a new ProfileFragment, so the values
        // checked next come from a fresh load and not from the edited fields.
        home.activityNavController.popBackStack()
        AccountSession.open(home, R.id.myProfile)
        settleUntil { AccountSession.screen(home) is ProfileFragment }
        val again = AccountSession.screen(home)!!.requireView()
        settleUntil { AccountSession.text(again, R.id.etFirstName) == "Janet" }
        assertEquals("509876543", AccountSession.text(again, R.id.etMobileNumber))
    }

    @Test
    fun customerChangesPasswordAfterAWrongOne() {
        val home = AccountSession.home(rule)
        AccountSession.open(home, R.id.myProfile)
        settleUntil { AccountSession.screen(home) is ProfileFragment }
        AccountSession.screen(home)!!.requireView().findViewById<android.view.View>(R.id.btChangePwd).tap()
        settleUntil { AccountSession.screen(home) is ChangePasswordFragment }
        val view = AccountSession.screen(home)!!.requireView()
        // submit fills all three fields and taps update. The new and confirm values are the same
        // on every call, so only the current password decides the outcome.
        fun submit(current: String) {
            view.findViewById<EditText>(R.id.etPassword).type(current)
            view.findViewById<EditText>(R.id.etNewPassword).type("Newpass1!")
            view.findViewById<EditText>(R.id.etConfirmNewPassword).type("Newpass1!")
            view.findViewById<android.view.View>(R.id.btnUpdatePassword).tap()
        }
        submit("Wrong123!")
        settleUntil { AccountSession.texts(home).any { it.contains("doesn't match this account") } }
        // A rejected change must leave the stored password at its original value.
        assertEquals("Secret123!", rule.shop.customers[0].password)
        submit("Secret123!")
        settleUntil { rule.shop.customers[0].password == "Newpass1!" }
        settleUntil { AccountSession.texts(home).contains(home.getString(R.string.text_password_changed)) }
    }

    @Test
    fun customerDeletesAccountAfterAWrongPassword() {
        val home = AccountSession.home(rule)
        AccountSession.open(home, R.id.myProfile)
        settleUntil { AccountSession.screen(home) is ProfileFragment }
        // Deleting goes through two dialogs, a confirmation and then one asking for the password.
        // Both confirm with a button that has the sign_out_dialog_yes id.
        fun delete(password: String) {
            AccountSession.screen(home)!!.requireView().findViewById<android.view.View>(R.id.btDeleteAccount).tap()
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.sign_out_dialog_yes).tap()
            // The condition is already true, so this is a single settle step between the dialogs.
            // The latest dialog read next must then be the password dialog, not the confirmation.
            settleUntil { true }
            val passwordDialog = ShadowDialog.getLatestDialog()
            passwordDialog.findViewById<EditText>(R.id.etPassword).type(password)
            passwordDialog.findViewById<android.view.View>(R.id.sign_out_dialog_yes).tap()
        }
        // a wrong password is told, and the customer stays signed in on the profile
        delete("Wrong123!")
        settleUntil { AccountSession.texts(home).any { it.contains("doesn't match this account") } }
        // generateSequence stops at the first null, so this drains every activity started so far
        // and requires that none is SplashActivity. It also empties the queue, so the check after
        // the real delete sees only newer starts.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component?.className == SplashActivity::class.java.name })
        // The auth token saved in Prefs must still be the session's own token.
        assertEquals(AccountSession.TOKEN, Prefs.getString("AUTH_TOKEN", null))
        assertTrue(AccountSession.screen(home) is ProfileFragment && rule.shop.customers.any { it.email == "jane@example.com" })
        delete("Secret123!")
        settleUntil { rule.shop.customers.none { it.email == "jane@example.com" } }
        settleUntil { shadowOf(home).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        // After deletion, no customer token may be left in the shop.
        assertTrue(rule.shop.customerTokens.isEmpty())
    }
}
