/*
 * Shows the signed-in customer's profile, lets them edit it, change their password or delete their
 * account, with every server call made through the shared `EditAddressViewModel`. `onViewCreated`
 * wires click handlers and validated forms, registers LiveData observers, then requests the
 * profile. The profile response fills the fields and is kept in `profileObject`, and a save sends
 * that object's addresses back with the edited fields. Account deletion takes two dialogs, a
 * yes/no and then a password prompt, and on success clears local prefs and restarts the app at the
 * splash screen.
 */
package com.elnotor.mom.ui.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.afollestad.vvalidator.form
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.AddAddressRequest
import com.elnotor.mom.data.model.request.ChangePasswordRequest
import com.elnotor.mom.data.model.request.CustomAttribute
import com.elnotor.mom.data.model.request.CustomerDetails
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.EditAddressViewModel
import com.elnotor.mom.ui.cart.adapter.PrefixAdapter
import com.elnotor.mom.ui.core.AccountDeletePasswordConfirmDialog
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.splash.SplashActivity
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import com.moengage.core.MoECoreHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.pixplicity.easyprefs.library.Prefs
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import net.kibotu.resourceextension.resString

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_edit_profile) {
    /**
     * Scoped to this fragment, so the LiveData observed in `attachObserver` and the calls made
     * from the forms and dialogs all go through one instance.
     */
    internal val viewModel: EditAddressViewModel by viewModels()
    /**
     * Set by `updateProfile` and cleared by the address observer, because the same LiveData
     * delivers both the first load and the reply to a save; only the save should raise the
     * "profile updated" alert.
     */
    private var isProfileUpdateClicked = false
    /**
     * Holds the last profile from the server; `updateProfile` reads its addresses so a save keeps
     * them. It is null until the first response arrives.
     */
    var profileObject: AddressResponse? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        // The cast is only done when the host really is `HomeActivity`, so another host gets no
        // title instead of a crash.
        if (activity is HomeActivity) {
            activity.showBackWithTitle(R.string.my_profile.resString, false)
        }
        initUi()
        creteForm()
        initScreenViewEvents()
        setPrefix()
        attachObserver()
        // Observers are registered above before this request, so the response fills views that
        // already have their adapters and listeners.
        viewModel.getAllAddress()
    }

    private fun initScreenViewEvents() {
        // Two page-view events go out for each screen creation, one with a fixed event key and one
        // named "PageView" that also takes the context.
        TrackEventsUtils.pageViewEvent("bp4v24", "Profile")
        TrackEventsUtils.pageViewEvent("PageView", "Profile", requireContext(), true)
    }

    /**
     * This function is used to initialize the UI of the profile screen.
     */
    fun initUi() {
        requireView().findViewById<LinearLayout>(R.id.togglePasswordView)?.setOnClickListener {
            val panel = requireView().findViewById<LinearLayout>(R.id.changePasswordPanel)
            // Toggles between VISIBLE and INVISIBLE, so the hidden panel still takes up its layout
            // space.
            if (panel.visibility == View.VISIBLE) panel.visibility = View.INVISIBLE else panel.visibility = View.VISIBLE
        }
        requireView().findViewById<AppCompatButton>(R.id.btChangePwd)?.setOnClickListener {
            (requireActivity() as HomeActivity).activityNavController.navigate(R.id.changePasswordFragment)
        }
        requireView().findViewById<AppCompatTextView>(R.id.btDeleteAccount)?.setOnClickListener {
            deletionConfirmationDialog()
        }
        // The change-password form is bound here, after the toggle and button listeners, so it
        // sits on the same inflated view.
        creteFormForChangePassword()
    }

    private fun creteForm() {
        form {
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilFirstName)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilLastName)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilMobile)) {
                isNotEmpty().description(R.string.invalid_empty)
                // Together with the next rule this accepts only lengths 8 or 9. "12345678" passes,
                // while "1234567" and "1234567890" fail.
                length().greaterThan(7).description(R.string.invalid_mobile)
                length().lessThan(10).description(R.string.invalid_mobile)
            }

            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilEmail)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            // `updateProfile` runs only after every rule above passes; `unsetErrorOnType` then
            // clears a field's error as the user types.
            submitWith(requireView().findViewById<AppCompatButton>(R.id.btSave)) {
                updateProfile()
            }
        }.unsetErrorOnType()
    }

    private fun attachObserver() {
        handleResponse(
            viewModel.addressLiveData,
            requireView().findViewById<ProgressBar>(R.id.progress)
        ) {
            // Only a reply that follows a save shows the alert; the flag is reset at once so a
            // later reload stays silent.
            if (isProfileUpdateClicked) {
                isProfileUpdateClicked = false
                showAlert(
                    getString(R.string.profile_updated),
                    getString(R.string.text_done)
                )
            }
            profileObject = it
            requireView().findViewById<TextInputEditText>(R.id.etFirstName)?.setText(it.firstname)
            requireView().findViewById<MaterialAutoCompleteTextView>(R.id.tiePrefix)?.setText(it.prefix)
            requireView().findViewById<TextInputEditText>(R.id.etLastName)?.setText(it.lastname)
            // Phone data lives in custom attributes keyed by code. A missing attribute yields
            // null, which leaves the field empty.
            val countryCode = it.customAttributes?.firstOrNull { attr -> attr.attributeCode == "phone_number_country_code" }?.value?.toString()
            // Normalises the code to one leading plus. "44" and "+44" both show as "+44", and null
            // shows as an empty string.
            requireView().findViewById<TextInputEditText>(R.id.etCountryCode)?.setText(countryCode?.let { code -> "+${code.removePrefix("+")}" } ?: "")

            val mobile = it.customAttributes?.firstOrNull { attr -> attr.attributeCode == "phone_number" }?.value?.toString()
            requireView().findViewById<TextInputEditText>(R.id.etMobileNumber)?.setText(mobile)
            requireView().findViewById<TextInputEditText>(R.id.etEmail)?.setText(it.email)
            // Caches the name and email in prefs; a null value is stored as the text "null"
            // because of `toString()`.
            Prefs.putString("USER_FIRST_NAME", it.firstname.toString())
            Prefs.putString("USER_LAST_NAME", it.lastname.toString())
            Prefs.putString("USER_EMAIL", it.email.toString())

        }
        handleResponse(
            viewModel.changePasswordLiveData,
            requireView().findViewById<ProgressBar>(R.id.progress)
        ) {
            // Only a literal true shows the confirmation; false or null is silent here.
            if (it == true) {
                showAlert(
                    getString(R.string.text_password_changed),
                    getString(R.string.text_done)
                )
            }
        }

        handleResponse(
            viewModel.deleteAccountLiveData,
            requireView().findViewById<ProgressBar>(R.id.progress)
        ) {
            Log.e("handleResponse", it.toString())
            // On success all prefs are cleared and the activity stack is replaced by
            // `SplashActivity`, so back navigation cannot return to the signed-in screens.
            if (it == true) {
                Prefs.clear()
                val intent = Intent(requireActivity(), SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                requireActivity().startActivity(intent)
                // Analytics records a logout event and then logs the user out of its SDK, so later
                // events are not tied to the deleted account.
                MoEAnalyticsHelper.trackEvent(requireContext(), "Logout", Properties())
                MoECoreHelper.logoutUser(requireContext())
            }
        }

    }

    internal fun updateProfile() {
        // Clearing focus first closes any active edit or dropdown before the field values are
        // read.
        activity?.window?.decorView?.clearFocus()
        isProfileUpdateClicked = true
        // Sent back unchanged so a profile save keeps the existing addresses; null if the profile
        // never loaded.
        val addresses = profileObject?.addresses
        val mobile = requireView().findViewById<TextInputEditText>(R.id.etMobileNumber)?.stringText()!!
        // Strips the "+" added for display plus surrounding spaces, so "+44 " is sent as "44". The
        // `!!` throws if the field is missing.
        val countryCode = requireView().findViewById<TextInputEditText>(R.id.etCountryCode)?.stringText()?.removePrefix("+")!!.trim()
        // Phone fields travel as custom attributes under the same codes the observer reads,
        // keeping load and save symmetric.
        val customAttributes = arrayListOf(CustomAttribute("phone_number", mobile), CustomAttribute("phone_number_country_code", countryCode))
        val customerDetails = CustomerDetails(
            addresses,
            customAttributes,
            requireView().findViewById<TextInputEditText>(R.id.etEmail)?.stringText(),
            requireView().findViewById<TextInputEditText>(R.id.etFirstName)?.stringText(),
            requireView().findViewById<TextInputEditText>(R.id.etLastName)?.stringText(),
            requireView().findViewById<MaterialAutoCompleteTextView>(R.id.tiePrefix)?.stringText(),
            13, 7
        )
        val addAddressRequest = AddAddressRequest(customerDetails)
        viewModel.addAddress(addAddressRequest)
    }

    /**
     * Sends a change request only when both the current and new password fields are non-empty;
     * blank input makes no call.
     */
    private fun changePassword() {
        val password = requireView().findViewById<TextInputEditText>(R.id.etPassword).stringText()
        if (!password.isNullOrEmpty()) {
            val newPassword = requireView().findViewById<TextInputEditText>(R.id.etNewPassword).stringText()
            if (!newPassword.isNullOrEmpty()) {
                val changePasswordRequest = ChangePasswordRequest(password, newPassword)

                viewModel.changePassword(changePasswordRequest)
            }
        }
    }

    private fun setPrefix() {
        // The prefix dropdown is filled from the `name_prefix` string array. It is set up before
        // the profile loads, so the observer's `setText` lands on a ready dropdown.
        val prefixAdapter = PrefixAdapter(requireContext(), requireContext().resources.getStringArray(R.array.name_prefix).toList())
        requireView().findViewById<MaterialAutoCompleteTextView>(R.id.tiePrefix)?.setAdapter(prefixAdapter)
    }

    private fun creteFormForChangePassword() {
        form {
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilPassword)) {
                // Requires at least one digit, one lowercase letter and one of `@#$%^&+=*!`, no
                // whitespace, and at least 8 characters. "abc12345!" passes and "abcdefgh" fails.
                matches("(?=.*[0-9])(?=.*[a-z])(?=.*[@#\$%^&+=*!])(?=\\S+\$).{8,}").description(R.string.invalid_password)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilNewPassword)) {
                matches("(?=.*[0-9])(?=.*[a-z])(?=.*[@#\$%^&+=*!])(?=\\S+\$).{8,}").description(R.string.invalid_password)
            }
            val submitButton = requireView().findViewById<MaterialButton>(R.id.btnUpdatePassword)
            // Runs only when both fields match the pattern; the values are read straight from the
            // `TextInputLayout`s.
            submitWith(submitButton) {
                viewModel.changePassword(
                    ChangePasswordRequest(
                        requireView().findViewById<TextInputLayout>(R.id.tilPassword).stringText(),
                        requireView().findViewById<TextInputLayout>(R.id.tilNewPassword).stringText()
                    )
                )
            }
        }
    }

    /**
     * First step of deletion: declining just closes the dialog, and confirming opens the password
     * dialog.
     */
    private fun deletionConfirmationDialog() {
        val confirmationDialog = CommonDialog(requireActivity()).apply {
            confirmClick {
                dismissDialog()
                deletionConfirmationPasswordDialog() // Show the password dialog
            }
            cancelClick {
                dismissDialog()
            }
            setMessage(getString(R.string.account_deletion_confirmation))
            setCancelButtonText(getString(R.string.cancel))
            setConfirmButtonText(getString(R.string.yes))
        }.create()
        // Not cancelable, so the user must pick one of the two buttons; a tap outside or back
        // press does nothing.
        confirmationDialog.setCancelable(false)
        confirmationDialog.show()
    }

    private fun deletionConfirmationPasswordDialog() {
        val confirmationPasswordDialog = AccountDeletePasswordConfirmDialog(requireActivity()).apply {
            confirmClick {
                // The dialog's password text goes to `deleteAccount`; the result comes back
                // through `deleteAccountLiveData` in `attachObserver`.
                viewModel.deleteAccount(
                    password.stringText()
                )
                dismissDialog()
            }
            cancelClick {
                dismissDialog()
            }
            setTitleValue(getString(R.string.delete_account_password_confirm))
            setCancelButtonText(getString(R.string.cancel))
            setConfirmButtonText(getString(R.string.text_confirm))
        }.create()
        confirmationPasswordDialog.setCancelable(false)
        confirmationPasswordDialog.show()
    }
}
