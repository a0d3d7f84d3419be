/*
 * Runs the forgot-password screen: it underlines a terms link that opens WebViewActivity, logs two
 * page-view events, validates the email field and submits a reset request through
 * ForgotPasswordViewModel. When the view model's LiveData reports back through handleResponse, the
 * screen shows a message naming the entered email and pops itself off the navigation back stack.
 * Every view is looked up through requireView, so these steps need the view to exist, which is why
 * they run from onViewCreated.
 */
package com.elnotor.mom.ui.login

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.vvalidator.form
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.request.ForgotPasswordRequest
import com.elnotor.mom.data.model.response.StaticPageResponse
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.webview.WebViewActivity
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment(R.layout.fragment_forgot_password) {
    private val viewModel by viewModels<ForgotPasswordViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        initScreenViewEvents()
        attachObserver()
        creteForm()
    }

    private fun initUi() {
        requireView().findViewById<AppCompatTextView>(R.id.tvTermsAndConditions)
            ?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

        requireView().findViewById<AppCompatTextView>(R.id.tvTermsAndConditions)
            ?.setOnClickListener {
                val intentTermsConditions = Intent(requireActivity(), WebViewActivity::class.java)
                // The static pages config kept in preferences is parsed from JSON on every tap,
                // and the entry whose name matches "Terms & Conditions", ignoring case, supplies
                // the URL.
                val staticPagesData =
                    Gson().fromJson(PrefsKey.staticPagesConfig, StaticPageResponse::class.java)

                val termsConditions =
                    staticPagesData?.find { it.name.equals("Terms & Conditions", true) }

                // With no matching entry or no URL the tap does nothing; otherwise the Consts flag
                // is set before the activity starts, and the URL goes in the EXTRA string.
                if (termsConditions?.url != null) {
                    Consts.IS_FROM_TERMS_CONDITIONS = true
                    intentTermsConditions.putExtra("EXTRA", termsConditions.url)
                    requireActivity().startActivity(intentTermsConditions)
                }
            }
    }


    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "ForgotPassword")
        TrackEventsUtils.pageViewEvent(
            "PageView",
            "ForgotPassword",
            requireContext(),
            true
        )
    }


    private fun attachObserver() {
        handleResponse(viewModel.forgotPasswordLiveData) {
            // The email is read from the field when the response arrives, not at submit time, so
            // edits made while the request runs show up in the message.
            showAlert(
                getString(
                    R.string.forgot_password_update_message_, requireView().findViewById<TextInputEditText>(
                        R.id.etEmail
                    ).stringText()
                )
            )
            findNavController().popBackStack()

        }
    }

    private fun creteForm() {
        form {
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilEmail)) {
                isEmail().description(R.string.invalid_email)
            }
            // vvalidator calls this block only after the tilEmail layout passes its email check;
            // the request carries the entered text, the type string email_reset and the number 7.
            submitWith(requireView().findViewById<AppCompatButton>(R.id.btForgotPassword)) {
                viewModel.forgotPassword(
                    ForgotPasswordRequest(
                        requireView().findViewById<TextInputEditText>(R.id.etEmail).stringText(),
                        "email_reset",
                        "7".toInt()
                    )
                )
            }
        }.unsetErrorOnType()
    }


}
