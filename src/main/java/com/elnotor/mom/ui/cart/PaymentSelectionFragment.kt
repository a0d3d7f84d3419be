/*
 * Lets the shopper pick a payment method at checkout, after the address and shipping steps. On
 * view creation it parses the JSON navigation arguments and posts a shipping method request to the
 * view model. The response drives the method list, the store credit radio and label, and, when the
 * grand total is positive, an installments pre-scoring request whose answer decides whether the
 * "tabby_installments" method is listed. Store credit apply and remove calls both end by reposting
 * the shipping method request, so the fresh totals redraw the screen. The checkout button either
 * returns the choice to the previous screen or moves on to the order summary.
 */
package com.elnotor.mom.ui.cart

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.request.AddressInformation
import com.elnotor.mom.data.model.request.ShippingAddress
import com.elnotor.mom.data.model.request.ShippingMethodRequest
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.data.model.response.EstimateShippingResponse
import com.elnotor.mom.data.model.response.PaymentMethod
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.data.model.response.Totals
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.adapter.PaymentMethodAdapterItem
import com.elnotor.mom.ui.payment.tabby.Event
import com.elnotor.mom.ui.payment.tabby.SessionViewModel
import com.elnotor.mom.ui.payment.tabby.model.Buyer
import com.elnotor.mom.ui.payment.tabby.model.BuyerHistory
import com.elnotor.mom.ui.payment.tabby.model.CheckoutSession
import com.elnotor.mom.ui.payment.tabby.model.Item
import com.elnotor.mom.ui.payment.tabby.model.OderItem
import com.elnotor.mom.ui.payment.tabby.model.Order
import com.elnotor.mom.ui.payment.tabby.model.OrderHistory
import com.elnotor.mom.ui.payment.tabby.model.Payment
import com.elnotor.mom.ui.payment.tabby.model.PaymentParams
import com.elnotor.mom.ui.payment.tabby.model.PaymentShippingAddress
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.roundOff
import com.elnotor.mom.utils.setNavigationResult
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import com.elnotor.mom.ui.core.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import net.kibotu.resourceextension.resString
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Hilt-injected fragment whose layout supplies the progress view, the method list, the store
 * credit row and the checkout button that the methods here look up by id; these lookups go through
 * requireView, so they only work while the view exists.
 */
@AndroidEntryPoint(BaseFragment::class)
class PaymentSelectionFragment :  Hilt_PaymentSelectionFragment(R.layout.payment_selection_fragment) {
    /**
     * Holds the shipping method, store credit balance, apply and remove live data observed in
     * attachObserver.
     */
    private val paymentSelectionViewModel: PaymentSelectionViewModel by viewModels()
    /**
     * Sends the installments session request and exposes its events through data().
     */
    private val sessionViewModel: SessionViewModel by viewModels()
    private val extras: PaymentSelectionFragmentArgs by navArgs()
    /**
     * The currently chosen method; it comes from the arguments, from a "free" method in the
     * response or from a row click, and is passed to each adapter item so the row can show as
     * selected.
     */
    private var paymentMethod: PaymentMethod? = null
    private var shippingAddress: Addresse? = null
    private var billingAddress: Addresse? = null
    /**
     * Parsed in onViewCreated with a non-null assertion, so the estimate argument must hold valid
     * JSON; setShippingMethod takes the carrier and method codes from its first entry.
     */
    private var estimateShippingResponse: EstimateShippingResponse? = null
    /**
     * Becomes true once the session reports an "installments" product; after that, row clicks
     * rebuild the list with every method instead of filtering the installments one out.
     */
    private var isTabbyInstallmentsAvailable = false
    /**
     * The latest shipping method response, set in the observer and used to rebuild the filtered
     * list.
     */
    private var shippingMethodsResponse: ShippingMethodResponse? = null
    /**
     * The same response, set in setStoreCredit; the row click handler reads totals from it to
     * recheck store credit.
     */
    var shippingMethodResponseData: ShippingMethodResponse? = null

    override fun onResume() {
        super.onResume()
        (requireActivity() as? HomeActivity)?.showBackWithTitle(R.string.choose_your_payment_method.resString,true)
    }

    /**
     * Order matters: the addresses and estimate must be parsed before setShippingMethod builds its
     * request from them, and the observers must be attached before the request result arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null argument leaves no preselected method.
        paymentMethod = if (extras.paymentMethods == null) null else Gson().fromJson(
            extras.paymentMethods,
            PaymentMethod::class.java
        )
        estimateShippingResponse =
            Gson().fromJson(extras.estimateShippingMethods, EstimateShippingResponse::class.java)!!
        Log.e("extras shippingAddress", extras.shippingAddress.toString())
        Log.e("extras billingAddress", extras.billingAddress.toString())
        Log.e("extras estimateShipMet", extras.estimateShippingMethods.toString())
        Log.e("extras paymentMethods", extras.paymentMethods.toString())
        Log.e("extras userEmail", extras.userEmail.toString())
        Log.e("extras isFromEdit", extras.isFromEdit.toString())
        shippingAddress = Gson().fromJson(extras.shippingAddress, Addresse::class.java)
        billingAddress = Gson().fromJson(extras.billingAddress, Addresse::class.java)
        initUi()
        initScreenViewEvents()
        attachObserver()
        setShippingMethod()
        // Guests get no store credit lookup, so the container hidden below stays hidden for them.
        if (!PrefsKey.isGuestUser)
            paymentSelectionViewModel.getStoreCredit()

        // Stays hidden until the balance response reports a positive amount.
        requireView().findViewById<LinearLayout>(R.id.llStoreCreditContainer).gone()
    }

    /**
     * Sends two page view events for the same screen name.
     */
    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent(
            "bp4v24",
            "CheckoutPayment"
        )
        TrackEventsUtils.pageViewEvent(
            "PageView",
            "CheckoutPayment",
            requireContext(), true
        )
    }

    /**
     * Wires four streams: the shipping method result, the store credit balance, and the apply and
     * remove results, which both refresh through setShippingMethod.
     */
    private fun attachObserver() {
        observe(paymentSelectionViewModel.shippingMethodLiveData) {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<View>(R.id.progress).gone()
                    // Store credit state is set before the list is built, so a "free" method found
                    // there becomes the selection passed to the adapter items.
                    it.data?.run {
                        setStoreCredit(this)
                    }
                    shippingMethodsResponse = it.data
                    cartTotals = it.data?.totals
                    // Tabby installments stay hidden until Tabby confirms availability
                    val paymentMethods: MutableList<PaymentMethod> =
                        mutableListOf<PaymentMethod>()
                    // Drops the "tabby_installments" method; for example, a response with card,
                    // cash on delivery and installments shows only the first two until the session
                    // answers.
                    for (paymentMethods12 in shippingMethodsResponse?.paymentMethods!!) {
                        if (paymentMethods12.code == "tabby_installments") {
                            continue
                        }
                        paymentMethods.add(paymentMethods12)
                    }
                    setAdapter(paymentMethods)
                    // A zero or negative grand total, for example when store credit covers the
                    // order, skips the installments session request entirely.
                    cartTotals?.let { totals ->
                        if (totals.baseGrandTotal.toDouble() > 0.0) {
                            startTabbyInstallmentPayment()
                        }
                    }
                }

                Status.ERROR -> {
                    requireView().findViewById<View>(R.id.progress).gone()
                    try {
                        // The error body is read as JSON; a missing body becomes an empty string,
                        // which JSONObject rejects, so the catch block shows the generic alert.
                        val jsonObject = JSONObject(
                            it.retrofitResponse?.errorBody()?.string() ?: ""
                        )

                        showAlert(
                            jsonObject.getString("message") ?: "",
                            error = true
                        )
                        // A "parameters.is_active" value of "false" sends the shopper back to the
                        // cart after the alert.
                        if (jsonObject.has("parameters")
                            && jsonObject.getJSONObject("parameters").has("is_active") && jsonObject.getJSONObject(
                            "parameters"
                        ).getString(
                            "is_active"
                        ) == "false"
                        ) {
                            Log.e("GO_TO_CART", "going to cart")
                            findNavController().navigate(
                                PaymentSelectionFragmentDirections.actionPaymentSelectionFragmentToCartListFragment()
                            )
                        }
                    } catch (e: Exception) {
                        // A parse failure, or a body without "message", shows the generic error
                        // text instead.
                        Log.e("shippingMethodLiveData", "Exception")
                        showAlert(
                            getString(R.string.error_message),
                            error = true
                        )
                    }
                }

                // LOADING only shows the spinner; SUCCESS and ERROR hide it.
                Status.LOADING -> requireView().findViewById<View>(R.id.progress).visible()
                else -> {}
            }
        }
        handleResponse(paymentSelectionViewModel.getStoreCreditLiveData) {
            // The row appears only for a positive balance, so a zero balance keeps it hidden as
            // set in onViewCreated.
            requireView().findViewById<LinearLayout>(R.id.llStoreCreditContainer)
                .visible(it > 0.0)
            requireView().findViewById<AppCompatTextView>(R.id.tvStoreCreditBalance).text =
                getString(R.string.available_store_credit_balance, "$it")
        }
        // Passing the progress view lets handleResponse show it while the call runs; on success
        // the shipping method request is reposted so the totals reflect the applied credit.
        handleResponse(
            paymentSelectionViewModel.applyStoreCreditLiveData,
            requireView().findViewById(R.id.progress)
        ) {
            setShippingMethod()
        }

        // Same refresh as for apply, so the radio and label are recomputed from totals without the
        // credit.
        handleResponse(
            paymentSelectionViewModel.removeStoreCreditLiveData,
            requireView().findViewById(R.id.progress)
        ) {
            setShippingMethod()

        }

    }

    /**
     * Derives the store credit UI from the response totals rather than from the radio's earlier
     * state, so it overrides the instant toggle made in the store credit click handler.
     */
    private fun setStoreCredit(shippingMethodResponse: ShippingMethodResponse) {


        val list = shippingMethodResponse.paymentMethods

        // A "free" method appears when nothing remains to pay; it becomes the selected method and
        // the remaining amount label is hidden.
        val econet = list.firstOrNull { it.code == "free" }
        if (econet?.code == "free") {
            requireView().findViewById<AppCompatTextView>(R.id.storeCreditLabel).gone()
            paymentMethod = econet
        }

        shippingMethodResponseData = shippingMethodResponse
        // Credit counts as applied when the "customerbalance" segment is negative; for example,
        // -40 checks the radio, while 0 or a missing segment unchecks it.
        requireView().findViewById<AppCompatRadioButton>(R.id.rbStoreCredit).isChecked =
            (shippingMethodResponse.totals.totalSegments.firstOrNull { it?.code == "customerbalance" }
                ?.value?.toDouble() ?: 0.0) < 0.0
        // The remaining amount label is shown only while something is still owed; for example, a
        // grand total of 60 with credit applied shows the label with 60's text in place of "####",
        // while 0 hides it.
        val grandTotal =
            shippingMethodResponse.totals.totalSegments.firstOrNull { it?.code == "grand_total" }
        if ((grandTotal?.value?.toDouble() ?: 0.0) > 0.0) {
            if (requireView().findViewById<AppCompatRadioButton>(R.id.rbStoreCredit).isChecked) {
                requireView().findViewById<AppCompatTextView>(R.id.storeCreditLabel).visible()

            } else {
                requireView().findViewById<AppCompatTextView>(R.id.storeCreditLabel).gone()
            }

            requireView().findViewById<AppCompatTextView>(R.id.storeCreditLabel).text =
                getString(R.string.select_to_pay_remaining_amount).replace(
                    "####",
                    grandTotal?.value.toString()
                )

        } else
            requireView().findViewById<AppCompatTextView>(R.id.storeCreditLabel).gone()
    }

    /**
     * Every item receives the same selected method, so rebuilding the whole data set is how the
     * highlight moves; a null list becomes empty.
     */
    private fun setAdapter(paymentMethods: List<PaymentMethod>?) {
        adapter.updateDataSet(paymentMethods.orEmpty()
            .map { PaymentMethodAdapterItem(it, paymentMethod) })
    }

    /**
     * Totals from the latest shipping method response; startTabbyInstallmentPayment asserts that
     * it is non-null.
     */
    private var cartTotals: Totals? = null

    /**
     * Sets the title, the list, the row click handler, the checkout button and the store credit
     * toggle.
     */
    private fun initUi() {
        requireActivity().title = getString(R.string.choose_your_payment_method)
        requireView().findViewById<RecyclerView>(R.id.rvPaymentMethods).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PaymentSelectionFragment.adapter
        }

        // A row click selects its method, rechecks store credit for the codes listed below, then
        // rebuilds the list so the highlight follows the new choice.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { view, position ->
            paymentMethod = (adapter.currentItems[position] as PaymentMethodAdapterItem).paymentMethod
            print("")
            // Only these four codes trigger the recheck, and only while the store credit radio is
            // checked.
            when (paymentMethod?.code) {
                "cashondelivery",
                "tabby_installments",
                "checkoutcom_card_payment",
                "ccavenue" -> {
                    if (requireView().findViewById<AppCompatRadioButton>(R.id.rbStoreCredit).isChecked) {

                        // Recomputed from the last stored response with the same rule as
                        // setStoreCredit: a negative "customerbalance" keeps the radio checked.
                        requireView().findViewById<AppCompatRadioButton>(R.id.rbStoreCredit).isChecked =
                            (shippingMethodResponseData?.totals?.totalSegments?.firstOrNull {
                                it?.code == "customerbalance"
                            }?.value?.toDouble() ?: 0.0) < 0.0
                        val grandTotal =
                            shippingMethodResponseData?.totals?.totalSegments?.firstOrNull { it?.code == "grand_total" }
                        if ((grandTotal?.value?.toDouble() ?: 0.0) > 0.0) {
                            if (requireView().findViewById<AppCompatRadioButton>(R.id.rbStoreCredit).isChecked) {
                                requireView().findViewById<AppCompatTextView>(R.id.storeCreditLabel).visible()

                            } else {
                                requireView().findViewById<AppCompatTextView>(R.id.storeCreditLabel).gone()
                            }

                            requireView().findViewById<AppCompatTextView>(R.id.storeCreditLabel).text =
                                getString(R.string.select_to_pay_remaining_amount).replace(
                                    "####",
                                    grandTotal?.value.toString().formatNumber()
                                )

                        } else {
                            // When nothing is owed, the credit is removed and the radio unchecked;
                            // the remove result then reposts the shipping method request.
                            requireView().findViewById<AppCompatTextView>(R.id.storeCreditLabel).gone()
                            paymentSelectionViewModel.removeStoreCredit()
                            requireView().findViewById<AppCompatRadioButton>(R.id.rbStoreCredit).isChecked = false
                        }

                        // Without a "grand_total" segment the credit is removed and the radio
                        // unchecked.
                        if (grandTotal == null) {
                            paymentSelectionViewModel.removeStoreCredit()
                            requireView().findViewById<AppCompatRadioButton>(R.id.rbStoreCredit).isChecked = false
                        }

                    }
                }
            }
            // Until the session has confirmed installments, the rebuilt list keeps excluding the
            // "tabby_installments" method.
            if (!isTabbyInstallmentsAvailable) {
                val paymentMethods: MutableList<PaymentMethod> = mutableListOf<PaymentMethod>()
                for (paymentMethods12 in shippingMethodsResponse?.paymentMethods!!) {
                    if (paymentMethods12.code == "tabby_installments") {
                        continue
                    }
                    paymentMethods.add(paymentMethods12)
                }
                setAdapter(paymentMethods)
            } else {
                (paymentSelectionViewModel.shippingMethodLiveData.value as Resource<ShippingMethodResponse>?)?.data?.paymentMethods?.let {
                    // With installments confirmed, the full list from the live data's current
                    // response is shown.
                    setAdapter(it)
                }
            }

            // Returning false keeps the adapter from activating the row itself; the highlight
            // comes from the rebuilt items.
            false
        }
        // With no selection it shows an alert; an edit flow hands the method JSON back under the
        // "PAYMENT_METHOD" key and pops; otherwise all checkout data moves on to the order
        // summary.
        requireView().findViewById<MaterialButton>(R.id.btCheckOut).setOnClickListener {
            if (paymentMethod == null) {
                showAlert(getString(R.string.payment_method_select_alert_text))
            } else if (extras.isFromEdit) {
                Log.e("paymentMethod 00", paymentMethod?.code.toString())
                setNavigationResult(
                    paymentMethod?.toJson(),
                    "PAYMENT_METHOD"
                )
                findNavController().popBackStack()
            }
            else {
                Log.e("paymentMethod 0", paymentMethod?.code.toString())
                // A missing selectedShipping is passed on as an empty string.
                findNavController().navigate(
                    PaymentSelectionFragmentDirections.actionPaymentSelectionFragmentToOrderSummeryFragment(
                        extras.estimateShippingMethods,
                        paymentMethod?.toJson().orEmpty(),
                        shippingAddress?.toJson().orEmpty(),
                        billingAddress?.toJson().orEmpty(),
                        extras.userEmail,
                        extras.selectedShipping.orEmpty()
                    )
                )
            }
        }
        // Flips the radio at once and calls apply or remove; the follow-up refresh through
        // setStoreCredit then sets the radio from the server totals.
        requireView().findViewById<LinearLayout>(R.id.llStoreCreditMain).setOnClickListener {
            val isChecked = requireView().findViewById<AppCompatRadioButton>(R.id.rbStoreCredit).isChecked
            if (isChecked)
                paymentSelectionViewModel.removeStoreCredit()
            else
                paymentSelectionViewModel.getApplyStoreCredit()
            requireView().findViewById<AppCompatRadioButton>(R.id.rbStoreCredit).isChecked = !isChecked
        }
    }

    /**
     * Click and collect orders ask for pickup payment methods without any address; every other
     * order posts a full address request whose result reaches the shipping method observer.
     */
    private fun setShippingMethod() {
        if (extras.selectedShipping.toString() == "clickncollect") {
            paymentSelectionViewModel.getPaymentMethodsForPickup()
        } else {
            // Both request addresses use the email from the arguments and copy region data from
            // the parsed address.
            val shippingAddressRequest = shippingAddress?.run { ShippingAddress(city, countryId, extras.userEmail, firstname, lastname, regionId.toString(),region.region, region.regionCode, regionId, street, telephone) }
            val billingAddressRequest = billingAddress?.run { ShippingAddress(city, countryId, extras.userEmail, firstname, lastname, regionId.toString(),region.region, region.regionCode, regionId, street, telephone)  }
            // A null or empty estimate gives empty carrier and method codes.
            val carrierCode =
                if (estimateShippingResponse == null) "" else estimateShippingResponse?.firstOrNull()?.carrierCode.orEmpty()
            val methodCode =
                if (estimateShippingResponse == null) "" else estimateShippingResponse?.firstOrNull()?.methodCode.orEmpty()

            // Both addresses are required outside click and collect; a missing one throws
            // UninitializedPropertyAccessException here, before any request is sent.
            val addressInformation = AddressInformation(
                billingAddress = billingAddressRequest
                    ?: throw UninitializedPropertyAccessException("lateinit property billing has not been initialized"),
                shippingAddress = shippingAddressRequest
                    ?: throw UninitializedPropertyAccessException("lateinit property shipping has not been initialized"),
                shippingCarrierCode = carrierCode,
                shippingMethodCode = methodCode
            )

            val shippingMethodRequest = ShippingMethodRequest(addressInformation)

            paymentSelectionViewModel.setShippingMethod(shippingMethodRequest)
        }

    }

    /**
     * Builds the pre-scoring payment from the cart totals and the shipping address, sends it, then
     * observes the session answer; both values must be present, or the non-null assertions throw.
     */
    private fun startTabbyInstallmentPayment() {
        val shippingAddress = shippingAddress!!
        val totals = cartTotals!!
        val items: java.util.ArrayList<Item> = java.util.ArrayList()

        val oderItems: java.util.ArrayList<OderItem> = java.util.ArrayList()
        val orderHistoryList: java.util.ArrayList<OrderHistory> = java.util.ArrayList()
        // Adds one line item per cart item, with prices rounded by roundOff.
        for (item in totals.items) {
            items.add(Item(
                    item.qty.toInt(),
                    item.qty.toInt(),
                    item.qty.toInt(),
                    item.itemId,
                    0,
                    item.qty.toInt(),
                    item.name,
                    item.price.roundOff()
                )
            )
        }
        // Besides its order item, each cart item also adds one order history entry that carries
        // the full items list and the rounded grand total.
        for (item in totals.items) {

            oderItems.add(
                OderItem(
                    item.qty.toInt(),
                    item.itemId,
                    item.name,
                    item.price.roundOff()
                )
            )

            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // Timestamps are formatted in UTC and then given a "+00:00" suffix so the offset is
            // explicit.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val currentDate = dateFormat.format(Date()) + "+00:00"
            Log.e("currentDate ", currentDate)


            orderHistoryList.add(
                OrderHistory(
                    amount = totals.baseGrandTotal.roundOff(),
                    buyer = Buyer(extras.userEmail, shippingAddress.firstname, shippingAddress.telephone),
                    items = items,
                    paymentMethod = "card",
                    purchasedAt = currentDate ,
                    shippingAddress = PaymentShippingAddress(shippingAddress.region.region, shippingAddress.city),
                    status = "complete"
                )
            )
        }

        // The payment amount is the rounded base grand total, and the order part carries the
        // rounded shipping including tax and the rounded tax amount.
        val payment = Payment(
            amount = totals.baseGrandTotal.roundOff(),
            buyer = Buyer(extras.userEmail, shippingAddress.firstname, shippingAddress.telephone),
            buyerHistory = BuyerHistory(0, 0),
            currency = "AED",
            description = "Pre-scoring",
            order = Order(
                oderItems,
                "",
                totals.shippingInclTax.roundOff(),
                totals.taxAmount.roundOff()
            ),
            orderHistory = orderHistoryList,
                shippingAddress = PaymentShippingAddress(shippingAddress.region.region, shippingAddress.city)
            )

            val paymentParams = PaymentParams(
                lang = "en",
                merchantCode = "YOUR_TABBY_MERCHANT_CODE",
                payment = payment
            )
        Log.e("paymentParams", paymentParams.toJson().toString())

        // The payload is sent as a JSON request body.
        sessionViewModel.request(
            paymentParams.toJson().toRequestBody("application/json".toMediaType())
        )

        // This method runs on every successful shipping method response, so old observers are
        // removed first to keep one handler per request and avoid duplicate list rebuilds.
        sessionViewModel.data().removeObservers(viewLifecycleOwner)
        sessionViewModel.data().observe(viewLifecycleOwner) { event ->
            when (event) {
                is Event.Success -> handleAvailableProducts(paymentParams, event.data)
                is Event.Error -> handleError(event.message, event.error)
                Event.Loading -> handleLoading()
            }
        }
    }

    /**
     * Any session failure hides the spinner and shows the generic error text; the message and
     * throwable are not displayed.
     */
    private fun handleError(msg: String?, error: Throwable?) {
        requireView().findViewById<View>(R.id.progress).gone()
        showAlert(getString(R.string.error_message), error = true)
    }

    /**
     * Shows the spinner while the session request runs.
     */
    private fun handleLoading() {
        requireView().findViewById<View>(R.id.progress).visible()
    }

    /**
     * Decides from the session configuration whether the installments method is listed; the params
     * argument is unused.
     */
    private fun handleAvailableProducts(
        @Suppress("UNUSED_PARAMETER") paymentParams: PaymentParams,
        it: CheckoutSession
    ) {

        val availableProducts = it.configuration?.availableProducts!!
        Log.e("tabbyproducts", availableProducts.toJson().toString())

        // No products, or no "installments" key, keeps the installments method out of the list, as
        // in the observer.
        if (availableProducts.isEmpty() || !availableProducts.containsKey("installments")) {

            // Tabby offers no installments: hide the Tabby installments method
            val paymentMethods: MutableList<PaymentMethod> = mutableListOf<PaymentMethod>()
            for (paymentMethods12 in shippingMethodsResponse?.paymentMethods!!) {
                if (paymentMethods12.code == "tabby_installments") {
                    continue
                }
                paymentMethods.add(paymentMethods12)
            }
            setAdapter(paymentMethods)
            requireView().findViewById<View>(R.id.progress).gone()

        } else {
            // Recorded so that later row clicks keep the full list instead of filtering it again.
            isTabbyInstallmentsAvailable = true
            shippingMethodsResponse?.paymentMethods?.run {
                setAdapter(this)
            }
            requireView().findViewById<View>(R.id.progress).gone()
        }

    }

}
