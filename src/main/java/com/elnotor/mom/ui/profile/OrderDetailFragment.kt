/*
 * Shows one order's details: the order passed as JSON in the navigation arguments only supplies
 * its ID, and the full order is then fetched through OrderDetailsViewModel. Three LiveData streams
 * drive the screen: the details response stores the order in myOrders and fills the totals,
 * address, shipping method, payment and item list; the cancel response leaves the screen; and the
 * reorder response shows a message and refreshes the cart. The cancel, buy-again and return-items
 * buttons start those flows. Views and observers are wired in onViewCreated before the details
 * request starts.
 */
package com.elnotor.mom.ui.profile

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.CancelOrderRequest
import com.elnotor.mom.data.model.response.MyOrders
import com.elnotor.mom.data.model.response.ShippingAssignment
import com.elnotor.mom.data.model.response.ShippingDetails
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.HomeViewModel
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.profile.adapter.OrderDetailAdapterItem
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.roundOff
import com.elnotor.mom.utils.setSize
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import net.kibotu.resourceextension.resString

/**
 * Hilt entry point, so the view models below can be injected; the layout resource goes to the base
 * constructor.
 */
@AndroidEntryPoint(Fragment::class)
class OrderDetailFragment : Hilt_OrderDetailFragment(R.layout.order_detail_fragment) {

    /**
     * Order ID taken from the navigation argument; it is used for fetching, reordering and opening
     * returns.
     */
    private var ordersID: String? = null
    /**
     * True only between a buy-again tap and the next reorder response, so a LiveData value
     * redelivered after the view is recreated does not repeat the alert and cart refresh.
     */
    private var isFromClick = false
    internal val viewModel: OrderDetailsViewModel by viewModels()
    /**
     * Full order from the last details response; it stays null until then, and setData and the
     * cancel dialog both read it.
     */
    internal var myOrders: MyOrders? = null
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Carries the chosen order as a JSON string in selectedOrderDetails.
     */
    private val extras: OrderDetailFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectedOrderDetails = extras.selectedOrderDetails
        val gson = Gson()
        // Only entityId is kept from this parsed order. If parsing yields null, toString stores
        // the text null, so ordersID is not null after this.
        val orders: MyOrders? = gson.fromJson(selectedOrderDetails, MyOrders::class.java)
        ordersID = orders?.entityId.toString()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? HomeActivity)?.showBackWithTitle(R.string.order_details.resString, false)
        initUi()
        initScreenViewEvents()
        // Observers are attached first, then the details request starts with the stored ID.
        attachObserver()
        ordersID?.let {
            viewModel.getOrderDetails(it)
        }
    }
    private fun initScreenViewEvents() {
        // The page view is sent twice, once through each of the two pageViewEvent overloads.
        TrackEventsUtils.pageViewEvent("bp4v24", "OrderDetails")
        TrackEventsUtils.pageViewEvent("PageView", "OrderDetails", requireContext(), true)
    }

    private fun attachObserver() {
        // On success the block reveals the items layout, stores the order and renders it; all
        // three handlers share the same progress view.
        handleResponse(this, viewModel.orderDetailsLiveData, requireView().findViewById<View>(R.id.progress)) {
            requireView().findViewById<NestedScrollView>(R.id.itemsListLayout).visible()
            myOrders = it
            setData()
        }
        handleResponse(this, viewModel.cancelOrderLiveData, requireView().findViewById<View>(R.id.progress)) {
            // A successful cancel leaves this screen by popping the back stack.
            findNavController().popBackStack()
        }
        handleResponse(this, viewModel.reorderLiveData, requireView().findViewById<View>(R.id.progress)) {
            if (isFromClick) {
                showAlert(getString(R.string.reorder_msg))
                homeViewModel.checkCart()
            }
            // The flag is cleared on every reorder response, whether or not it came from a tap.
            isFromClick = false
        }
    }

    private fun initUi() {
        requireView().findViewById<AppCompatButton>(R.id.btCancelOrder).setOnClickListener {
            showCancelOrderConfirmation()
        }
        requireView().findViewById<AppCompatButton>(R.id.btBuyAgain).setOnClickListener {
            ordersID?.let {
                // The flag is set right after the request is sent, and the reorder observer reads
                // it.
                viewModel.reorder(it)
                isFromClick = true
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.btReturnItems).setOnClickListener {
            ordersID?.let {
                (requireActivity() as HomeActivity).activityNavController.navigate(OrderDetailFragmentDirections.orderDetailToReturnItemsNew(it))
            }
        }
    }

    private fun setData() {
        // The cancel button's visibility changes only when both status and cancelAvailable are
        // present; otherwise it keeps its layout state.
        myOrders?.takeIf { order ->
            order.status != null && order.extensionAttributes?.cancelAvailable != null
        }?.let {
            requireView().findViewById<AppCompatButton>(R.id.btCancelOrder).visible(it.extensionAttributes?.cancelAvailable!!)
        }
        requireView().findViewById<AppCompatTextView>(R.id.orderNumber).text = myOrders?.incrementId.toString()
        requireView().findViewById<AppCompatTextView>(R.id.tvOrderDate).text =
            MSUtils.getDate(requireContext(), myOrders?.createdAt, "yyyy-MM-dd", "dd/MM/yyyy")
        myOrders?.apply {
            // Money lines are filled only when a currency code exists; each shows the code and
            // then the rounded amount, and a null amount shows 0.00.
            baseCurrencyCode?.let { currencyCode ->
                requireView().findViewById<AppCompatTextView>(R.id.tvSubTotal).text = "$currencyCode ${baseSubtotalInclTax?.roundOff() ?: "0.00"}"
                // The discount row is hidden for null or exactly 0.0.
                if (baseDiscountAmount == null || baseDiscountAmount == 0.0) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvDiscountCodeTitle).gone()
                    requireView().findViewById<AppCompatTextView>(R.id.tvDiscountCode).gone()
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tvDiscountCode).text = "$currencyCode ${baseDiscountAmount?.roundOff() ?: "0.00"}"
                    requireView().findViewById<AppCompatTextView>(R.id.tvDiscountCodeTitle).visible()
                    requireView().findViewById<AppCompatTextView>(R.id.tvDiscountCode).visible()
                }

                requireView().findViewById<AppCompatTextView>(R.id.tvStvShipping).text = "$currencyCode ${baseShippingInclTax?.roundOff() ?: "0.00"}"
                // Store credit arrives as text and is hidden for null or exactly "0"; otherwise it
                // shows the code, a space, a minus sign and the rounded value.
                if (extensionAttributes?.appliedStoreCredit == null || myOrders?.extensionAttributes?.appliedStoreCredit == "0") {
                    requireView().findViewById<AppCompatTextView>(R.id.tvStoreCreditTitle).gone()
                    requireView().findViewById<AppCompatTextView>(R.id.tvStoreCredit).gone()
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tvStoreCredit).text =
                        "$currencyCode -${myOrders?.extensionAttributes?.appliedStoreCredit?.roundOff() ?: "0.00"}"

                    requireView().findViewById<AppCompatTextView>(R.id.tvStoreCreditTitle).visible()
                    requireView().findViewById<AppCompatTextView>(R.id.tvStoreCredit).visible()
                }
                // The cash-on-delivery row is hidden for null or exactly 0.0.
                if (extensionAttributes?.cashOnDeliveryFee == null || myOrders?.extensionAttributes?.cashOnDeliveryFee == 0.0) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvCodFeeTitle).gone()
                    requireView().findViewById<AppCompatTextView>(R.id.tvCodFee).gone()
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tvCodFee).text =
                        "$currencyCode ${myOrders?.extensionAttributes?.cashOnDeliveryFee?.roundOff() ?: "0.00"}"

                    requireView().findViewById<AppCompatTextView>(R.id.tvCodFeeTitle).visible()
                    requireView().findViewById<AppCompatTextView>(R.id.tvCodFee).visible()
                }
                requireView().findViewById<AppCompatTextView>(R.id.tvGrandTotal).text =
                    "$currencyCode ${baseGrandTotal?.roundOff() ?: "0.00"}"
            }
        }

        myOrders?.extensionAttributes?.apply {
            // The return button follows returnAvailable directly.
            requireView().findViewById<AppCompatButton>(R.id.btReturnItems).visible(this.returnAvailable)
            // Only the first shipping assignment supplies the address.
            shippingAssignments?.takeIf {
                it.isNotEmpty()
            }?.get(0)?.shipping?.address?.let { address ->
                val street = address.street.getOrNull(0)
                // A second street line is added after a comma when present: ["12 Main St", "Apt
                // 4"] gives "12 Main St, Apt 4", and a single line gives "12 Main St".
                val street2 = address.street.takeIf { it.size > 1 }?.let { ", ${it[1]}" } ?: ""
                // Three lines: the name, the street, then city and region with the mobile number;
                // countryCode comes from extensionAttributes and is left blank when null.
                val shippingAddress = "${address.firstname} ${address.lastname}\n" +
                        "$street$street2\n" +
                        "${address.city}, ${address.region}\nMobile: ${countryCode ?: ""} ${address.telephone}"
                requireView().findViewById<AppCompatTextView>(R.id.tvShippingAddress).text = shippingAddress
            }
            // Only this exact method code reads as home delivery; any other code, or no assignment
            // at all, shows click and collect.
            if (myOrders?.extensionAttributes?.shippingAssignments?.getOrNull(0)?.shipping?.method == "homedelivery_homedelivery"
            ) {
                requireView().findViewById<AppCompatTextView>(R.id.tvShippingMethod).text = getString(R.string.home_delivery)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvShippingMethod).text = getString(R.string.click_and_collect)
            }
        }

        myOrders?.extensionAttributes?.paymentAdditionalInfo?.forEach {
            Log.e("payment", it.toString())
            // Only these two keys are used and others are ignored; a repeated key leaves its last
            // value shown, and the note appears only when instructions exist.
            if (it.key == "method_title") {
                requireView().findViewById<AppCompatTextView>(R.id.tvPaymentMethod).text = it.value
            } else if (it.key == "instructions") {
                requireView().findViewById<AppCompatTextView>(R.id.tvPaymentMethodNote).text = it.value
                requireView().findViewById<AppCompatTextView>(R.id.tvPaymentMethodNote).visible()
            }
        }
        // Only the first shipping and delivered entries are passed, and the order status falls
        // back to the new-order string.
        myOrders?.extensionAttributes?.apply {
            setNewProducts(
                shippingAssignments?.filterNotNull(),
                shippingDetails?.firstOrNull(),
                deliveredDetails?.firstOrNull(),
                myOrders?.orderStatus ?: R.string.new_order.resString
            )
        }
    }
    private fun setNewProducts(
        itemsList: List<ShippingAssignment>?,
        shippingDetails: ShippingDetails?,
        deliveredDetails: ShippingDetails?,
        orderStatus: String
    ) {
        // filterNotNull keeps the original references, so these statuses are written onto the
        // assignments held in myOrders, which the adapter item receives.
        itemsList?.forEach { shippingAssignmentItems ->
            if (shippingDetails == null && deliveredDetails == null) {
                shippingAssignmentItems.status = orderStatus
                return@forEach
            }
            // Matching uses only the first item's sku; a null sku matches only detail entries
            // whose sku is also null.
            val sku = shippingAssignmentItems.items.firstOrNull()?.sku
            // Delivered takes priority: an sku A1 listed in both sets ends as Delivered.
            deliveredDetails?.itemDetail?.firstOrNull { it.sku == sku }?.let {
                shippingAssignmentItems.status = "Delivered"
                return@forEach
            }
            shippingDetails?.itemDetail?.firstOrNull { it.sku == sku }?.let {
                // Shipped never overwrites an existing non-blank status.
                if (shippingAssignmentItems.status.isNullOrBlank()) {
                    shippingAssignmentItems.status = "Shipped"
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvOrderList).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // setData can run again when the details LiveData redelivers, so the decoration is
            // added only once to keep offsets from stacking.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    FlexibleItemDecoration(context).withRightEdge(true).withOffset(8)
                )
            }
            // A single adapter item, built from an empty placeholder assignment and the order
            adapter = FlexibleAdapter(arrayListOf(ShippingAssignment(ArrayList(), null)).map { OrderDetailAdapterItem(it, myOrders) })
        }
    }
    private fun showCancelOrderConfirmation() {
        CommonDialog(requireActivity()).apply {
            confirmClick {
                dismissDialog()
                // Uses the entityId from myOrders rather than ordersID, with a fixed reason; the
                // cancelOrderLiveData observer handles the result.
                viewModel.cancelOrders(myOrders?.entityId.toString(), CancelOrderRequest("User cancelled", ""))
            }
            cancelClick {
                dismissDialog()
            }
            setMessage(getString(R.string.order_delete_dialog_text))
            setCancelButtonText(getString(R.string.cancel))
            setConfirmButtonText(getString(R.string.text_confirm))
        }.create().apply {
            setSize(requireActivity())
            // Not cancelable, so only the two buttons close the dialog.
            setCancelable(false)
            show()
        }
    }

}
