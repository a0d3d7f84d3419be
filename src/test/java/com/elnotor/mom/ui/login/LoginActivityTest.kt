/*
 * Drives the sign-in activity from a bare start against the BackendRule's shop: empty and
 * wrong-password logins, a good login that opens Home and stores the token, merging of a guest
 * cart, continuing as guest, registration, password reset by phone code, and the social buttons.
 * Small helpers find the current nav destination and screen view, type into fields, tap buttons,
 * collect every text in the window and wait for the next started activity. Each test checks both
 * the UI and the state it leaves in Prefs and in the shop's maps.
 */
package com.elnotor.mom.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.elnotor.mom.BackendRule
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.settleUntil
import com.elnotor.mom.ui.home.tap
import com.google.android.material.textfield.TextInputLayout
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.backend.Shop
import java.time.Duration

/** The sign-in screens as onboarding opens them (LoginActivity without extras), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val rule = BackendRule()

    /**
     * Starts LoginActivity with no extras and runs it up to resumed.
     */
    private fun start(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.navHost() = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
    private fun LoginActivity.destination() = navHost().navController.currentDestination?.id
    /**
     * The current screen is the nav host's primary navigation fragment; callers read it again
     * after each navigation, because a view held from before belongs to the old screen.
     */
    private fun LoginActivity.screen(): View = navHost().childFragmentManager.primaryNavigationFragment!!.requireView()
    /**
     * Sets the text directly without checking that the field is shown, unlike the shared type
     * extension.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Goes through the shared tap, so the view must be shown with a size, and the main looper runs
     * afterwards.
     */
    private fun View.click(id: Int) = findViewById<View>(id).tap()

    /**
     * Walks the view tree depth-first and collects the text of every TextView, which includes
     * buttons and edit fields because they extend TextView.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }
    /**
     * Matches a substring anywhere in the window, so server messages and alerts are found without
     * knowing their view ids.
     */
    private fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

    /**
     * nextStartedActivity consumes the intent it returns, so the intent is kept in next the moment
     * it appears.
     */
    private fun nextActivity(activity: Activity): Intent {
        var next: Intent? = null
        settleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Fills the current screen's e-mail and password fields, then taps the login button.
     */
    private fun LoginActivity.logIn(email: String, password: String) {
        screen().type(R.id.etEmail, email)
        screen().type(R.id.etPassword, password)
        screen().click(R.id.btLogin)
    }

    @Test
    fun emptyFieldsRefusedWrongPasswordShowsServerMessageThenLoginOpensHome() {
        val activity = start()
        activity.screen().click(R.id.btLogin)
        // An empty form fails locally with invalid_empty on the e-mail layout, and no token is
        // issued.
        assertEquals(activity.getString(R.string.invalid_empty), activity.screen().findViewById<TextInputLayout>(R.id.tilEmail).error)
        assertTrue(rule.shop.customerTokens.isEmpty())

        activity.logIn("jane@example.com", "wrong-password")
        // The shop rejects the password, its message shows on screen, and no token is saved.
        settleUntil { activity.shows("The account sign-in was incorrect") }
        assertEquals("", Prefs.getString("AUTH_TOKEN", ""))

        activity.logIn("jane@example.com", "Secret123!")
        assertEquals(HomeActivity::class.java.name, nextActivity(activity).component?.className)
        // The single token the shop issued is the one saved under AUTH_TOKEN, and the saved user
        // id is 1.
        assertEquals(rule.shop.customerTokens.keys.single(), Prefs.getString("AUTH_TOKEN", ""))
        assertEquals("1", PrefsKey.userID)
        assertFalse(PrefsKey.isGuestUser)
    }

    @Test
    fun guestCartIsMergedOnLogin() {
        // Builds a guest cart directly in the shop, holding two of one product, with the next free
        // ids and a masked id that Prefs then keeps as the guest cart.
        val cart = Shop.Cart().apply {
            id = rule.shop.nextCartId++
            maskedId = "guest-cart-1"
            lines.add(Shop.CartLine().apply { itemId = rule.shop.nextItemId++; product = rule.shop.product("MB0000101"); qty = 2 })
        }
        rule.shop.carts[cart.id] = cart
        Prefs.putBoolean("GUEST_USER", true)
        PrefsKey.setGuestUserCartID(cart.maskedId)

        val activity = start()
        activity.logIn("jane@example.com", "Secret123!")
        assertEquals(HomeActivity::class.java.name, nextActivity(activity).component?.className)
        // After login, the customer's own cart holds the guest line with its quantity, and the
        // guest cart id in Prefs is empty.
        val mine = rule.shop.carts[rule.shop.customers.first().cartId]!!
        assertEquals("MB0000101", mine.lines.single().product.sku)
        assertEquals(2, mine.lines.single().qty)
        assertFalse(PrefsKey.isGuestUser)
        assertEquals("", PrefsKey.getGuestUserCartID())
    }

    @Test
    fun continueAsGuestOpensHomeAsGuest() {
        val activity = start()
        activity.screen().click(R.id.tvContinueAsGuest)
        // Continuing as guest starts Home at once, so the started intent is read without waiting.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(PrefsKey.isGuestUser)
    }

    @Test
    fun registerChecksTheFormAndTermsThenSignsIn() {
        val activity = start()
        activity.screen().click(R.id.tvSignup)
        settleUntil { activity.destination() == R.id.registerFragment }
        val form = activity.screen()
        // An empty registration form fails first on the e-mail.
        form.click(R.id.btJoin)
        assertEquals(activity.getString(R.string.invalid_email), form.findViewById<TextInputLayout>(R.id.tilEmail).error)

        // Passing false as the filter flag sets the prefix without filtering the dropdown.
        form.findViewById<AutoCompleteTextView>(R.id.tiePrefix).setText("Mrs.", false)
        form.type(R.id.etFirstName, "Mary")
        form.type(R.id.etLastName, "Major")
        form.type(R.id.etEmail, "mary@example.com")
        form.type(R.id.etMobile, "509876543")
        form.type(R.id.etPassword, "abc@1234")
        form.type(R.id.etConfirmPassword, "abc@1234")
        form.click(R.id.btJoin)
        // With a valid form but no terms, a message shows and no customer is created.
        assertTrue(activity.shows("Please select terms and conditions"))
        assertFalse(rule.shop.customers.any { it.email == "mary@example.com" })

        form.findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        form.click(R.id.btJoin)
        // Joining creates the customer with the given phone and signs in at once, saving the new
        // id and the token.
        assertEquals(HomeActivity::class.java.name, nextActivity(activity).component?.className)
        val mary = rule.shop.customers.single { it.email == "mary@example.com" }
        assertEquals("509876543", mary.phone)
        assertEquals(mary.id.toString(), PrefsKey.userID)
        assertEquals(rule.shop.customerTokens.keys.single(), Prefs.getString("AUTH_TOKEN", ""))
    }

    @Test
    fun passwordResetByPhoneWithTheIssuedCodeThenTheNewPasswordSignsIn() {
        val activity = start()
        activity.screen().click(R.id.btForgotPassword)
        settleUntil { activity.destination() == R.id.newForgotPasswordFragment }
        // Requesting a code for this phone moves on to the code screen.
        activity.screen().type(R.id.etPhone, "501234567")
        activity.screen().click(R.id.btForgotPassword)
        settleUntil { activity.destination() == R.id.forgetPasswordOTPVerificationFragment }
        // Back returns to the phone screen and stays there (the last result is not replayed)
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil { activity.destination() == R.id.newForgotPasswordFragment }
        // Drains anything still pending before the check, so a late navigation would be caught.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.newForgotPasswordFragment, activity.destination())
        activity.screen().click(R.id.btForgotPassword)
        settleUntil { activity.destination() == R.id.forgetPasswordOTPVerificationFragment }

        val otpScreen = activity.screen()
        // Tapping continue with no code entered shows the prompt to enter one.
        otpScreen.click(R.id.buttonContinue)
        assertTrue(activity.shows(activity.getString(R.string.enter_verification_code)))
        // Clears the issued codes so that the code read next can only come from the resend.
        rule.shop.otps.clear()
        // resend is offered once the 30 s countdown has run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        otpScreen.click(R.id.resendButton)
        settleUntil { rule.shop.otps["501234567"] != null }
        // Types the code the shop issued for that phone.
        otpScreen.type(R.id.otp_view, rule.shop.otps["501234567"]!!)
        otpScreen.click(R.id.buttonContinue)
        settleUntil { activity.destination() == R.id.resetPasswordFragment }

        activity.screen().type(R.id.etPassword, "new@pass1")
        activity.screen().type(R.id.etConfirmPassword, "new@pass1")
        activity.screen().click(R.id.btResetPassword)
        settleUntil { activity.destination() == R.id.loginFragment }
        // The reset stores the new password on the first customer and returns to login, where that
        // password then signs in.
        assertEquals("new@pass1", rule.shop.customers.first().password)

        activity.logIn("jane@example.com", "new@pass1")
        assertEquals(HomeActivity::class.java.name, nextActivity(activity).component?.className)
    }

    @Test
    fun socialButtonsRunUpToTheSignInService() {
        val activity = start()
        // The first social button runs until it logs a failure under the SocialLogin tag; that log
        // line is all the test checks.
        activity.screen().click(R.id.btFacebookLogin)
        assertTrue(ShadowLog.getLogsForTag("SocialLogin").any { it.msg.startsWith("Failure:") })
        activity.screen().click(R.id.btGoogleLogin)
        // The second social button leaves the activity on the login destination.
        assertEquals(R.id.loginFragment, activity.destination())
    }
}
