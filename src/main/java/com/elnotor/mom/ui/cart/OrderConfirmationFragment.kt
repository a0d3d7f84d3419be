/*
 * Confirms a placed order: it shows the order number, clears the stored guest cart ID, asks
 * OrderConfirmViewModel for a new cart, may open the Play in-app review and logs page views. The
 * "continue shopping" button restarts HomeActivity in a fresh task. If the cart still reports
 * items and the new cart has not answered yet, the click only sets isFromClick. The handleResponse
 * callback then sets isCartReady and does the restart itself, so a tap before the reply still
 * navigates once it arrives.
 */
package com.elnotor.mom.ui.cart

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.play.core.review.ReviewManagerFactory
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.HomeViewModel
import com.elnotor.mom.utils.SessionManager
import com.elnotor.mom.utils.handleResponse
import com.pixplicity.easyprefs.library.Prefs
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.kibotu.resourceextension.resString

@AndroidEntryPoint(Fragment::class)
class OrderConfirmationFragment :
    Hilt_OrderConfirmationFragment(R.layout.fragment_order_confirmation) {

    /**
     * Hilt injects this when the fragment attaches, so it is set before onViewCreated uses it in
     * the response callback.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    private val extras by navArgs<OrderConfirmationFragmentArgs>()
    private val viewModel: OrderConfirmViewModel by viewModels()
    /**
     * viewModels() scopes this instance to this fragment, not to the activity.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Set when the button is tapped before the new cart responds, so the response callback
     * navigates instead.
     */
    private var isFromClick = false
    private var isCartReady = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? HomeActivity)?.showOnlyTitle(
            R.string.order_confirmation.resString
        )
        initUi()
        inAppReview()
        initScreenViewEvents()
        handleResponse(
            viewModel.resourceLiveData, requireView().findViewById<ProgressBar>(R.id.progress)
        ) { _ ->
            sessionManager.refreshCart()
            // Lets any later tap navigate at once instead of waiting.
            isCartReady = true
            if (isFromClick) {
                requireActivity().apply {
                    startActivity(Intent(this, HomeActivity::class.java).apply {
                        // CLEAR_TASK with NEW_TASK drops the existing back stack, so Back cannot
                        // return to this confirmation.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }

        }


    }

    private fun inAppReview() {
        // The whole review flow is skipped once the user is marked as rated.
        if (!PrefsKey.isUserRated) {
            val manager = ReviewManagerFactory.create(requireContext())
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    // Runs only after requestReviewFlow succeeded, because launchReviewFlow needs
                    // its ReviewInfo.
                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                    flow.addOnCompleteListener { reviewTask ->
                        // Remember whether the review flow completed successfully
                        Log.d("Success", "'" + reviewTask.isSuccessful)
                        if (reviewTask.isSuccessful) {
                            Prefs.putBoolean("IS_USER_RATED", true)

                        } else {
                            Prefs.putBoolean("IS_USER_RATED", false)
                        }
                    }
                } else {
                    // A failed request also stores false, so the flow is tried again on a later
                    // confirmation.
                    Prefs.putBoolean("IS_USER_RATED", false)
                }
            }
        }
    }

    private fun initUi() {
        // Each removePrefix strips one quote at most, so two calls remove up to two leading
        // quotes. For example, "\"\"A1\"" becomes A1.
        val orderId = extras.orderId.removePrefix("\"") // Remove leading quote
            .removePrefix("\"") // Remove leading quote
            .removeSuffix("\"")  // Remove trailing quote
        requireView().findViewById<AppCompatTextView>(R.id.tvOrderNUmber).text = orderId
        // The guest cart ID is emptied right after the order, before a new cart is requested on
        // the next line.
        PrefsKey.setGuestUserCartID("")
        viewModel.createCart()
        requireView().findViewById<AppCompatButton>(R.id.btnContinueShopping).setOnClickListener {
            // With items still in the cart, navigation waits for the new cart response
            if ((homeViewModel.cartResponseLiveData.value?.data?.itemsCount ?: 0) > 0 && !isCartReady) {
                // The button does nothing more here; the handleResponse callback finishes the
                // navigation.
                isFromClick = true
            } else {
                // With an empty cart, or once the new cart has responded, nothing waits, so
                // navigation happens at once.
                requireActivity().apply {
                    startActivity(Intent(this, HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }


        }
    }

    private fun initScreenViewEvents() {
        // Two page view events are sent for the same screen, with different names and arguments.
        TrackEventsUtils.pageViewEvent("bp4v24", "OrderConfirmation")
        TrackEventsUtils.pageViewEvent(
            "PageView",
            "OrderConfirmation",
            requireContext(),
            true
        )
    }
}
