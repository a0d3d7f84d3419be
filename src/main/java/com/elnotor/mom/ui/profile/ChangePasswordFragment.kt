/*
 * Lets the user change their password: when the view is created it logs page-view events,
 * subscribes to the view model's change-password result and builds a validated form. Pressing the
 * update button validates all three fields first, and only then asks the view model to change the
 * password. The result stream drives one progress bar, shown while loading and hidden on success
 * or error, and reports the outcome in an alert.
 */
package com.elnotor.mom.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import com.afollestad.vvalidator.form
import com.google.android.material.textfield.TextInputLayout
import com.elnotor.mom.R
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.request.ChangePasswordRequest
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.cart.EditAddressViewModel
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.visible
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import net.kibotu.resourceextension.resString
import org.json.JSONObject

@AndroidEntryPoint(Fragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment(R.layout.fragment_change_password_profile) {

    /**
     * Scoped to this fragment; attachObserver listens to its changePasswordLiveData, and the
     * form's submit calls its changePassword.
     */
    private val viewModel: EditAddressViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar starts hidden, so it appears only once a request reports LOADING.
        requireView().findViewById<ProgressBar>(R.id.progress).gone()

        initScreenViewEvents()
        // The observer is attached before the form is built, so the result of any submit is
        // already being watched.
        attachObserver()
        creteFormForChangePassword()
    }

    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "ChangePassword")
        TrackEventsUtils.pageViewEvent(
            "PageView", "ChangePassword", requireContext(), true
        )
    }

    private fun attachObserver() {
        observe(viewModel.changePasswordLiveData) {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).gone()
                    showAlert(getString(R.string.text_password_changed), getString(R.string.text_done))
                }

                Status.ERROR -> {
                    // The server text is read from the "message" field of the JSON error body; if
                    // there is no body the string is empty, JSONObject("") throws, and the catch
                    // shows the fixed fallback text.
                    try {
                        showAlert(
                            JSONObject(it.retrofitResponse?.errorBody()?.string() ?: "").optString(
                                "message", ""
                            ) ?: "", error = true
                        )
                    } catch (e: Exception) {
                        showAlert("Invalid password", error = true)
                    }
                    requireView().findViewById<ProgressBar>(R.id.progress).gone()
                }

                Status.LOADING -> requireView().findViewById<ProgressBar>(R.id.progress).visible()

                else -> {}
            }
        }
    }

    private fun creteFormForChangePassword() {
        form {
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilPassword)) {
                // The pattern needs at least one digit, one lowercase letter, one of @#$%^&+=*!,
                // no whitespace and eight or more characters: "abc1234!" passes, while "abcdefgh"
                // fails for lacking a digit and a symbol.
                matches("(?=.*[0-9])(?=.*[a-z])(?=.*[@#\$%^&+=*!])(?=\\S+\$).{8,}").description(R.string.invalid_password)
            }

            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilNewPassword)) {
                // The new password is held to the same strength rule as the current one.
                matches("(?=.*[0-9])(?=.*[a-z])(?=.*[@#\$%^&+=*!])(?=\\S+\$).{8,}").description(R.string.invalid_password)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilConfirmNewPassword)) {
                // Reads the new-password field at validation time, so changing the new password
                // later means the confirmation must match again.
                assert(R.string.invalid_new_confirm_password.resString) { inputLayout ->
                    inputLayout.editText?.stringText() == requireView().findViewById<TextInputLayout>(R.id.tilNewPassword).editText?.stringText()
                }
            }
            submitWith(requireView().findViewById<AppCompatButton>(R.id.btnUpdatePassword)) {
                //Hiding Keypad after form is validated
                activity?.window?.decorView?.clearFocus()
                // Only the current and new passwords are sent; the confirmation serves just the
                // local match check.
                viewModel.changePassword(
                    ChangePasswordRequest(
                        requireView().findViewById<TextInputLayout>(R.id.tilPassword).stringText(),
                        requireView().findViewById<TextInputLayout>(R.id.tilNewPassword).stringText()
                    )
                )
            }
        }
    }
}
