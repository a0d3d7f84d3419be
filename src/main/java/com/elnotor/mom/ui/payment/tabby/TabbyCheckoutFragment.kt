/*
 * Drives a Tabby payment in four steps. It posts the payment data from the navigation argument to
 * create a checkout session, then loads the session's installments web_url in a WebView. It then
 * reads the redirect URLs to decide the result. Success records an order comment, sends a status
 * update with new and new_order, and opens order confirmation. Failure, cancel or a session error
 * records a comment and cancels the order, then fetches a guest cart or reorders before opening
 * the cart screen.
 */
package com.elnotor.mom.ui.payment.tabby

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.request.CancelOrderRequest
import com.elnotor.mom.data.model.request.Entity
import com.elnotor.mom.data.model.request.EntityExtensionAttributes
import com.elnotor.mom.data.model.request.OrderCommentHistoryRequest
import com.elnotor.mom.data.model.request.ProcessOrderRequest
import com.elnotor.mom.data.model.request.StatusHistory
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.events.TrackMOEventsUtils
import com.elnotor.mom.ui.cart.OrderSummaryViewModel
import com.elnotor.mom.ui.payment.tabby.model.CheckoutSession
import com.elnotor.mom.ui.profile.OrderDetailsViewModel
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Opens Tabby's hosted page for an order already placed and waits for the redirect that ends it.
 * Back is ignored on this screen (HomeActivity), so Cancel is the way out.
 */
@AndroidEntryPoint(Fragment::class)
class TabbyCheckoutFragment : Hilt_TabbyCheckoutFragment(R.layout.tabby_checkout_fragment) {

    private val args: TabbyCheckoutFragmentArgs by navArgs()
    private val sessionViewModel: SessionViewModel by viewModels()
    private val orderSummaryViewModel: OrderSummaryViewModel by viewModels()
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModels()
    /**
     * Set by whichever of paymentSucceeded or paymentFailed runs first; later calls return at
     * once, so a Cancel tap after a success redirect cannot cancel the order.
     */
    private var finished = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialButton>(R.id.btCancel).setOnClickListener { paymentFailed("Cancelled") }
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading a URL that ended the payment; any
                // other URL loads normally.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                    handleRedirect(url)

                override fun onPageFinished(view: WebView?, url: String?) {
                    this@TabbyCheckoutFragment.view?.findViewById<View>(R.id.progress)?.gone()
                }
            }
        }
        attachObserver()
        // The session is requested only on first creation; a recreated fragment sends no second
        // request and relies on the observers attached just above.
        if (savedInstanceState == null) {
            // The whole PaymentParams argument is sent as the JSON request body.
            sessionViewModel.request(args.data.toJson().toRequestBody("application/json".toMediaType()))
        }
    }

    /**
     * Tabby sends the buyer to the merchant's success, cancel or failure page at the end.
     */
    private fun handleRedirect(url: String): Boolean {
        // Matching ignores case and runs in order, so success wins. A URL containing both
        // "success" and "cancel" counts as paid, and one ending in /Failure becomes
        // paymentFailed("Failed").
        when {
            url.contains("success", true) -> paymentSucceeded()
            url.contains("cancel", true) -> paymentFailed("Cancelled")
            url.contains("failure", true) -> paymentFailed("Failed")
            else -> return false
        }
        return true
    }

    private fun attachObserver() {
        sessionViewModel.data().observe(viewLifecycleOwner) { event ->
            when (event) {
                is Event.Success -> openHostedPage(event.data)
                is Event.Error -> {
                    requireView().findViewById<View>(R.id.progress).gone()
                    showAlert(getString(R.string.error_message), error = true)
                    paymentFailed("Failed")
                }
                Event.Loading -> requireView().findViewById<View>(R.id.progress).visible()
            }
        }

        observe(orderSummaryViewModel.updateOrderStatusLiveData) {
            // SUCCESS and ERROR both lead to the confirmation screen, so a failed status update
            // still fires the purchase events; any other status is ignored.
            if (it?.status == Status.SUCCESS || it?.status == Status.ERROR) {
                TrackEventsUtils.purchaseMetaEvent(requireContext(), args.totalForMeta, args.itemIdsForMeta)
                TrackMOEventsUtils.purchaseItemMOEvents("Purchase Item", null, args.moengageData, requireContext())
                // The confirmation screen gets the Tabby order reference_id from the payment
                // argument, not the entityId.
                findNavController().navigate(
                    TabbyCheckoutFragmentDirections.tabbyCheckoutFragmentToOrderConfirmationFragment(
                        args.data.payment.order.referenceId
                    )
                )
            }
        }

        // The failed order is cancelled; a customer gets its lines back in the cart, a guest a new cart.
        observe(orderSummaryViewModel.cancelOrderLiveData) {
            // Either result of the cancel moves the chain on, so a failed cancel still brings the
            // buyer back to a cart.
            if (it?.status == Status.SUCCESS || it?.status == Status.ERROR) {
                if (PrefsKey.isGuestUser) orderSummaryViewModel.getGuestCartId()
                else orderDetailsViewModel.reorder(args.entityId)
            }
        }
        observe(orderSummaryViewModel.getGuestCartLiveData) {
            // Like the reorder observer below, this opens the cart screen even when fetching the
            // guest cart failed.
            if (it?.status == Status.SUCCESS || it?.status == Status.ERROR) goToCart()
        }
        observe(orderDetailsViewModel.reorderLiveData) {
            if (it?.status == Status.SUCCESS || it?.status == Status.ERROR) goToCart()
        }
    }

    private fun openHostedPage(session: CheckoutSession) {
        // Reads availableProducts as untyped JSON: "installments" must be a list whose first
        // element is a map holding a string web_url.
        val installments = session.configuration.availableProducts["installments"] as? List<*>
        val webUrl = (installments?.firstOrNull() as? Map<*, *>)?.get("web_url") as? String
        // Worked case: if installments is missing or empty, or its first entry lacks web_url, the
        // value here is null and the payment ends as paymentFailed("Rejected").
        if (webUrl == null) {
            requireView().findViewById<View>(R.id.progress).gone()
            showAlert(getString(R.string.payment_failure_msg), error = true)
            paymentFailed("Rejected")
        } else {
            requireView().findViewById<WebView>(R.id.webView).loadUrl(webUrl)
        }
    }

    private fun paymentSucceeded() {
        if (finished) return
        finished = true
        requireView().findViewById<View>(R.id.progress).visible()
        // The comment and the status update are sent one after the other without waiting for each
        // other; only updateOrderStatusLiveData decides the next screen.
        orderSummaryViewModel.orderComments(
            args.entityId, OrderCommentHistoryRequest(StatusHistory("new_order", "Tabby payment authorized"))
        )
        orderSummaryViewModel.updateOrderStatusNew(
            ProcessOrderRequest(Entity(args.entityId, "new", "new_order", EntityExtensionAttributes(1)))
        )
    }

    private fun paymentFailed(status: String) {
        if (finished) return
        finished = true
        requireView().findViewById<View>(R.id.progress).visible()
        // The status label goes into the comment: paymentFailed("Cancelled") records "Tabby
        // payment Cancelled" against pending_payment before the cancel request.
        orderSummaryViewModel.orderComments(
            args.entityId, OrderCommentHistoryRequest(StatusHistory("pending_payment", "Tabby payment $status"))
        )
        orderSummaryViewModel.cancelOrders(args.entityId, CancelOrderRequest("Payment failed.", ""))
    }

    private fun goToCart() {
        findNavController().navigate(TabbyCheckoutFragmentDirections.tabbyCheckoutFragmentToCartListFragment())
    }
}

/**
 * Shared key string; writer and reader must use this same constant.
 */
const val SELECTED_PRODUCT: String = "selected"
