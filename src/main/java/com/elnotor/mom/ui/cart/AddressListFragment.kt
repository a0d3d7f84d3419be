/*
 * Shows the customer's saved addresses in a list and lets the user pick, edit, add, delete or mark
 * one as default shipping. In the cart, checkout and return flows it also turns the picked address
 * into a shipping estimate. Navigation arguments and the previous back-stack entry set the mode
 * flags in onCreate. onViewCreated then builds the list and buttons before it registers the
 * address observer. The loaded AddressResponse in customerAddress is the shared state: delete and
 * set-as-default change it in place, and callAddressUpdate sends all of it back through the view
 * model. The continue button sends the address at selectedPos to the estimate request, whose
 * result either goes back to the calling screen or moves on to the shipping method screen.
 */
package com.elnotor.mom.ui.cart

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.elnotor.mom.R
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.request.AddAddressRequest
import com.elnotor.mom.data.model.request.CustomAttribute
import com.elnotor.mom.data.model.request.CustomerDetails
import com.elnotor.mom.data.model.request.EstimateAddress
import com.elnotor.mom.data.model.request.EstimateShippingAddress
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.adapter.AddressListAdapter
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.utils.*
import com.elnotor.mom.ui.core.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import net.kibotu.resourceextension.resString
import org.json.JSONObject

@AndroidEntryPoint(BaseFragment::class)
class AddressListFragment : Hilt_AddressListFragment(R.layout.saved_addresses_fragment) {

    private lateinit var addressListAdapter: AddressListAdapter
    private val viewModel: EditAddressViewModel by viewModels()
    /**
     * Holds the last loaded address book. It is null until the first address response arrives, so
     * the edit, add and update paths pass along whatever this holds at that moment.
     */
    var customerAddress: AddressResponse? = null
    /**
     * Position of the chosen row in customerAddress.addresses, with -1 meaning nothing is chosen.
     * Because it is an instance field, it survives view recreation while the fragment instance
     * lives.
     */
    private var selectedPos = -1
    private var isFromCheckout = false
    private var isFromCreateReturn = false

    private val args: AddressListFragmentArgs by navArgs()
    /**
     * True only when the screen directly before this one on the back stack is labelled
     * cart_list_fragment.
     */
    private var fromCartList = false
    private var isFromMyAccount = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromCheckout = args.isFromCheckout
        isFromCreateReturn = args.isFromCreateReturn
        // This is worked out once in onCreate, from whichever back-stack entry sits below this
        // destination at that moment.
        fromCartList =
            findNavController().previousBackStackEntry?.destination?.label == "cart_list_fragment"

        isFromMyAccount = args.isFromMyAccount
        Log.e("isFromMyAccount", isFromMyAccount.toString())
    }

    override fun onResume() {
        super.onResume()

        // Both branches set the same title and differ only in the boolean: it is false for the
        // my-account and create-return modes and true otherwise.
        if (isFromMyAccount||isFromCreateReturn) {
            (requireActivity() as? HomeActivity)?.showBackWithTitle(
                R.string.my_address_book.resString, false
            )
        } else {
            (requireActivity() as? HomeActivity)?.showBackWithTitle(
                R.string.my_address_book.resString,
                true
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must run before attachObserver, because the response handler writes to
        // addressListAdapter, which is lateinit and only assigned in initUi.
        initUi()
        initScreenViewEvents()
        attachObserver()
        (requireActivity() as? HomeActivity)?.hideShowBottomBar(false)
    }

    /*
     * initScreenViewEvents
     * */
    private fun initScreenViewEvents() {
        // The page-view events are sent only in the cart-list mode, once per view creation.
        if (fromCartList) {
            TrackEventsUtils.pageViewEvent("bp4v24", "CheckoutAddress")
            TrackEventsUtils.pageViewEvent("PageView", "CheckoutAddress", requireContext(), true)
        }
    }

    /*
     * attachObserver
     * */
    private fun attachObserver() {
        // The progress view is passed so that handleResponse can drive it, and the lambda runs
        // with the loaded AddressResponse.
        handleResponse(
            viewModel.addressLiveData,
            requireView().findViewById(R.id.progress)
        ) {
            customerAddress = it
            // Preselect the first default billing or shipping address, if any
            it.addresses?.withIndex()?.find { indexedAddress->
                indexedAddress.value.defaultBilling || indexedAddress.value.defaultShipping
            }?.let { found -> selectedPos = found.index }

            // When addresses is null, the adapter keeps whatever data it already had, and only the
            // empty view reacts.
            it.addresses?.let { address ->
                addressListAdapter.selectedPos = selectedPos
                addressListAdapter.setData(address)
            }
            //address view
            TrackEventsUtils.checkOutViewAddress("daop7j", customerAddress)
            TrackEventsUtils.checkOutViewAddress(
                "CheckoutAddress",
                customerAddress,
                requireContext(),
                true
            )
            // The empty view is tied to whether addresses is null or empty, so a list with one or
            // more entries hides it.
            requireView().findViewById<AppCompatTextView>(R.id.empty_view).visible(it.addresses.isNullOrEmpty())
        }
    }

    /*
     * initUi
     * */
    private fun initUi() {

        // The continue button is shown only in the cart-list, checkout and create-return modes;
        // otherwise it keeps the visibility from the layout. Cart-list mode wins the label choice
        // even if another flag is also set.
        if (fromCartList || isFromCheckout || isFromCreateReturn) {
            requireView().findViewById<MaterialButton>(R.id.btnContinue).visible()
            if (fromCartList)
                requireView().findViewById<MaterialButton>(R.id.btnContinue).text =
                    R.string.continue_to_payment.resString
            else
                requireView().findViewById<MaterialButton>(R.id.btnContinue).text =
                    R.string.text_confirm.resString
        }

        // The load starts here, before the adapter exists. Its result is only handled once
        // attachObserver registers after initUi.
        viewModel.getAllAddress()

        // Set the RecyclerView adapter
        addressListAdapter = AddressListAdapter(requireActivity(), fromCartList || isFromCheckout||isFromCreateReturn)
        // This only applies when the view is recreated on the same fragment instance. A fresh
        // instance starts at -1, so this block is skipped.
        if(selectedPos > -1) {
            addressListAdapter.selectedPos = selectedPos
            addressListAdapter.notifyItemChanged(selectedPos)
        }
        addressListAdapter.setClickListener(object : AddressListAdapter.OnItemClickListener {
            // A null position is ignored, which leaves the previous selection in place.
            override fun onItemClick(selectedPosition: Int?) {
                selectedPosition?.let {
                    selectedPos = it
                }
            }

            override fun onItemDelete(selectedPosition: Int?) {
                showAddressDeleteConfirmation(selectedPosition)
            }

            override fun onItemEdit(selectedPosition: Int?) {
                // The edit screen gets the whole address book plus the tapped position, not just
                // the single address.
                val bundle = bundleOf(
                    "data" to customerAddress, "position" to selectedPosition,
                    "isFromCheckout" to isFromCheckout, "fromCartList" to fromCartList
                )
                (requireActivity() as HomeActivity).activityNavController.navigate(
                    R.id.editAddressFragment, bundle
                )
            }

            // Every address is cleared first, so the toggle on the tapped one always ends at true.
            // For example, with A default and B tapped, A becomes false and B goes from false to
            // true. The changed list is then sent by callAddressUpdate.
            override fun onSetAsDefault(selectedPosition: Int?) {
                customerAddress?.addresses?.forEach { it.defaultShipping = false }
                customerAddress?.addresses?.get(selectedPosition!!)?.let {
                    it.defaultShipping = it.defaultShipping.not()
                }
                callAddressUpdate()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvSavedAddresses)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = addressListAdapter
        }

        // The add screen gets the current address book and the mode flags, but no position.
        requireView().findViewById<AppCompatTextView>(R.id.btAddNewAddress)?.setOnClickListener {
            val bundle = bundleOf(
                "data" to customerAddress, "isFromCheckout" to isFromCheckout,
                "fromCartList" to fromCartList
            )

            (requireActivity() as HomeActivity).activityNavController.navigate(
                R.id.addAddressFragment, bundle
            )

        }

        requireView().findViewById<MaterialButton>(R.id.btnContinue)?.setOnClickListener {
            // Without a chosen row the estimate is not requested, and an error alert asks the user
            // to select an address.
            if (selectedPos != -1)
                estimateShippingAddress(customerAddress, selectedPos)
            else
                showAlert(getString(R.string.select_address), getString(R.string.error), true)
        }
    }

    private fun estimateShippingAddress(address: AddressResponse?, selectedPos: Int) {
        // getOrNull makes an out-of-range position skip the request quietly. The observer below is
        // still registered.
        // Only one observer is kept, so a repeated tap does not handle one result several times.
        viewModel.estimateShippingLiveData.removeObservers(viewLifecycleOwner)
        // The email comes from the customer record rather than the address, falling back to an
        // empty string.
        address?.addresses?.getOrNull(selectedPos)?.let { addressResponse ->
            val estimateAddress = EstimateAddress(
                addressResponse.city,
                addressResponse.countryId,
                addressResponse.customerId!!,
                address.email ?: "",
                addressResponse.firstname,
                addressResponse.lastname,
                addressResponse.region.regionId.toString(),
                addressResponse.region.region,
                addressResponse.region.regionCode,
                addressResponse.regionId,
                1,
                addressResponse.street,
                addressResponse.telephone
            )
            val estimateShippingAddress = EstimateShippingAddress(estimateAddress)
            viewModel.getEstimateDelivery(estimateShippingAddress)
        }

        // The same live data serves every mode. What happens on success depends on isFromCheckout
        // first, then isFromCreateReturn, and otherwise it forwards to shipping methods.
        observe(viewModel.estimateShippingLiveData) {
            Log.e("estimateShipLiveData", it?.data.toString())
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<View>(R.id.progress).gone()
                    if (isFromCheckout) {
                        Log.e("estimateShipMethd", it.data.toString())
                        // In checkout mode the estimate and the chosen address are both set as
                        // navigation results before the pop. The address key is BILLING_ADDRESS or
                        // SHIPPING_ADDRESS, depending on the isEditBillingAddress argument.
                        setNavigationResult(it.data?.toJson(), "estimateShippingMethods")

                        if (args.isEditBillingAddress) {
                            setNavigationResult(
                                customerAddress?.addresses?.get(selectedPos)?.toJson(),
                                "BILLING_ADDRESS"
                            )
                        } else {
                            setNavigationResult(
                                customerAddress?.addresses?.get(selectedPos)?.toJson(),
                                "SHIPPING_ADDRESS"
                            )
                        }

                        findNavController().popBackStack()
                    } else if (isFromCreateReturn) {
                        setNavigationResult(
                            customerAddress?.addresses?.get(selectedPos)?.toJson(),
                            "PICKUP_ADDRESS"
                        )
                        findNavController().popBackStack()
                    } else {
                        // The billing address starts as the chosen one and is swapped only when
                        // that one is not default billing and some other address is. For example,
                        // picking B while A is default billing sends B as shipping and A as
                        // billing. If no address is default billing, B is sent as both.
                        val addressResponse = customerAddress?.addresses?.get(selectedPos)
                        var billingAddress: Addresse? =
                            customerAddress?.addresses?.get(selectedPos)
                        if (billingAddress?.defaultBilling == false) {
                            val billiAddress =
                                customerAddress?.addresses?.firstOrNull { p -> p.defaultBilling }
                            if (billiAddress != null) {
                                billingAddress = billiAddress
                            }
                        }

                        // The navigation action starts from this destination, so the check skips
                        // it whenever a different destination is already current.
                        if (findNavController().currentDestination?.id == R.id.addressListFragment) {
                            findNavController().navigate(
                                AddressListFragmentDirections.actionAddressListFragmentToShippingMethodFragment(
                                    it.data!!.toJson(),
                                    addressResponse?.toJson() ?: "",
                                    billingAddress?.toJson() ?: "",
                                    customerAddress?.email ?: "",
                                    null,
                                    null,
                                    false
                                )
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    requireView().findViewById<View>(R.id.progress).gone()
                    try {
                        // When the error body cannot be read as a JSON object with a message, the
                        // catch falls back to the generic error text.
                        val jsonObject = JSONObject(it.retrofitResponse?.errorBody()?.string())
                        val message = jsonObject.getString("message")
                        showAlert(message ?: "")
                        // Besides showing the message, the screen jumps to the cart only when
                        // parameters.is_active is the string "false".
                        if (jsonObject.has("parameters")
                            && jsonObject.getJSONObject("parameters")
                                .has("is_active") && jsonObject.getJSONObject("parameters")
                                .getString("is_active") == "false"

                        ) {
                            Log.e("GO_TO_CART", "going to cart")
                            findNavController().navigate(
                                AddressListFragmentDirections.actionAddressListFragmentToCartListFragment()
                            )
                        }

                    } catch (e: Exception) {
                        showAlert(getString(R.string.error_message))
                    }
                }

                Status.LOADING -> {
                    requireView().findViewById<View>(R.id.progress).visible()
                }

                // A consumed result only logs; the null case does nothing.
                Status.CONSUMMED -> {
                    Log.e("estimateShipLiveData ", "CONSUMMED")
                }

                null -> {}
            }
        }
    }

    private fun callAddressUpdate() {
        // Each phone attribute is sent only when it appears exactly once. singleOrNull gives null
        // for zero or several matches, and that attribute is then left out.
        val phoneNumber =
            customerAddress?.customAttributes?.filter { x -> x.attributeCode == "phone_number" }
                ?.singleOrNull()?.value?.toString()
        val phoneNumberCode =
            customerAddress?.customAttributes?.filter { x -> x.attributeCode == "phone_number_country_code" }
                ?.singleOrNull()?.value?.toString()
        // The list can end up with zero, one or two entries, depending on which phone attributes
        // were found.
        val customAttributes: ArrayList<CustomAttribute> = arrayListOf()
        phoneNumber?.let { customAttributes.add(CustomAttribute("phone_number", it)) }
        phoneNumberCode?.let { customAttributes.add(CustomAttribute("phone_number_country_code", it)) }
        // The request carries the full in-memory address list and customer fields. This is how
        // both delete and set-as-default reach the backend. If customerAddress is null, every
        // field taken from it is null.
        val customerDetails = CustomerDetails(
            customerAddress?.addresses,
            customAttributes,
            customerAddress?.email,
            customerAddress?.firstname,
            customerAddress?.lastname,
            customerAddress?.prefix,
            Integer.parseInt("13"),
            Integer.parseInt("7")
        )
        val request = AddAddressRequest(customerDetails)
        viewModel.addAddress(request)
    }


    private fun showAddressDeleteConfirmation(selectedPosition: Int?) {
        val dialog = CommonDialog(requireActivity()).apply {
            confirmClick {
                // Drops the selection when the selected row itself is deleted, and shifts it when a
                // row above it is deleted.
                if (selectedPos == selectedPosition) {
                    selectedPos = -1
                } else if (selectedPosition != null && selectedPosition < selectedPos) {
                    selectedPos -= 1
                }
                dismissDialog()
                // The address is removed from the in-memory list before the update request is
                // built, so callAddressUpdate sends the list without it. As a worked case, with
                // selectedPos at 3, deleting row 1 moves the selection to 2.
                customerAddress?.addresses?.removeAt(selectedPosition!!)
                callAddressUpdate()
            }

            cancelClick {
                dismissDialog()
            }

            setMessage(getString(R.string.text_delete_address_confirmation))
            setCancelButtonText(getString(R.string.cancel))
            setConfirmButtonText(getString(R.string.text_confirm))
        }.create()
        dialog.setSize(requireActivity())
        // The dialog is not cancelable, so it closes only through the confirm or cancel buttons,
        // and both call dismissDialog.
        dialog.setCancelable(false)
        dialog.show()
    }
}
