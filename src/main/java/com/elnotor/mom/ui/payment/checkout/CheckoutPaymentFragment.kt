/*
 * Runs card checkout from tokenisation to order confirmation. The card form's callbacks produce a
 * token, an order is created through OrderSummaryViewModel, and its observer starts a payment
 * through CheckoutPaymentUtil. The payment result goes to fetching payment details, to a 3DS
 * challenge first, or to a failure path that comments on the order, cancels it and offers a
 * reorder or a return home. On success the steps are payment details, order comment, action
 * details, add transaction, order status update, purchase events and then confirmation. The fields
 * token, transactionId, createOrderResponse and paymentFailed carry state between these
 * asynchronous callbacks and LiveData observers.
 */
package com.elnotor.mom.ui.payment.checkout

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garvatro.android_sdk.PaymentForm
import com.garvatro.android_sdk.Response.CardTokenisationFail
import com.garvatro.android_sdk.Response.CardTokenisationResponse
import com.garvatro.android_sdk.network.NetworkError
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.request.AddTransactionRequest
import com.elnotor.mom.data.model.request.CancelOrderRequest
import com.elnotor.mom.data.model.request.Entity
import com.elnotor.mom.data.model.request.EntityExtensionAttributes
import com.elnotor.mom.data.model.request.OrderCommentHistoryRequest
import com.elnotor.mom.data.model.request.ProcessOrderRequest
import com.elnotor.mom.data.model.request.StatusHistory
import com.elnotor.mom.data.model.response.CreateOrderResponse
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.events.TrackMOEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.HomeViewModel
import com.elnotor.mom.ui.cart.OrderSummaryViewModel
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.profile.OrderDetailsViewModel
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.setSize
import com.elnotor.mom.utils.showAlert
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Hosts the card form and every payment callback, and chains their results through view model
 * LiveData that is observed from onCreate.
 */
@AndroidEntryPoint(Fragment::class)
class CheckoutPaymentFragment : Hilt_CheckoutPaymentFragment(R.layout.fragment_checkoutpayment) {

    private val args: CheckoutPaymentFragmentArgs by navArgs()
    private val orderSummaryViewModel: OrderSummaryViewModel by viewModels()
    internal val orderDetailsViewModel: OrderDetailsViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Built in onViewCreated; the callbacks dereference it with !!, so they rely on the view
     * having been created first.
     */
    private var mProgressDialog: Dialog? = null
    /**
     * Set when order creation succeeds, then read by comment, status, cancel and navigation steps;
     * those steps that use !! need it non-null.
     */
    private var createOrderResponse: CreateOrderResponse? = null
    /**
     * Card token from tokenisation, passed to createPayment once the order exists.
     */
    private var token: String = ""
    /**
     * Payment id from createPayment, used for the details and action lookups and substituted into
     * order comments; empty until a payment is created.
     */
    private var transactionId: String = ""
    /**
     * Starts true and only getPaymentCallback sets it false; while it is true, the comment and
     * status observers stop the chain, so failure-path comments end there. It is reset after
     * navigating so a later status emission can't repeat purchase events.
     */
    private var paymentFailed: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment as lifecycle owner and are attached before any view model
        // call, so no result is missed.
        attachObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Not cancelable, so the user can't dismiss it while network calls are running.
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(R.layout.checkout_loading_dialog)
        mProgressDialog = builder.create()

        // Wires tokenisation results to mFormListener and 3DS results to m3DSecureListener.
        view.findViewById<PaymentForm>(R.id.checkout_card_form)
            .setFormListener(mFormListener)
            .set3DSListener(m3DSecureListener)
            .setEnvironment(CheckoutConsts.ENVIRONMENT)
            .setKey("YOUR_CHECKOUT_PUBLIC_KEY")
            .includeBilling(false)

        // Clear the card form only on a fresh start, not when the view is recreated
        if (savedInstanceState == null) {
            view.findViewById<PaymentForm>(R.id.checkout_card_form).clearForm()
        }
    }

    /**
     * Entry point of the flow: each card submission ends in a token or an error dialog.
     */
    private val mFormListener: PaymentForm.PaymentFormCallback =
        object : PaymentForm.PaymentFormCallback {
            override fun onFormSubmit() {
                // Covers the tokenisation call until onTokenGenerated or an error callback
                // arrives.
                mProgressDialog!!.show()
            }

            // Keeps the token for later, then creates the order; its result arrives in the
            // invoiceIdLiveData observer, which starts the payment. args.createOrder must be
            // non-null.
            override fun onTokenGenerated(response: CardTokenisationResponse) {
                // Clear Checkout.com card details
                view!!.findViewById<PaymentForm>(R.id.checkout_card_form).clearForm()

                token = response.token
                mProgressDialog!!.show()
                orderSummaryViewModel.createOrder(args.createOrder!!)
            }

            // Errors before an order exists only hide the loader and show a dialog, leaving the
            // user on the form.
            override fun onError(response: CardTokenisationFail) {
                mProgressDialog!!.dismiss()
                displayMessage("Error", response.errorType, false)
            }

            override fun onNetworkError(error: NetworkError) {
                mProgressDialog!!.dismiss()
                displayMessage("Error", error.toString(), false)
            }

            // Pops the navigation stack; when nothing can be popped, the activity is finished
            // instead.
            override fun onBackPressed() {
                Log.e("onBackPressed", "onBackPressed")
                if (!findNavController().popBackStack()) {
                    activity?.finish()
                }
            }
        }

    /**
     * Routes the createPayment result with exact, case-sensitive checks: apiError wins first,
     * "Authorized" fetches details, "Pending" with 3DS enabled and a URL opens 3DS, and any other
     * case takes the failure path. For example, "Pending" with a null redirectUrl is treated as a
     * failure.
     */
    private val paymentCreateCallback = object : CheckoutPaymentUtil.PaymentCreateCallback {
        override fun onPaymentCreated(
            id: String,
            status: String,
            redirectUrl: String?,
            _3dsEnabled: Boolean,
            apiError: Boolean
        ) {
            Log.e("paymentCreateCallback", "status "+status)
            Log.e("paymentCreateCallback", "_3dsEnabled "+_3dsEnabled)
            Log.e("paymentCreateCallback", "apiError "+apiError)
            // Stored before branching so failure comments also carry the payment id.
            transactionId = id
            mProgressDialog!!.dismiss()
            if (apiError) {
                // Error in creating payment
                // Order moved to pending_payment, payment marked as Failed
                updateOrderComments("pending_payment", "Failed", "Payment API failed")
                showTransactionCancelDialog()

            } else {
                if (status == "Authorized") {
                    // Success scenario - payment authorized without 3DS
                    CheckoutPaymentUtil().getPaymentDetails(transactionId, getPaymentCallback)
                } else if (status == "Pending") {
                    // Pending state status
                    if (_3dsEnabled && redirectUrl != null) {
                        // Card supports 3DS, start 3DS screen
                        Log.e("start3DS", "3ds start3DS")
                        start3DS(redirectUrl)
                    } else {
                        // Order moved to pending_payment, payment marked as Failed
                        updateOrderComments("pending_payment", "Failed", "Payment API status " + status)
                        showTransactionCancelDialog()
                    }
                } else {
                    // unknown state status
                    // Order moved to pending_payment, payment marked as Failed
                    updateOrderComments("pending_payment", "Failed", "Payment API status " + status)
                    showTransactionCancelDialog()
                }
            }
        }
    }

    /**
     * Handles the 3DS outcome; the token given on success is only logged, and the details lookup
     * uses the stored transactionId.
     */
    private val m3DSecureListener: PaymentForm.On3DSFinished = object : PaymentForm.On3DSFinished {
        override fun onSuccess(token: String) {
            Log.e("m3DSecureListener", "3ds token " + token)
            // Success scenario - card support 3DS
            CheckoutPaymentUtil().getPaymentDetails(transactionId, getPaymentCallback)
        }

        override fun onError(errorMessage: String) {
            Log.e("m3DSecureListener", "3ds errorMessage " + errorMessage)
            // Order moved to pending_payment, payment marked as Failed
            updateOrderComments("pending_payment", "Failed", "3DS Failed")
            showTransactionCancelDialog()
        }
    }

    /**
     * Final check of the payment; either branch treats the payment as good and moves the order to
     * new_order.
     */
    private val getPaymentCallback = object : CheckoutPaymentUtil.GetPaymentCallback {
        override fun onGetPaymentResponse(isSuccessful: Boolean, status: String?) {
            Log.e("getPaymentCallback", "isSuccessful " + isSuccessful)
            // Cleared before the comment call so its result, seen in orderCommentHistoryData,
            // continues to getActionDetails.
            paymentFailed = false
            // On success the fetched status serves as both the comment status and the message,
            // with null becoming an empty string.
            if (isSuccessful) {
                // Payment details fetched
                updateOrderComments("new_order", status ?: "", status ?: "")
            } else {
                // Get Payment Details API failed
                updateOrderComments(
                    "new_order", "Authorized",
                    "Payment success. Get payment details API failed"
                )
            }
        }
    }

    /**
     * Records the auth and capture ids on the order only when the lookup succeeded and both ids
     * and the entity id are non-empty; every path still ends in updateOrderStatus.
     */
    private val getActionCallback = object : CheckoutPaymentUtil.GetActionCallback {
        override fun onGetActionResponse(
            isSuccessful: Boolean,
            auth_id: String?,
            capture_id: String?
        ) {
            Log.e("getActionCallback", "auth_id " + auth_id)
            Log.e("getActionCallback", "capture_id " + capture_id)
            if (isSuccessful && !auth_id.isNullOrEmpty() && !capture_id.isNullOrEmpty()) {
                if (!createOrderResponse?.order?.entityId.isNullOrEmpty()) {
                    createOrderResponse?.order?.entityId?.let {
                        // The result is seen by addCheckoutTransactionLiveData, which then calls
                        // updateOrderStatus.
                        orderSummaryViewModel.addCheckoutTransaction(
                            AddTransactionRequest(
                                it,
                                auth_id, capture_id
                            )
                        )
                    }
                } else {
                    // Entity ID empty
                    updateOrderStatus()
                }
            } else {
                // Get Action Details API failed
                updateOrderStatus()
            }
        }
    }

    /**
     * Connects each view model result to the next step of the flow; the order of steps is kept by
     * these observers and not by direct calls.
     */
    private fun attachObserver() {
        orderSummaryViewModel.invoiceIdLiveData.observe(this) {
            when (it?.status) {
                // The order now exists: the guest cart id is cleared, the response is stored for
                // all later steps, the order is marked pending_payment with the plain message, and
                // then the payment starts. paymentFailed is still true, so this comment's result
                // does not trigger getActionDetails.
                Status.SUCCESS -> {
                    mProgressDialog!!.dismiss()
                    PrefsKey.setGuestUserCartID("")
                    createOrderResponse = it.data

                    TrackMOEventsUtils.orderStatusMOEvents(
                        "OrderStatus",
                        createOrderResponse?.order, requireContext()
                    )

                    TrackMOEventsUtils.checkoutStartedMOEvents(
                        "Checkout Started",
                        createOrderResponse?.order?.paymentMethod,
                        createOrderResponse?.order?.total?.toString(), requireContext()
                    )

                    // Order moved to pending_payment state
                    val message = getString(R.string.redirected_to_payment_page)
                    updateOrderComments("pending_payment", message, null)

                    // Start Payment
                    startPaymentAPI()
                }
                // The error body is parsed as JSON and its message is shown; if
                // parameters.is_active is the string "false", the user is sent to the cart. For
                // example, {"message":"m","parameters":{"is_active":"false"}} shows m and then
                // opens the cart. A missing body, invalid JSON or a missing message key shows the
                // generic error.
                Status.ERROR -> {
                    mProgressDialog!!.dismiss()
                    try {
                        var error = it.retrofitResponse?.errorBody()?.string()
                        val jsonObject = JSONObject(error)
                        val message = jsonObject.getString("message")
                        showAlert(message ?: "", null, true)
                        if (jsonObject.has("parameters")) {
                            if (jsonObject.getJSONObject("parameters").has("is_active")) {
                                if (jsonObject.getJSONObject("parameters")
                                        .getString("is_active") == "false"
                                ) {
                                    Log.e("GO_TO_CART", "going to cart")
                                    findNavController().navigate(CheckoutPaymentFragmentDirections.checkoutPaymentFragmentToCartListFragment())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        showAlert(getString(R.string.unknown_error), null, true)
                    }
                }
                Status.LOADING -> {
                    mProgressDialog!!.show()
                }
                else -> {}
            }
        }

        orderSummaryViewModel.addCheckoutTransactionLiveData.observe(this) {
            // Success and error both continue, so failing to record the transaction does not block
            // the status update.
            if (it?.status == Status.SUCCESS || it?.status == Status.ERROR) {
                Log.e("TransactionLiveData", "addCheckoutTransactionLiveData")
                updateOrderStatus()
            }
        }

        orderSummaryViewModel.orderCommentHistoryData.observe(this) {
            if (it?.status == Status.SUCCESS || it?.status == Status.ERROR) {
                // Only true after getPaymentCallback, so comments written on failure paths stop
                // here.
                if (!paymentFailed) {
                    CheckoutPaymentUtil().getActionDetails(transactionId, getActionCallback)
                }
            }
        }

        orderSummaryViewModel.updateOrderStatusLiveData.observe(this) {
            if (it?.status == Status.SUCCESS || it?.status == Status.ERROR) {
                // The final step of a successful payment: it sends purchase events and opens the
                // confirmation screen once, then sets the flag back.
                if (!paymentFailed) {
                    // args.totalForMeta and args.itemIdsForMeta must be non-null here.
                    TrackEventsUtils.purchaseMetaEvent(requireContext(), args.totalForMeta!!, args.itemIdsForMeta!!)
                    TrackMOEventsUtils.purchaseItemMOEvents(
                        "Purchase Item",
                        null,
                        args.moengageData,
                        requireContext()
                    )
                    navigateToOrderSuccessScreen()
                    paymentFailed = true
                }
            }
        }

        // Result of the reorder offered after a failed payment: success opens the refreshed cart,
        // and an error restarts HomeActivity as a new task.
        orderDetailsViewModel.reorderLiveData.observe(this) {
            when(it?.status){
                Status.SUCCESS->{
                    showAlert(getString(R.string.cart_added_successfully))
                    homeViewModel.checkCart()
                    findNavController().navigate(CheckoutPaymentFragmentDirections.checkoutPaymentFragmentToCartListFragment())
                }
                Status.ERROR->{
                    activity?.runOnUiThread {
                        val intent =
                            Intent(
                                requireActivity(),
                                HomeActivity::class.java
                            )
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Requires the created order to have a non-null incrementId, which the confirmation screen
     * receives.
     */
    private fun navigateToOrderSuccessScreen() {
        TrackEventsUtils.orderRevenue("uh498z", createOrderResponse?.order)
        findNavController().navigate(
            CheckoutPaymentFragmentDirections.checkoutPaymentFragmentToOrderConfirmationFragment(
                createOrderResponse?.order?.incrementId!!
            )
        )
    }

    /*
    Adds a status history comment to the order
   */
    private fun updateOrderComments(
        orderStatus: String,
        status: String,
        statusMsg: String?
    ) {
        // With a null statusMsg the comment is just status; otherwise the placeholders in the
        // template are replaced in turn. For example, status "Failed" and statusMsg "3DS Failed"
        // put transactionId, "Failed", the payment method code, the order total's text, "AED" and
        // "3DS Failed" into their slots.
        var orderComments = status
        if (statusMsg == null) {
            orderComments = status
        } else {
            orderComments =
                getString(R.string.payment_success_failure_comment).replace(
                    "####",
                    transactionId,
                    false
                ).replace("\$\$\$\$", status, false)
                    .replace("XXXX", "checkoutcom_card_payment", false).replace(
                        "@@@@",
                        createOrderResponse?.order?.total.toString(),
                        false
                    ).replace("%%%%", "AED", false).replace("****", statusMsg, false)
                    .replace("????", "checkoutcom_card_payment", false)
        }

        // Falls back to an empty id when no order response is stored.
        val entityId: String = createOrderResponse?.order?.entityId ?: ""
        orderSummaryViewModel.orderComments(
            entityId,
            OrderCommentHistoryRequest(StatusHistory(orderStatus, orderComments))
        )
    }

    /**
     * Sets the order to state "new" and status "new_order"; the status observer then completes the
     * flow if paymentFailed is false.
     */
    private fun updateOrderStatus() {
        val entityId: String = createOrderResponse?.order?.entityId ?: ""

        orderSummaryViewModel.updateOrderStatus(
            ProcessOrderRequest(
                Entity(
                    entityId,
                    "new",
                    "new_order",
                    EntityExtensionAttributes(1)
                )
            )
        )
    }

    /**
     * Shows a non-cancelable dialog whose single OK button only dismisses it.
     */
    private fun displayMessage(title: String, message: String, exitScreen: Boolean) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title).setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                "OK"
            ) { dialog, which ->
                dialog?.dismiss()
            }
        builder.create().show()


    }

    // This function will start payment
    private fun startPaymentAPI() {
        // Needs a stored order (the !! fails otherwise); the result arrives in
        // paymentCreateCallback.
        mProgressDialog!!.show()
        CheckoutPaymentUtil().createPayment(
            token,
            createOrderResponse?.order!!,
            paymentCreateCallback
        )
    }

    /*
    Start 3DS screen for a card that supports 3DS
   */
    private fun start3DS(redirectUrl: String) {
        // Passes the challenge URL with success and failure redirect URLs to the form; the outcome
        // comes back through m3DSecureListener.
        Log.e("3ds", "DEDIRECT URL : " + redirectUrl)
        view!!.findViewById<PaymentForm>(R.id.checkout_card_form).handle3DS(
            redirectUrl,
            "https://www.shop.example/checkoutcom/success_redirect.php",
            "https://www.shop.example/checkoutcom/failure_redirect.php"
        )
    }

    /*
    Cancels the order after a failed payment and shows the failure dialog
   */
    private fun showTransactionCancelDialog() {
        // Clear Checkout.com card details
        view!!.findViewById<PaymentForm>(R.id.checkout_card_form).clearForm()

        // Hide payment layout from view
        view!!.findViewById<PaymentForm>(R.id.checkout_card_form).gone()

        // Cancel the order
        val response = createOrderResponse?.order!!
        // The order is cancelled as soon as the dialog is prepared, whichever button the user
        // later presses.
        orderSummaryViewModel.cancelOrders(
            response.entityId ?: "", CancelOrderRequest("Payment failed.", ""))

        val alertDialogBuilder = CommonDialog(requireActivity())
        alertDialogBuilder.setMessage(getString(R.string.payment_failure_msg))
        // Guests get a single OK button that returns home; signed-in users can reorder or cancel.
        if (PrefsKey.isGuestUser) {
            alertDialogBuilder.setConfirmButtonText(getString(R.string.ok))
            alertDialogBuilder.hideCancelButton()
        } else {
            alertDialogBuilder.setConfirmButtonText(getString(R.string.reorder))
            alertDialogBuilder.setCancelButtonText(getString(R.string.cancel))
        }
        alertDialogBuilder.confirmClick {
            alertDialogBuilder.dismissDialog()
            PrefsKey.setGuestUserCartID("")
            if (PrefsKey.isGuestUser) {
                activity?.runOnUiThread {
                    val intent = Intent(requireContext(), HomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            } else {
                // The reorder result is handled by the reorderLiveData observer in attachObserver.
                orderDetailsViewModel.reorder(response.entityId!!)
            }
        }
        alertDialogBuilder.cancelClick {
            // Both buttons clear the guest cart id before leaving, so the abandoned cart is not
            // reused.
            PrefsKey.setGuestUserCartID("")
            alertDialogBuilder.dismissDialog()
            activity?.runOnUiThread {
                val intent = Intent(requireContext(), HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
        // Not cancelable, so the user must choose one of the buttons.
        val dialog = alertDialogBuilder.create()
        dialog.setSize(requireActivity())
        dialog.setCancelable(false)
        dialog.show()
    }

}
