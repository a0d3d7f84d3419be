/*
 * Shows a screen where the user enters a mobile number to request a one-time code for resetting a
 * password. onViewCreated sets up the UI, logs page views, starts observing the view model's OTP
 * result, and builds the validated form. Submitting the form stores the number in phone, shows the
 * progress view and asks the view model for an OTP. The observer then reads phone to navigate to
 * OTP verification. The terms link parses the static-page config from preferences and opens the
 * matching page in a web view.
 */
package com.elnotor.mom.ui.login.new_forget_password

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.vvalidator.form
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.request.GenerateOtpRequest
import com.elnotor.mom.data.model.response.StaticPageConfig
import com.elnotor.mom.data.model.response.StaticPageResponse
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.webview.WebViewActivity
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.unsetErrorOnType
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NewForgotPasswordFragment : Hilt_NewForgotPasswordFragment(R.layout.fragment_new_forgot_password) {

    private val args: NewForgotPasswordFragmentArgs by navArgs()
    /**
     * Shared by the submit handler, which sets it, and the observer, which reads it for navigation
     * and then resets it to null; null means no request is waiting for its result.
     */
    var phone: String? = null
    private val viewModel: NewForgotPasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initScreenViewEvents()
        attachObserver()
        // The form is built last, after the observer is in place, so that every generateOTP result
        // a submit produces reaches the observer.
        creteForm()
    }

    private fun initUi() {

        checkFromHomeActivity()

        // Paint Underline
        requireView().findViewById<AppCompatTextView>(R.id.tvTermsAndConditions)?.paintFlags =
            Paint.UNDERLINE_TEXT_FLAG

        // Open the terms and conditions page from the static pages config
        requireView().findViewById<AppCompatTextView>(R.id.tvTermsAndConditions)?.setOnClickListener {
            // The config is stored as a JSON string and is parsed again on every tap; if no config
            // is stored, the response is null and the tap does nothing.
            val staticPagesConfigInfo = PrefsKey.staticPagesConfig
            val gson = Gson()
            val staticPageResponse : StaticPageResponse? = gson.fromJson(staticPagesConfigInfo, StaticPageResponse::class.java)

            val termsAndConditionsObj : StaticPageConfig?
            if (staticPageResponse != null) {
                // The first entry whose name matches ignoring case wins; with no match, or a match
                // without a url, no page opens.
                termsAndConditionsObj = staticPageResponse.firstOrNull { staticInfo-> staticInfo.name.equals("Terms & Conditions", ignoreCase = true) }
                if (termsAndConditionsObj != null) {
                    if (termsAndConditionsObj.url != null) {
                        // A global flag is set before the web view starts, so whatever reads it
                        // afterwards sees that the terms page was requested.
                        Consts.IS_FROM_TERMS_CONDITIONS = true
                        val extra = termsAndConditionsObj.url as String
                        requireActivity().apply {
                            if (extra is String) {
                                startActivity(Intent(this, WebViewActivity::class.java).putExtra("EXTRA", extra))
                            } else {
                                startActivity(Intent(this, WebViewActivity::class.java).putExtra("EXTRA", extra.toJson()))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkFromHomeActivity() {
        // When HomeActivity hosts the fragment, this layout's own header view is hidden.
        if (activity is HomeActivity) {
            requireView().findViewById<View>(R.id.header).gone()
        }
    }

    private fun initScreenViewEvents() {
        // Two page-view events are logged under the same screen name, the second with a context
        // and a true flag.
        TrackEventsUtils.pageViewEvent("bp4v24", "ForgotPassword")
        TrackEventsUtils.pageViewEvent("PageView", "ForgotPassword", requireContext(), true)
    }

    private fun attachObserver() {
        observe(viewModel.generateOTPLiveData) {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<View>(R.id.progress).gone()
                    // phone is cleared once handled, so the replay on coming Back is skipped.
                    if (phone == null) return@observe
                    // A true status in the response body means the code was issued; phone is
                    // passed to the verification screen as its argument.
                    if (it.data?.status == true) {
                        it.data?.let { it1 -> showAlert(message = it1.message) }
                        findNavController().navigate(
                            NewForgotPasswordFragmentDirections.actionNewForgotPasswordFragmentToForgetPasswordOTPVerificationFragment(
                                phone!!
                            )
                        )
                        phone = null
                    } else {
                        // On a false status, the message is shown with a callback that finishes
                        // the host activity.
                        it.data?.let { it1 -> showAlert(message = it1.message) { requireActivity().finish() } }
                    }
                }
                Status.ERROR -> {
                    requireView().findViewById<View>(R.id.progress).gone()
                    // An alert appears only when a retrofit response is attached; otherwise the
                    // error just hides the progress view.
                    it.retrofitResponse?.let { it1 -> showAlert(message = it1.message()) { requireActivity().finish() } }
                }
                Status.LOADING -> requireView().findViewById<View>(R.id.progress).visible()
                else -> {}
            }
        }
    }

    private fun creteForm() {
        form {
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilPhone)) {

                // The library runs the submitWith block only after this check passes, so
                // non-numeric input never sends a request.
                isNumber().description(R.string.invalid_mobile)

            }

            submitWith(requireView().findViewById<AppCompatButton>(R.id.btForgotPassword)) {

                phone = requireView().findViewById<TextInputEditText>(R.id.etPhone).stringText()
                requireView().findViewById<View>(R.id.progress).visible()
                // The country code is fixed, and the number is sent exactly as typed, with no
                // trimming or prefix handling.
                viewModel.generateOTP(GenerateOtpRequest(mobileNumber = phone, countryCode = "971"))
            }
        }.unsetErrorOnType() // Un set error
    }

    override fun onResume() {
        super.onResume()
        // The HomeActivity chrome is changed only when the screen was not opened from the cart;
        // with any other host, the safe cast gives null and nothing changes.
        if (!args.isFromCart) {
        (activity as? HomeActivity)?.apply {
            showHomeBackAndImage(false)
            hideShowBottomBar(false)
            hideCartIcon()
        }
            }
        }
}
