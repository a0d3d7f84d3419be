/*
 * Lets the user choose a new password for the phone number received as a navigation argument.
 * onViewCreated hides the header when the host is HomeActivity, registers the response observer
 * and then builds the validated form. The form's submit button sends a ResetPasswordRequest
 * through ResetPasswordViewModel. The progress view also works as a busy flag: a submit is ignored
 * unless it is GONE, and handleResponse receives it along with the live data. Every response shows
 * its message in an alert, and only a successful status leaves the screen.
 */
package com.elnotor.mom.ui.login.new_forget_password

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.afollestad.vvalidator.form
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.ResetPasswordRequest
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment(R.layout.fragment_reset_password) {

    private val viewModel: ResetPasswordViewModel by viewModels()
    /**
     * args.phone is the number the new password is sent for, paired with the password field's text
     * on submit.
     */
    private val args: ResetPasswordFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        attachObserver()
        creteForm()
    }

    fun initUi() {
        checkFromHomeActivity()

    }

    private fun checkFromHomeActivity() {
        // When the host is HomeActivity the header view is hidden; any other host keeps it.
        if (activity is HomeActivity) {
            requireView().findViewById<View>(R.id.header).gone()
        }
    }

    fun attachObserver() {
        val progressBar = requireView().findViewById<View>(R.id.progress)
        handleResponse(viewModel.resetPasswordLiveData, progressBar) {
            showAlert(it.message)
            if (it.status) {
                // Pops back to loginFragment, the start of the login graph. On failure only the
                // alert is shown.
                findNavController().popBackStack(R.id.loginFragment, false)
            }

        }
    }

    private fun creteForm() {
        form {

            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilPassword)) {
                // The lookaheads demand at least one digit, one lowercase letter, one of
                // @#$%^&+=*! and no whitespace, with length 8 or more; uppercase is not required.
                // For example, abc12345! passes, and abcdefg! fails because it has no digit.
                matches("(?=.*[0-9])(?=.*[a-z])(?=.*[@#\$%^&+=*!])(?=\\S+\$).{8,}")
                    .description(R.string.invalid_password)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilConfirmPassword)) {
                // Passes only when both fields hold the same text. The password is read at
                // validation time, so editing it later is rechecked on the next submit.
                assert(resources.getString(R.string.invalid_confirm_password)) {
                    it.editText?.stringText() == requireView().findViewById<TextInputLayout>(R.id.tilPassword).editText?.stringText()
                }
            }

            submitWith(requireView().findViewById<AppCompatButton>(R.id.btResetPassword)) {
                // Skip submitting while a request is already in progress
                with(requireView().findViewById<View>(R.id.progress)) {
                    // isVisible is true exactly when the progress view is GONE, meaning no request
                    // is in flight; otherwise the tap does nothing.
                    val isVisible = visibility == View.GONE
                    if (isVisible)
                        viewModel.resetPassword(
                            ResetPasswordRequest(
                                args.phone,
                                requireView().findViewById<TextInputEditText>(R.id.etPassword).stringText()
                            )
                        )
                }
            }
        }.unsetErrorOnType()
    }

}
