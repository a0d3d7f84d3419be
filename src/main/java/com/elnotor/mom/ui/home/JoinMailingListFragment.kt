/*
 * Shows a newsletter sign-up screen that takes an email address and a terms checkbox and sends the
 * subscription through JoinMailingListViewModel. When the view is created it logs two page-view
 * events, starts observing the view model's subscription LiveData, and then builds the validated
 * form. A valid submit with the terms box checked goes to the view model. The result comes back
 * through the observer, which shows the message. On success the observer also clears the form and
 * navigates back.
 */
package com.elnotor.mom.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.vvalidator.form
import com.elnotor.mom.R
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.events.TrackMOEventsUtils
import com.elnotor.mom.data.model.request.NewsletterSubscriptionRequest
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.join_mailing_list_fragment.*

@AndroidEntryPoint(Fragment::class)
class JoinMailingListFragment :
    Hilt_JoinMailingListFragment(R.layout.join_mailing_list_fragment) {

    // Delegated through viewModels(), so the instance is scoped to this fragment and outlives
    // configuration changes.
    private val viewModel: JoinMailingListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScreenViewEvents()
        attachObserver()
        creteForm()
    }
    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "JoinMailList")
        TrackEventsUtils.pageViewEvent("PageView", "JoinMailList", requireContext(),true)
    }
    private fun attachObserver() {
        // The handler gets this fragment as lifecycle owner and the progress view; the lambda
        // receives the unwrapped response.
        handleResponse(this, viewModel.newsletterSubscriptionLiveData, progress) { resp ->
            showAlert(resp.message)
            // The message is shown for every response, but only a successful one resets the
            // inputs, sends the event and leaves the screen.
            if (resp.success) {
                etEmail.text?.clear()
                cbTerms.isChecked = false
                TrackMOEventsUtils.callMOEngageEvent(requireContext(),"NewsletterSubscription")
                findNavController().popBackStack()
            }
        }
    }

    private fun creteForm() {
        form {
            inputLayout(tilEmail) {
                // If the address fails isEmail, vvalidator shows invalid_email on tilEmail and
                // does not run the submitWith block.
                isEmail().description(R.string.invalid_email)
            }
            submitWith(btSubscribe) {
                // The checkbox is not a form field, so it is checked here, only after the email
                // has passed validation.
                if (cbTerms.isChecked) {
                    viewModel.subscribeForNewsletter(NewsletterSubscriptionRequest(etEmail.stringText()))
                } else {
                    showAlert("Please select terms and conditions", error = true)
                }
            }
        }.unsetErrorOnType()
    }
}
