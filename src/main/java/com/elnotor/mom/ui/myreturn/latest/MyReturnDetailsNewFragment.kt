/*
 * Shows one return request's details and lets the user post comments on it. onCreate parses the
 * JSON navigation argument into ReturnItemsData only to get its entity id as returnsID.
 * onViewCreated builds the comment form, subscribes to the view model's two LiveData streams, then
 * requests the details. Each details response is stored in returnDetailsResponse and drawn by
 * setData. A successful comment post shows the server message, clears the input and requests the
 * details again, so the comment list is rebuilt with the new entry.
 */
package com.elnotor.mom.ui.myreturn.latest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.vvalidator.form
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.AddReturnCommentRequest
import com.elnotor.mom.data.model.response.BaseResponse
import com.elnotor.mom.data.model.response.return_items.GetReturnDetailsResponse
import com.elnotor.mom.data.model.response.return_items.ReturnItemsData
import com.elnotor.mom.data.model.response.return_items.ShippingAddressX
import com.elnotor.mom.ui.cart.PaymentSelectionViewModel
import com.elnotor.mom.ui.myreturn.latest.adapters.ReturnAdapterNewItem
import com.elnotor.mom.ui.myreturn.old.adapters.ReturnCommentsAdapterItem
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import kotlinx.android.synthetic.main.my_return_details_new_fragment.*

@AndroidEntryPoint(Fragment::class)
class MyReturnDetailsNewFragment : Hilt_MyReturnDetailsNewFragment(R.layout.my_return_details_new_fragment) {

    var returnsID: String? = null
    val paymentSelectionViewModel by viewModels<PaymentSelectionViewModel>()
    private val extras: MyReturnDetailsNewFragmentArgs by navArgs()
    private var returnDetailsResponse : GetReturnDetailsResponse? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val returnDetails = extras.selectedReturnDetails
        val gson = Gson()
        val selectedReturnDetails: ReturnItemsData? = gson.fromJson(returnDetails, ReturnItemsData::class.java)
        returnsID = selectedReturnDetails?.entityId.toString()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // Observers are attached before the first request so its response is handled by this view.
        attachObserver()
        returnsID?.let {
            paymentSelectionViewModel.getReturnDetails(it)
        }
    }

    private fun initUi() {
        form {
            inputLayout(tilComment) {
                // The submit block runs only when the comment field is non-empty; otherwise the
                // layout shows the please_add_comment error.
                isNotEmpty().description(R.string.please_add_comment)
            }
            submitWith(submitComment) {
                returnsID?.let {
                    paymentSelectionViewModel.addReturnComment(it, AddReturnCommentRequest(etComment.stringText()))
                }
            }
        }.unsetErrorOnType()
    }

    private fun attachObserver() {
        handleResponse(paymentSelectionViewModel.getReturnDetailsLiveData, progress) { it: GetReturnDetailsResponse ->
            itemsListLayout.visible()
            returnDetailsResponse = it
            setData()
        }

        handleResponse(paymentSelectionViewModel.addReturnCommentLiveData, progress) { it: BaseResponse ->
            showAlert(it.message)
            // Clearing the field and reloading the details both run after a successful post, so
            // the rebuilt rvComments includes the new comment.
            etComment.setText("")
            returnsID?.let {
                paymentSelectionViewModel.getReturnDetails(it)
            }
        }
    }

    private fun setData() {
        returnDetailsResponse?.let { response ->
            response.extensionAttributes.statusLabel?.let {
                tvTitle.text = it
            }
            val returnDetails = response
            tvRequestInfo.text =
                "Return ID: ${returnDetails.incrementId}\n" +
                        "Order ID: ${returnDetails.orderIncrementId}\n" +
                        "Email: ${returnDetails.customerCustomEmail}\n" +
                        "Contact Email Address: ${returnDetails.customerCustomEmail}"
            // Only the first shipping address is shown; with a null or empty list the text view
            // keeps its previous text.
            response.extensionAttributes?.shippingAddress?.getOrNull(0)?.let { shippingAddress ->
                tvShippingAddress.text =
                    shippingAddress.getFormattedAddress()
            }

            rvReturnItems.run {
                layoutManager = LinearLayoutManager(context)
                // Every row receives the total item count, so three returned items each become a
                // ReturnAdapterNewItem built with 3.
                adapter = FlexibleAdapter(returnDetails.items?.toList()?.let { items ->
                    items.map {
                        ReturnAdapterNewItem(
                            it,
                            items.size
                        )
                    }
                })
            }
            // Both adapters are created anew on every details response, so a reload replaces the
            // lists instead of appending to them.
            rvComments.run {
                layoutManager = LinearLayoutManager(context)
                adapter = FlexibleAdapter(returnDetails.comments?.toList()?.map {
                    ReturnCommentsAdapterItem(
                        it
                    )
                })
            }
        }
    }


    // Builds region, country and a mobile line. The dial code comes from the custom attribute
    // "country_code". If that attribute is missing, "+971" is used. Any "null" text inside the
    // value is also replaced by "+971". For example, with no attribute and telephone 501234567,
    // the last line reads "Mobile: +971 501234567".
    private fun ShippingAddressX.getFormattedAddress(): String {
        return (region + "\n" +
                country + "\n" +
                "Mobile: ${customAttributes?.firstOrNull { it.attributeCode == "country_code" }?.value?.toString()?.replace("null", "+971") ?: "+971" } ${telephone}")
    }
}
