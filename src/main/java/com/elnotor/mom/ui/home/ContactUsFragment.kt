/*
 * Shows a contact form, checks its fields and sends them through ContactUsViewModel, then reports
 * the reply. onViewCreated sets things up in a fixed order: page-view tracking, the prefix
 * dropdown, the reply observer, then the form. The submit button builds a ContactUsRequest from
 * the text fields and passes it to viewModel.contactUs. The observer registered earlier gets the
 * result from contactUsLiveData, shows its message and, on success, clears the fields and leaves
 * the screen. Every view is looked up through requireView, so each step works only while the
 * fragment's view exists.
 */
package com.elnotor.mom.ui.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.vvalidator.form
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.ContactUs
import com.elnotor.mom.data.model.request.ContactUsRequest
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.cart.adapter.PrefixAdapter
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ContactUsFragment : Hilt_ContactUsFragment(R.layout.contact_us_fragment) {

    /**
     * viewModels() gives a view model scoped to this fragment, created on first access.
     */
    val viewModel: ContactUsViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initScreenViewEvents()
        setPrefix()
        // The observer is registered before the form is built, so it is already listening when the
        // first submit can happen.
        attachObserver()
        createForm()
    }

    private fun initScreenViewEvents() {
        // Logs the same screen name twice through the two pageViewEvent overloads; the second
        // passes a context and the flag true.
        TrackEventsUtils.pageViewEvent("bp4v24", "ContactUs")
        TrackEventsUtils.pageViewEvent("PageView", "ContactUs", requireContext(), true)

    }

    private fun setPrefix() {
        // The dropdown choices come from the name_prefix string array, in array order.
        requireView().findViewById<MaterialAutoCompleteTextView>(R.id.tiePrefix)
            .setAdapter(PrefixAdapter(requireContext(), requireContext().resources.getStringArray(R.array.name_prefix).toList()))
    }


    private fun attachObserver() {

        // The lambda receives the reply object, and its message is shown whatever the status is.
        handleResponse(viewModel.contactUsLiveData, requireView().findViewById(R.id.progress),
            {
                showAlert(it.message)
                // Only a true status clears the six text fields and navigates away; on a false
                // status the user's input stays for another try.
                if (it.status) {


                    requireView().findViewById<TextInputLayout>(R.id.tilFirstName).editText?.setText("")
                    requireView().findViewById<TextInputLayout>(R.id.tilLastName).editText?.setText("")
                    requireView().findViewById<TextInputLayout>(R.id.tilEmail).editText?.setText("")
                    requireView().findViewById<TextInputLayout>(R.id.tilMobile).editText?.setText("")
                    requireView().findViewById<TextInputLayout>(R.id.tilSubject).editText?.setText("")
                    requireView().findViewById<TextInputLayout>(R.id.tilMessage).editText?.setText("")
                    // Returns to the previous destination in the navigation graph.
                    findNavController().popBackStack()


                }
            })

    }

    // Pops the back stack up to and including its first entry.
    fun popBackStack(manager: FragmentManager) {
        val entry = manager.getBackStackEntryAt(0)
        manager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun createForm() {

        // All validators are registered on one form, which is then passed to unsetErrorOnType.
        form {
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilPrefix)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilFirstName)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilLastName)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilEmail)) {
                isEmail().description(R.string.invalid_email)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilMobile)) {
                // Length must be strictly between 1 and 10, so 2 to 9 characters pass: "123" is
                // accepted, while "1" and a ten-digit number are rejected.
                length().greaterThan(1).lessThan(10).description(R.string.invalid_mobile)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilSubject)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilMessage)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            // vvalidator runs this block only after every field above passes its rules.
            submitWith(requireView().findViewById<AppCompatButton>(R.id.btJoin)) {
                val contactUs = ContactUs(name = requireView().findViewById<TextInputLayout>(R.id.tilFirstName).stringText(),
                        lastname = requireView().findViewById<TextInputLayout>(R.id.tilLastName).stringText(),
                        email = requireView().findViewById<TextInputLayout>(R.id.tilEmail).stringText(),
                        countryCode = requireView().findViewById<TextInputLayout>(R.id.tilCode).stringText(),
                        telephone = requireView().findViewById<TextInputLayout>(R.id.tilMobile).stringText(),
                        subject = requireView().findViewById<TextInputLayout>(R.id.tilSubject).stringText(),
                        comment = requireView().findViewById<TextInputLayout>(R.id.tilMessage).stringText())
                // viewModel.contactUs takes the fields wrapped in a ContactUsRequest, not the bare
                // ContactUs.
                val contactUsRequest = ContactUsRequest(contactUs = contactUs)
                viewModel.contactUs(contactUsRequest = contactUsRequest)


            }
        }.unsetErrorOnType()
    }
}
