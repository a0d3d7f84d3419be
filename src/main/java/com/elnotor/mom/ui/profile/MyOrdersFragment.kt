/*
 * Shows the user's orders, lets them cancel one after a confirmation dialog, and lets them retry
 * payment on an external card payment screen. When the view is created, the fragment sets up the
 * list adapter, attaches observers to the profile view model and requests the orders. A successful
 * cancel, or any status update, fetches the orders again, and the same observer redraws the list.
 * A retry stores the chosen order in retryPaymentOrder before opening the payment screen. The
 * payment SDK's shared CustomModel then reports the result through stateChanged, which reads that
 * stored order to update its status and post an order comment.
 */
package com.elnotor.mom.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.request.CancelOrderRequest
import com.elnotor.mom.data.model.request.Entity
import com.elnotor.mom.data.model.request.OrderCommentHistoryRequest
import com.elnotor.mom.data.model.request.ProcessOrderRequest
import com.elnotor.mom.data.model.request.StatusHistory
import com.elnotor.mom.data.model.response.CardDetailsResponse
import com.elnotor.mom.data.model.response.MyOrderResponse
import com.elnotor.mom.data.model.response.MyOrders
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.AddCard
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.profile.adapter.MyOrderListAdapter
import com.elnotor.mom.utils.OrderStatus
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.setSize
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.my_order_fragment.view.*
import mumbai.dev.sdkdubai.externalModel.BillingAddress
import mumbai.dev.sdkdubai.externalModel.CustomModel
import mumbai.dev.sdkdubai.externalModel.MerchantDetails
import mumbai.dev.sdkdubai.externalModel.ShippingAddress
import mumbai.dev.sdkdubai.externalModel.StandardInstructions
import net.kibotu.resourceextension.resString

@AndroidEntryPoint(Fragment::class)
class MyOrdersFragment : Hilt_MyOrdersFragment(R.layout.my_order_fragment),
    CustomModel.OnCustomStateListener {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not leaving the screen.
     */
    private val viewModel: ProfileViewModel by viewModels()
    private var myOrderAdapter: MyOrderListAdapter? = null
    /**
     * Set before startPayment and read again in stateChanged for the amount, order id and status
     * requests, so it must still hold the same order when the payment result arrives.
     */
    private var retryPaymentOrder: MyOrders? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payment SDK reports results through one shared CustomModel, so the fragment listens
        // for its whole lifetime, not only while its view exists.
        CustomModel.getInstance().setListener(this)
    }

    override fun onDestroy() {
        // Cleared first so the shared model stops calling stateChanged, which needs getString and
        // the view model, on a destroyed fragment.
        CustomModel.getInstance().setListener(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? HomeActivity)?.showBackWithTitle(R.string.my_orders.resString,false)
        initUi()
        initScreenViewEvents()
        // initUi runs first so myOrderAdapter exists when filterMyOrders gets data, and the
        // observers are attached before the first request is sent.
        attachObserver()
        viewModel.getMyOrders(PrefsKey.userID)
    }

    /**
     * Sends two page view events for the same screen, one under a short event id and one under the
     * generic "PageView" name with a context.
     */
    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "OrderHistory")
        TrackEventsUtils.pageViewEvent(
            "PageView",
            "OrderHistory",
            requireContext(),
            true
        )
    }

    /**
     * Each handleResponse call pairs a view model LiveData with the layout's progress view and a
     * block that receives the response value.
     */
    private fun attachObserver() {
        handleResponse(viewModel.myOrdersLiveData,
            requireView().progress) { response: MyOrderResponse ->
            filterMyOrders(response.items)
        }

        handleResponse(viewModel.cancelOrderLiveData,
            requireView().progress) { isCanceled ->
            if (isCanceled) {
                // Reloads only when the cancel reports true; the fresh list comes back through
                // myOrdersLiveData into filterMyOrders.
                viewModel.getMyOrders(PrefsKey.userID)
            }
        }

        // Reloads whatever the update result is, true or false.
        handleResponse(viewModel.updateOrderStatusLiveData,
            requireView().progress) { isUpdated ->
            viewModel.getMyOrders(PrefsKey.userID)
        }

        handleResponse(viewModel.orderCommentHistoryData,
            requireView().progress) { it ->
        }
    }

    /**
     * The adapter gets three callbacks: open the details screen, confirm a cancel, or retry a
     * payment.
     */
    private fun initUi() {
        myOrderAdapter = MyOrderListAdapter(requireActivity())
        myOrderAdapter?.setClickListener(object : MyOrderListAdapter.OnItemClickListener {

            override fun onItemClick(selectedPosition: MyOrders) {
                (requireActivity() as HomeActivity).activityNavController.navigate(
                    MyOrdersFragmentDirections.myOrderToOrderDetails(toJson(selectedPosition))
                )
            }

            override fun onItemDeleteClick(selectedPosition: MyOrders) {
                showCancelOrderConfirmation(selectedPosition)
            }

            override fun onRetryPaymentClick(selectedPosition: MyOrders) {
                // Stored first because startPayment reads the order from this field, not from a
                // parameter.
                retryPaymentOrder = selectedPosition
                startPayment()
            }

        })
        requireView().rvMyOrders?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MyOrdersFragment.myOrderAdapter
        }
    }

    private fun showCancelOrderConfirmation(item: MyOrders) {
        val dialog = CommonDialog(requireActivity()).apply {
            confirmClick {
                dismissDialog()
                // The order id goes as a string, together with a request of two empty strings;
                // nothing is sent if the user presses cancel.
                viewModel.cancelOrders(item.entityId.toString(), CancelOrderRequest("", ""))
            }
            cancelClick {
                dismissDialog()
            }
            setMessage(getString(R.string.order_delete_dialog_text))
            setCancelButtonText(getString(R.string.cancel))
            setConfirmButtonText(getString(R.string.text_confirm))
        }.create()

        dialog.setSize(requireActivity())
        // With setCancelable(false), back presses and outside taps don't close the dialog, so only
        // the two buttons, which both call dismissDialog, do.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Builds the merchant, billing, shipping and standing-instruction models for the payment SDK
     * from retryPaymentOrder and opens AddCard with them. The outcome comes back later through
     * stateChanged, not as an activity result.
     */
    private fun startPayment(){
        var custom_merchantDetails = MerchantDetails()
        custom_merchantDetails.access_code = "YOUR_ACCESS_CODE"
        custom_merchantDetails.merchant_id = "YOUR_MERCHANT_ID"
        custom_merchantDetails.currency = "AED"
        custom_merchantDetails.redirect_url = "https://shop.example/ccavenue/ccavResponseHandler.php"
        custom_merchantDetails.cancel_url = "https://shop.example/ccavenue/ccavResponseHandler.php"
        custom_merchantDetails.rsa_url = "https://shop.example/ccavenue/GetRSA.php"
        // The grand total goes as text; for example, a grandTotal of 150.5 is sent as "150.5".
        custom_merchantDetails.amount = retryPaymentOrder?.grandTotal.toString()
        // Guests send an empty customer id; signed-in users send their stored user id.
        custom_merchantDetails.customer_id = if (PrefsKey.isGuestUser) "" else PrefsKey.userID
        custom_merchantDetails.order_id = retryPaymentOrder?.entityId
        custom_merchantDetails.setShow_addr(false)
        custom_merchantDetails.promo_code = ""

        var custom_billingAddressModel = BillingAddress()
        val custom_shippingAddressModel = ShippingAddress()
        val billingAddress = retryPaymentOrder?.billingAddress
        // Both the billing and the shipping model are filled from the order's billing address,
        // which this lambda names shippingAddress. The address line uses the region and the
        // country is fixed. With no billing address, empty models are sent and env_type and add1
        // to add5 stay unset.
        billingAddress?.let { shippingAddress ->
            custom_billingAddressModel = custom_billingAddressModel.apply {
                name = "${shippingAddress.firstname} ${shippingAddress.lastname}"
                address = shippingAddress.region
                city = shippingAddress.city
                email = shippingAddress.email
                country = "United Arab Emirates"
                telephone = shippingAddress.telephone
            }

            custom_shippingAddressModel.run {
                name = "${shippingAddress.firstname} ${shippingAddress.lastname}"
                address = shippingAddress.region
                city = shippingAddress.city
                country = "United Arab Emirates"
                telephone = shippingAddress.telephone
            }

            custom_merchantDetails.apply {
                env_type = "LIVE"
                add1 = ""
                add2 = ""
                add3 = ""
                add4 = ""
                add5 = ""
            }
            custom_shippingAddressModel.state = shippingAddress.region
            custom_billingAddressModel.state = shippingAddress.region
            custom_billingAddressModel.email = shippingAddress.email
        }

        var se = StandardInstructions()
        se.setSi_type("")

        // These four string keys are the only link between the models and AddCard, so the keys
        // here and the ones AddCard reads must match exactly.
        val intent = Intent(context, AddCard::class.java)
        intent.putExtra("merchant", custom_merchantDetails)
        intent.putExtra("billing", custom_billingAddressModel)
        intent.putExtra("shipping", custom_shippingAddressModel)
        intent.putExtra("standard instructions", se)
        startActivity(intent)
    }

    /**
     * Parses the SDK's state string as CardDetails JSON and branches on order_status. "Success"
     * moves the order to state "new" with status "new_order" and records a comment under
     * "new_order". Every other value shows the status message, or a generic error, and records the
     * comment under "pending_payment".
     */
    override fun stateChanged() {
        try {
            var stateData = CustomModel.getInstance().getState()
            val gson = Gson()

            // A state that isn't CardDetails JSON throws here and goes to the catch block.
            val cardDetails: CardDetailsResponse.CardDetails = gson.fromJson(stateData, CardDetailsResponse.CardDetails::class.java)
            // The comment template's placeholders are filled with the payment result details
            when (cardDetails.order_status) {
                "Success" -> {
                    // The entity id falls back to an empty string when no order is stored; the
                    // update observer then reloads the list.
                    viewModel.updateOrderStatus(
                        ProcessOrderRequest(
                            Entity(
                                retryPaymentOrder?.entityId ?: "",
                                "new",
                                "new_order"
                            )
                        )
                    )
                    // A null card field replaces its marker with an empty string; for example, a
                    // tracking_id of "123" turns "####" into "123".
                    viewModel.orderComments(
                        retryPaymentOrder?.entityId ?: "",
                        OrderCommentHistoryRequest(statusHistory = StatusHistory(
                            "new_order", getString(R.string.payment_success_failure_comment)
                                .replace("####", cardDetails.tracking_id ?: "")
                                .replace("\$\$\$\$", cardDetails.order_status ?: "")
                                .replace("XXXX", cardDetails.payment_mode ?: "")
                                .replace("@@@@", cardDetails.amount ?: "")
                                .replace("%%%%", cardDetails.currency ?: "")
                                .replace("****", cardDetails.status_message ?: "")
                                .replace("????", cardDetails.card_name ?: ""),
                        )))

                }

                "Aborted", "Failure",
                "Invalid" -> {
                    // Only a comment is posted here and no status update, so the list isn't
                    // reloaded on this path.
                    showAlert(
                        cardDetails.status_message ?: getString(R.string.something_went_wrong)
                    )
                    viewModel.orderComments(
                        retryPaymentOrder?.entityId ?:"",
                        OrderCommentHistoryRequest(statusHistory = StatusHistory(
                            "pending_payment", getString(R.string.payment_success_failure_comment)
                                .replace("####", cardDetails.tracking_id ?: "")
                                .replace("\$\$\$\$", cardDetails.order_status ?: "")
                                .replace("XXXX", cardDetails.payment_mode ?: "")
                                .replace("@@@@", cardDetails.amount ?: "")
                                .replace("%%%%", cardDetails.currency ?: "")
                                .replace("****", cardDetails.status_message ?: "")
                                .replace("????", cardDetails.card_name ?: ""),
                        )))
                }

                else -> {
                    // Any unlisted status, including null, follows the same steps as the failure
                    // branch.
                    showAlert(
                        cardDetails.status_message ?: getString(R.string.something_went_wrong)
                    )
                    viewModel.orderComments(
                        retryPaymentOrder?.entityId ?: "",
                        OrderCommentHistoryRequest(statusHistory = StatusHistory(
                            "pending_payment", getString(R.string.payment_success_failure_comment)
                                .replace("####", cardDetails.tracking_id ?: "")
                                .replace("\$\$\$\$", cardDetails.order_status ?: "")
                                .replace("XXXX", cardDetails.payment_mode ?: "")
                                .replace("@@@@", cardDetails.amount ?: "")
                                .replace("%%%%", cardDetails.currency ?: "")
                                .replace("****", cardDetails.status_message ?: "")
                                .replace("????", cardDetails.card_name ?: ""),
                        )))
                }
            }
        } catch (e: Exception) {
            // The state is read again as plain text; only these two exact strings show the
            // closed-transaction alert, and any other exception is just printed.
            if (CustomModel.getInstance().getState().equals("Transaction Closed") || CustomModel.getInstance().getState().equals("Transaction Cancelled by User")) {

                showAlert(
                    getString(R.string.transaction_closed_alert)
                )
            }
            e.printStackTrace()
        }
    }

    /**
     * Drops orders whose status equals the Pending Payment or Pending code; for example, statuses
     * complete, pending and processing leave two rows.
     */
    private fun filterMyOrders(items: List<MyOrders>?) {
        val shown = items?.filter { order ->
            order.status != OrderStatus.PendingPayment.statusCode &&
                    order.status != OrderStatus.Pending.statusCode
        }
        // A null list leaves the adapter's previous rows in place, even though the empty view is
        // shown.
        if (shown != null) {
            myOrderAdapter?.setData(shown)
        }
        // The empty view is visible when the filtered list is empty or null, for example when
        // every order is pending.
        requireView().empty_view.visible(shown?.isEmpty() ?: true)
    }

}
