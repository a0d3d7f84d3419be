/*
 * Shows the checkout summary before an order is placed. The chosen addresses, shipping method and
 * payment method arrive as JSON navigation arguments, are kept in fields, and can be replaced by
 * results returned from the edit screens. Once the view exists, setShippingMethod sends the
 * addresses and carrier to the view model, and its response triggers a cart-total request that
 * fills the item list, totals and coupon controls. Placing the order either opens the card screen
 * or creates the order. A created order is then routed by payment method code to an OTP,
 * instalment, hosted-page or card SDK flow, or straight to confirmation. Payment outcomes end
 * either on the confirmation screen or in a cancelled order with a failure dialog.
 */
package com.elnotor.mom.ui.cart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.request.AddressInformation
import com.elnotor.mom.data.model.request.CancelOrderRequest
import com.elnotor.mom.data.model.request.CreateOrder
import com.elnotor.mom.data.model.request.Entity
import com.elnotor.mom.data.model.request.OrderCommentHistoryRequest
import com.elnotor.mom.data.model.request.OrderExtensionAttributes
import com.elnotor.mom.data.model.request.PaymentMethodRequest
import com.elnotor.mom.data.model.request.ProcessOrderRequest
import com.elnotor.mom.data.model.request.ShippingAddress
import com.elnotor.mom.data.model.request.ShippingMethodRequest
import com.elnotor.mom.data.model.request.StatusHistory
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.data.model.response.CardDetailsResponse
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.data.model.response.CreateOrderResponse
import com.elnotor.mom.data.model.response.EstimateShippingResponse
import com.elnotor.mom.data.model.response.MOEngageDataItems
import com.elnotor.mom.data.model.response.MOEngageExtensionAttributes
import com.elnotor.mom.data.model.response.OrderResponse
import com.elnotor.mom.data.model.response.PaymentMethod
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.adapter.CartSummeryAdapterItem
import com.elnotor.mom.ui.core.BaseFragment
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.payment.tabby.model.Buyer
import com.elnotor.mom.ui.payment.tabby.model.BuyerHistory
import com.elnotor.mom.ui.payment.tabby.model.OderItem
import com.elnotor.mom.ui.payment.tabby.model.Order
import com.elnotor.mom.ui.payment.tabby.model.Payment
import com.elnotor.mom.ui.payment.tabby.model.PaymentParams
import com.elnotor.mom.ui.payment.tabby.model.PaymentShippingAddress
import com.elnotor.mom.ui.profile.OrderDetailsViewModel
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.getNavigationResultLiveData
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.roundOff
import com.elnotor.mom.utils.setSize
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import mumbai.dev.sdkdubai.externalModel.BillingAddress
import mumbai.dev.sdkdubai.externalModel.CustomModel
import mumbai.dev.sdkdubai.externalModel.MerchantDetails
import mumbai.dev.sdkdubai.externalModel.StandardInstructions
import org.json.JSONObject

/**
 * Also acts as the card SDK's state listener from onCreate until onDestroy, which is how
 * stateChanged reaches this fragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class OrderSummeryFragment : Hilt_OrderSummeryFragment(R.layout.order_summery_fragment),
    CustomModel.OnCustomStateListener {

    private val args: OrderSummeryFragmentArgs by navArgs()
    private val viewModel: OrderSummaryViewModel by viewModels()
    val orderDetailsViewModel: OrderDetailsViewModel by viewModels()
    /**
     * Set when order creation succeeds; orderEntityId and showConfirmation read it, so payment
     * callbacks that arrive later refer to this order.
     */
    var createOrderResponse: CreateOrderResponse? = null

    // Kept on the fragment, so the values changed by the edit screens outlive the view.
    private var estimateShippingMethods: String = ""
    private var paymentMethod: PaymentMethod? = null
    private var shippingAddress: Addresse? = null
    private var billingAddress: Addresse? = null
    /**
     * Filled by showTotals and null until the first totals response; order tracking, instalment
     * parameters and the card amount read items and grand total from it.
     */
    private var cartTotal: CartTotalResponse? = null
    /**
     * Navigation-result streams observed by the current view, kept so that onDestroyView can
     * detach them.
     */
    private val navigationResults = mutableListOf<LiveData<String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        estimateShippingMethods = args.estimateShippingMethods
        // Gson returns null for an empty JSON string, so a blank argument leaves the matching
        // field null.
        paymentMethod = Gson().fromJson(args.paymentMethods, PaymentMethod::class.java)
        shippingAddress = Gson().fromJson(args.shippingAddress, Addresse::class.java)
        billingAddress = Gson().fromJson(args.billingAddress, Addresse::class.java)
        // Undone in onDestroy, so registration spans the fragment's whole life, not just one view.
        CustomModel.getInstance().setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        attachObserver()
        // The summary text is filled from the fields before setShippingMethod asks for new totals.
        showSelections()
        setShippingMethod()
    }

    /**
     * The observers belong to the fragment, which outlives its view: each new view registers its own set.
     */
    override fun onDestroyView() {
        listOf(
            viewModel.shippingMethodLiveData, viewModel.cartTotalLiveData, viewModel.resourceLiveData,
            viewModel.invoiceIdLiveData, viewModel.tamaraCheckoutResponseLiveData, viewModel.paymentStatusLiveData,
            viewModel.updateOrderStatusLiveData, orderDetailsViewModel.reorderLiveData
        ).forEach { it.removeObservers(this) }
        // attachObserver adds fresh streams for every new view, so clearing the list stops stale
        // ones from piling up.
        navigationResults.forEach { it.removeObservers(this) }
        navigationResults.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? HomeActivity)?.showBackWithTitle(getString(R.string.order_summary), false)
    }

    override fun onDestroy() {
        CustomModel.getInstance().setListener(null)
        super.onDestroy()
    }

    /**
     * Looked up from the current view on every call, so no reference to a destroyed view is held.
     */
    private fun progress(): View = requireView().findViewById(R.id.progress)

    private fun initUi() {
        requireView().findViewById<RecyclerView>(R.id.rvCartItems).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@OrderSummeryFragment.adapter
        }
        requireView().findViewById<View>(R.id.tvChangeShippingAddress).setOnClickListener { editAddress(false) }
        requireView().findViewById<View>(R.id.tvChangeBillingAddress).setOnClickListener { editAddress(true) }
        requireView().findViewById<View>(R.id.tvChangeShippingMethod).setOnClickListener {
            // The edit screens receive the current selections as JSON; a missing address is sent
            // as an empty string.
            findNavController().navigate(
                OrderSummeryFragmentDirections.actionOrderSummeryFragmentToShippingMethodFragment(
                    estimateShippingMethods, shippingAddress?.toJson().orEmpty(),
                    billingAddress?.toJson().orEmpty(), args.userEmail, args.selectedShipping,
                    paymentMethod?.toJson(), true
                )
            )
        }
        requireView().findViewById<View>(R.id.tvChangePaymentMethod).setOnClickListener {
            findNavController().navigate(
                OrderSummeryFragmentDirections.actionOrderSummeryFragmentToPaymentSelectionFragment(
                    paymentMethod?.toJson().orEmpty(), true, args.selectedShipping,
                    estimateShippingMethods, shippingAddress?.toJson().orEmpty(),
                    billingAddress?.toJson().orEmpty(), args.userEmail
                )
            )
        }
        requireView().findViewById<MaterialButton>(R.id.btApplyCoupon).setOnClickListener {
            // Input that is blank after trimming sends no request.
            val code = requireView().findViewById<EditText>(R.id.etCoupon).text.toString().trim()
            if (code.isNotEmpty()) viewModel.applyCoupon(code, cartId())
        }
        requireView().findViewById<MaterialButton>(R.id.btRemoveCoupon).setOnClickListener {
            viewModel.removeCoupon(cartId())
        }
        requireView().findViewById<MaterialButton>(R.id.btPlaceOrder).setOnClickListener { placeOrder() }
    }

    /**
     * Guests use the stored guest cart id; a signed-in user's cart id is taken from the session
     * held by the activity.
     */
    private fun cartId(): String =
        if (PrefsKey.isGuestUser) PrefsKey.getGuestUserCartID()
        else (requireActivity() as HomeActivity).sessionManager.sessionLiveData.value?.cartResponse?.id.toString()

    /**
     * A customer picks from the saved addresses; a guest edits the address form.
     */
    private fun editAddress(isBilling: Boolean) {
        if (PrefsKey.isGuestUser) {
            // The guest form gets the address object itself to prefill, plus a flag that tells it
            // which of the two addresses is being edited.
            findNavController().navigate(
                R.id.guestAddAddressFragment, bundleOf(
                    "data" to (if (isBilling) billingAddress else shippingAddress),
                    "email" to args.userEmail,
                    "isEditBillingAddress" to isBilling
                )
            )
        } else {
            findNavController().navigate(
                OrderSummeryFragmentDirections.actionOrderSummeryFragmentToAddressListFragment(
                    true, paymentMethod?.toJson().orEmpty(), isBilling
                )
            )
        }
    }

    private fun showSelections() {
        requireView().findViewById<TextView>(R.id.tvShippingAddress).text = shippingAddress?.let { addressText(it) }
        requireView().findViewById<TextView>(R.id.tvBillingAddress).text = billingAddress?.let { addressText(it) }
        requireView().findViewById<TextView>(R.id.tvPaymentMethod).text = paymentMethod?.title
        // Only the first estimate entry is shown. With an empty string or no entries the home
        // delivery text appears, and click-and-collect overrides both cases.
        val estimate = Gson().fromJson(estimateShippingMethods, EstimateShippingResponse::class.java)
        requireView().findViewById<TextView>(R.id.tvShippingMethod).text =
            if (args.selectedShipping == "clickncollect") getString(R.string.click_and_collect)
            else estimate?.firstOrNull()?.carrierTitle ?: getString(R.string.home_delivery)
    }

    /**
     * For street ["1 Main", "Block 2"] the second line reads "1 Main, Block 2"; the four lines are
     * name, street, city with region, and phone.
     */
    private fun addressText(address: Addresse): String =
        "${address.firstname} ${address.lastname}\n${address.street.joinToString(", ")}\n" +
                "${address.city}, ${address.region.region}\n${address.telephone}"

    private fun requestAddress(address: Addresse?) = address?.run {
        // Returns null for a null address; regionId fills two parameters, once as text and once as
        // the number.
        ShippingAddress(city, countryId, args.userEmail, firstname, lastname, regionId.toString(), region.region, region.regionCode, regionId, street, telephone)
    }

    /**
     * Sends the chosen addresses and method again, so the totals below include shipping.
     */
    private fun setShippingMethod() {
        // Pickup orders skip the shipping-method request and only ask for payment methods.
        if (args.selectedShipping == "clickncollect") {
            viewModel.getPaymentMethodsForPickup()
        } else {
            val estimate = Gson().fromJson(estimateShippingMethods, EstimateShippingResponse::class.java)?.firstOrNull()
            viewModel.setShippingMethod(
                ShippingMethodRequest(
                    AddressInformation(
                        billingAddress = requestAddress(billingAddress ?: shippingAddress)!!,
                        shippingAddress = requestAddress(shippingAddress)!!,
                        shippingCarrierCode = estimate?.carrierCode.orEmpty(),
                        shippingMethodCode = estimate?.methodCode.orEmpty()
                    )
                )
            )
        }
    }

    private fun attachObserver() {
        // Each edit screen's result arrives under its own key; ?.let skips a key when no stream is
        // returned, and each stream is recorded for removal in onDestroyView.
        getNavigationResultLiveData<String>("estimateShippingMethods")?.let {
            navigationResults.add(it)
            observe(it) { json -> json?.let { estimateShippingMethods = json } }
        }
        getNavigationResultLiveData<String>("SHIPPING_ADDRESS")?.let {
            navigationResults.add(it)
            observe(it) { json ->
                json?.let {
                    shippingAddress = Gson().fromJson(json, Addresse::class.java)
                    showSelections()
                    // A new shipping address can change the shipping quote, so the method is sent
                    // again and the totals reload; billing and payment changes only redraw the
                    // text.
                    setShippingMethod()
                }
            }
        }
        getNavigationResultLiveData<String>("BILLING_ADDRESS")?.let {
            navigationResults.add(it)
            observe(it) { json ->
                json?.let {
                    billingAddress = Gson().fromJson(json, Addresse::class.java)
                    showSelections()
                }
            }
        }
        getNavigationResultLiveData<String>("PAYMENT_METHOD")?.let {
            navigationResults.add(it)
            observe(it) { json ->
                json?.let {
                    paymentMethod = Gson().fromJson(json, PaymentMethod::class.java)
                    showSelections()
                }
            }
        }

        // A shipping-method response starts the cart-total request, and that response fills the
        // totals, so one setShippingMethod call drives both steps.
        handleResponse(viewModel.shippingMethodLiveData, progress()) { viewModel.getCartTotal() }
        handleResponse(viewModel.cartTotalLiveData, progress()) { showTotals(it) }
        handleResponse(viewModel.resourceLiveData, progress(), AttachObserverNoOp)

        observe(viewModel.invoiceIdLiveData) {
            when (it?.status) {
                Status.SUCCESS -> {
                    progress().visible(false)
                    // Stored before startPayment, because the later payment callbacks read the
                    // entity id from this response.
                    createOrderResponse = it.data
                    it.data?.order?.let { order -> startPayment(order) }
                }
                Status.ERROR -> {
                    progress().visible(false)
                    try {
                        // A missing error body becomes an empty string, which JSONObject rejects,
                        // so the catch shows the generic error; a body without "message" ends
                        // there too.
                        val jsonObject = JSONObject(it.retrofitResponse?.errorBody()?.string() ?: "")
                        showAlert(jsonObject.getString("message"), error = true)
                        // optJSONObject yields null when "parameters" is absent, so only an exact
                        // "false" for is_active sends the user back to the cart list.
                        if (jsonObject.optJSONObject("parameters")?.optString("is_active") == "false") {
                            findNavController().navigate(OrderSummeryFragmentDirections.orderSummeryFragmentToCartListFragment())
                        }
                    } catch (e: Exception) {
                        showAlert(getString(R.string.unknown_error), error = true)
                    }
                }
                Status.LOADING -> progress().visible()
                else -> {}
            }
        }

        // Tamara: the hosted page opens in a dialog; closing it asks the backend whether the order is paid.
        handleResponse(viewModel.tamaraCheckoutResponseLiveData, progress()) { response ->
            val url = response.redirect_url
            // An empty or missing redirect URL is handled as a failed payment, which cancels the
            // order.
            if (url.isNullOrEmpty()) {
                paymentFailed()
            } else {
                val dialog = tabbyDialog {
                    loadUrl(url)
                    closeButtonClick {
                        dismissDialog()
                        // The dialog is not cancelable, so this button is its way out; closing it
                        // asks for the payment status of the stored order.
                        viewModel.checkPaymentStatus(orderEntityId())
                    }
                }
                dialog.setCancelable(false)
                dialog.show()
            }
        }
        // A paid result leads to confirmation; anything else cancels the order through
        // paymentFailed.
        handleResponse(viewModel.paymentStatusLiveData, progress()) { isPaid ->
            if (isPaid) showConfirmation() else paymentFailed()
        }
        // Reached after stateChanged moves a paid card order to new.
        handleResponse(viewModel.updateOrderStatusLiveData, progress()) { showConfirmation() }

        observe(orderDetailsViewModel.reorderLiveData) {
            when (it?.status) {
                Status.SUCCESS -> {
                    showAlert(getString(R.string.cart_added_successfully))
                    findNavController().navigate(OrderSummeryFragmentDirections.orderSummeryFragmentToCartListFragment())
                }
                Status.ERROR -> SuccessDialogHomeAction(CommonDialog(requireActivity()), this).invoke()
                else -> {}
            }
        }
    }

    private fun showTotals(cart: CartTotalResponse) {
        // Saved first, because order tracking, instalment parameters and the card amount read
        // cartTotal later.
        cartTotal = cart
        adapter.updateDataSet(cart.items.map { CartSummeryAdapterItem(it) })
        requireView().findViewById<TextView>(R.id.tvSubTotal).text = cart.subtotal.toString().formatNumber()
        requireView().findViewById<TextView>(R.id.tvDiscount).text = cart.discountAmount.formatNumber()
        requireView().findViewById<TextView>(R.id.tvShipping).text = cart.shippingAmount.formatNumber()
        requireView().findViewById<TextView>(R.id.tvGrandTotal).text = cart.grandTotal.toString().formatNumber()
        // A present coupon locks the field with its code and swaps Apply for Remove; with no
        // coupon the field is cleared and editable.
        val hasCoupon = !cart.couponCode.isNullOrEmpty()
        requireView().findViewById<EditText>(R.id.etCoupon).apply {
            setText(cart.couponCode.orEmpty())
            isEnabled = !hasCoupon
        }
        requireView().findViewById<View>(R.id.btApplyCoupon).visible(!hasCoupon)
        requireView().findViewById<View>(R.id.btRemoveCoupon).visible(hasCoupon)
    }

    /**
     * Billing is the order address, with shipping as fallback; an empty extension attribute list
     * is sent with the payment method.
     */
    private fun createOrderRequest(): CreateOrder = CreateOrder(
        requestAddress(billingAddress ?: shippingAddress)!!,
        args.userEmail,
        PaymentMethodRequest(paymentMethod!!.code, OrderExtensionAttributes(listOf()))
    )

    /**
     * Yields an empty item list while the totals have not loaded.
     */
    private fun moengageData() = MOEngageDataItems(cartTotal?.items.orEmpty().map {
        MOEngageExtensionAttributes(it.extensionAttributes.moEngage, it.extensionAttributes.actualPrice, it.extensionAttributes.sku, it.name)
    })

    private fun placeOrder() {
        // Nothing is created without a payment method.
        if (paymentMethod == null) {
            showAlert(getString(R.string.payment_method_select_alert_text))
            return
        }
        // The card form creates the order itself once the card is tokenised.
        if (paymentMethod?.code == "checkoutcom_card_payment") {
            findNavController().navigate(
                OrderSummeryFragmentDirections.actionOrderSummeryFragmentToCheckoutPaymentFragment(
                    createOrderRequest(), moengageData(), TrackEventsUtils.getItemsIds(cartTotal),
                    cartTotal?.grandTotal.toString()
                )
            )
        } else {
            // The response arrives on invoiceIdLiveData and continues in startPayment.
            viewModel.createOrder(createOrderRequest())
        }
    }

    private fun orderEntityId(): String = createOrderResponse?.order?.entityId.orEmpty()

    /**
     * The order exists now; each method finishes it its own way.
     */
    private fun startPayment(order: OrderResponse) {
        val code = paymentMethod?.code.orEmpty()
        // Branches are checked in order. Cash on delivery goes to the OTP screen only for guests,
        // so a signed-in customer paying cash falls through to else and goes straight to
        // confirmation. Any code starting with "tamara" uses the hosted page.
        when {
            code == "cashondelivery" && PrefsKey.isGuestUser -> findNavController().navigate(
                OrderSummeryFragmentDirections.actionOrderSummeryFragmentToGuestOTPVerificationForCODFragment(
                    order.entityId.orEmpty(), order.incrementId.orEmpty(), moengageData(),
                    TrackEventsUtils.getItemsIds(cartTotal), order.total.toString(), order
                )
            )
            code == "tabby_installments" -> findNavController().navigate(
                OrderSummeryFragmentDirections.orderSummeryFragmentToTabbyCheckoutFragment(
                    order.entityId.orEmpty(), tabbyParams(order), moengageData(),
                    TrackEventsUtils.getItemsIds(cartTotal), cartTotal?.grandTotal.toString()
                )
            )
            code.startsWith("tamara") -> viewModel.getTamaraCheckoutUrl(order.entityId.orEmpty())
            code == "ccavenue" -> startCCAvenuePayment(order)
            else -> showConfirmation()
        }
    }

    private fun showConfirmation() {
        // Revenue is tracked from the stored order before navigating; the confirmation screen gets
        // an empty increment id when no order was stored.
        TrackEventsUtils.orderRevenue("uh498z", createOrderResponse?.order)
        findNavController().navigate(
            OrderSummeryFragmentDirections.orderSummeryFragmentToOrderConfirmationFragment(
                createOrderResponse?.order?.incrementId.orEmpty()
            )
        )
    }

    private fun tabbyParams(order: OrderResponse): PaymentParams {
        // The buyer here prefers the shipping address, unlike order creation, which prefers
        // billing.
        val address = shippingAddress ?: billingAddress!!
        val cart = cartTotal!!
        val buyer = Buyer(args.userEmail, address.firstname, address.telephone)
        val place = PaymentShippingAddress(address.region.region, address.city)
        // Amounts pass through roundOff; quantities go through Double to Int, so a quantity of 2.7
        // becomes 2 because toInt truncates.
        return PaymentParams(
            "en", "YOUR_TABBY_MERCHANT_CODE",
            Payment(
                cart.grandTotal.roundOff(), buyer, BuyerHistory(0, 0), "AED",
                order.incrementId.orEmpty(),
                Order(
                    cart.items.map { OderItem(it.qty.toDouble().toInt(), it.itemId, it.name, it.price.roundOff()) },
                    order.incrementId.orEmpty(), cart.shippingAmount.roundOff(), cart.taxAmount.roundOff()
                ),
                listOf(), place
            )
        )
    }

    private fun startCCAvenuePayment(order: OrderResponse) {
        // The card flow prefers the billing address, with shipping as fallback.
        val addr = billingAddress ?: shippingAddress!!
        val merchantDetails = MerchantDetails()
        merchantDetails.access_code = "YOUR_ACCESS_CODE"
        merchantDetails.merchant_id = "YOUR_MERCHANT_ID"
        merchantDetails.currency = "AED"
        merchantDetails.redirect_url = "https://shop.example/ccavenue/ccavResponseHandler.php"
        merchantDetails.cancel_url = "https://shop.example/ccavenue/ccavResponseHandler.php"
        merchantDetails.rsa_url = "https://shop.example/ccavenue/GetRSA.php"
        merchantDetails.amount = cartTotal?.grandTotal.toString()
        // Guests send an empty customer id; signed-in users send their stored user id.
        merchantDetails.customer_id = if (PrefsKey.isGuestUser) "" else PrefsKey.userID
        merchantDetails.order_id = order.entityId
        merchantDetails.setShow_addr(false)
        merchantDetails.promo_code = ""
        merchantDetails.env_type = "LIVE"

        val billing = BillingAddress().apply {
            name = "${addr.firstname} ${addr.lastname}"
            address = addr.street.joinToString(", ")
            city = addr.city
            state = addr.region.region
            email = args.userEmail
            country = "United Arab Emirates"
            telephone = addr.telephone
        }
        // The shipping details copy the billing ones field by field, so both carry the same
        // address; email is not set here.
        val shipping = mumbai.dev.sdkdubai.externalModel.ShippingAddress().apply {
            name = billing.name
            address = billing.address
            city = billing.city
            state = billing.state
            country = billing.country
            telephone = billing.telephone
        }
        val instructions = StandardInstructions()
        instructions.setSi_type("")

        // No activity result is read; the outcome comes back through stateChanged.
        val intent = Intent(context, AddCard::class.java)
        intent.putExtra("merchant", merchantDetails)
        intent.putExtra("billing", billing)
        intent.putExtra("shipping", shipping)
        intent.putExtra("standard instructions", instructions)
        startActivity(intent)
    }

    /**
     * CCAvenue reports the transaction through CustomModel's state.
     */
    override fun stateChanged() {
        // A state that fails to parse becomes null, which then counts as unpaid.
        val cardDetails = try {
            Gson().fromJson(CustomModel.getInstance().getState(), CardDetailsResponse.CardDetails::class.java)
        } catch (e: Exception) {
            null
        }
        // Only the exact status "Success" counts as paid.
        val isPaid = cardDetails?.order_status == "Success"
        // Each placeholder token in the comment template is replaced by a card detail, with empty
        // text when that detail or the whole parsed state is missing; the comment is recorded for
        // both outcomes.
        viewModel.orderComments(
            orderEntityId(), OrderCommentHistoryRequest(
                StatusHistory(
                    if (isPaid) "new_order" else "pending_payment",
                    getString(R.string.payment_success_failure_comment)
                        .replace("####", cardDetails?.tracking_id ?: "")
                        .replace("\$\$\$\$", cardDetails?.order_status ?: "")
                        .replace("XXXX", cardDetails?.payment_mode ?: "")
                        .replace("@@@@", cardDetails?.amount ?: "")
                        .replace("%%%%", cardDetails?.currency ?: "")
                        .replace("****", cardDetails?.status_message ?: "")
                        .replace("????", cardDetails?.card_name ?: "")
                )
            )
        )
        if (isPaid) {
            // A paid order is moved to new; the response reaches updateOrderStatusLiveData, which
            // then shows the confirmation.
            viewModel.updateOrderStatus(ProcessOrderRequest(Entity(orderEntityId(), "new", "new_order")))
        } else {
            paymentFailed()
        }
    }

    /**
     * The unpaid order is cancelled; a customer may reorder it, a guest starts again at home.
     */
    private fun paymentFailed() {
        // Cancellation is requested before the dialog appears, so the order is cancelled whichever
        // button is pressed.
        viewModel.cancelOrders(orderEntityId(), CancelOrderRequest("Payment failed.", ""))
        val dialog = CommonDialog(requireActivity())
        dialog.setMessage(getString(R.string.payment_failure_msg))
        if (PrefsKey.isGuestUser) {
            dialog.setConfirmButtonText(getString(R.string.ok))
            dialog.hideCancelButton()
            dialog.confirmClick(SuccessDialogHomeAction(dialog, this))
        } else {
            dialog.setConfirmButtonText(getString(R.string.reorder))
            dialog.setCancelButtonText(getString(R.string.cancel))
            dialog.confirmClick(SuccessDialogReorderAction(dialog, this))
            dialog.cancelClick(SuccessDialogHomeAction(dialog, this))
        }
        val alertDialog = dialog.create()
        alertDialog.setSize(requireActivity())
        // Not cancelable, so the user must choose one of the buttons to leave the dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
