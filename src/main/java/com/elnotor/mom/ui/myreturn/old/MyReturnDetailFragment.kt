/*
 * Shows one return request and lets the user comment on it. onCreate parses the JSON nav argument
 * and keeps only its entityId in returnsID. onViewCreated sets up the comment form, attaches
 * observers to two view-model LiveData streams, then requests the details. Each details response
 * reveals the scroll layout and has setData fill the title, the request text, the address and two
 * lists. A successful comment clears the field and requests the details again, so the comment list
 * is rebuilt from the new response.
 */
package com.elnotor.mom.ui.myreturn.old

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.vvalidator.form
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.AddReturnCommentRequest
import com.elnotor.mom.data.model.response.return_items.GetReturnDetailsResponse
import com.elnotor.mom.data.model.response.return_items.ReturnItemsData
import com.elnotor.mom.data.model.response.return_items.ShippingAddressX
import com.elnotor.mom.ui.cart.PaymentSelectionViewModel
import com.elnotor.mom.ui.myreturn.old.adapters.ReturnAdapterItem
import com.elnotor.mom.ui.myreturn.old.adapters.ReturnCommentsAdapterItem
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter

@AndroidEntryPoint(Fragment::class)
class MyReturnDetailFragment : Hilt_MyReturnDetailFragment(R.layout.my_return_details_fragment) {
    /**
     * Latest details from the observer. setData reads it and does nothing while it is null.
     */
    private var returnDetailsResponse: GetReturnDetailsResponse? = null
    val paymentSelectionViewModel by viewModels<PaymentSelectionViewModel>()
    private val extras by navArgs<MyReturnDetailFragmentArgs>()
    /**
     * Each request in this fragment is keyed by this value and is skipped while it is null.
     */
    var returnsID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectedReturnDetails = extras.selectedReturnDetails
        val gson: Gson = Gson()
        // Gson maps the argument string onto ReturnItemsData, and only entityId is used after
        // this.
        val data =
            gson.fromJson(selectedReturnDetails, ReturnItemsData::class.java)
        this.returnsID = data?.entityId.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // attachObserver and initUi call requireView, so they must run here, after the view
        // exists, and not in onCreate.
        attachObserver()
        returnsID?.let {
            paymentSelectionViewModel.getReturnDetails(it)
        }
    }

    private fun initUi() {
        // Under vvalidator, the submitWith block runs only when every rule passes, so an empty
        // comment never reaches the view model.
        val form = form {
            val tilComment: TextInputLayout = requireView().findViewById(R.id.tilComment);

            inputLayout(tilComment) {
                isNotEmpty().description(R.string.please_add_comment)
            }

            val submitComment: AppCompatButton = requireView().findViewById(R.id.submitComment)
            submitWith(submitComment) {
                // If there is no return ID, the tap passes validation but sends nothing.
                returnsID?.let {
                    val etComment: TextInputEditText = requireView().findViewById(R.id.etComment)
                    paymentSelectionViewModel.addReturnComment(
                        it,
                        AddReturnCommentRequest(
                            comment = etComment.stringText()
                        )
                    )
                }
            }
        }

        form.unsetErrorOnType()

    }

    private fun attachObserver() {
        // The same progress view is passed to both observers, so loading the details and posting a
        // comment share one indicator.
        handleResponse(this, paymentSelectionViewModel.getReturnDetailsLiveData,
            requireView().findViewById(R.id.progress)
        ) {
            val llMainView: NestedScrollView = requireView().findViewById(R.id.itemsListLayout)
            llMainView.visible()
            this.returnDetailsResponse = it
            setData()
        }

        handleResponse(this, paymentSelectionViewModel.addReturnCommentLiveData,
            requireView().findViewById(R.id.progress)
        ) {
            // After the alert, the field is cleared and the details are fetched again, so the new
            // comment appears through the first observer.
            showAlert(it.message)
            val etComment: TextInputEditText = requireView().findViewById(R.id.etComment)
            etComment.setText("")
            returnsID?.let {
                paymentSelectionViewModel.getReturnDetails(it)
            }
        }
    }

    private fun setData() {
        // The local val shadows the nullable property, so the code below works with a non-null
        // snapshot.
        val returnDetailsResponse = returnDetailsResponse ?: return
        returnDetailsResponse.status?.let {
            val tvTitle: AppCompatTextView = requireView().findViewById(R.id.tvTitle)
            tvTitle.text = it;
        }

        val tvRequestInfo: AppCompatTextView = requireView().findViewById(R.id.tvRequestInfo)
        // This gives four lines, with no newline after the last. Both email lines print
        // customerCustomEmail.
        tvRequestInfo.text = buildString {
            appendLine("ID: ${returnDetailsResponse.incrementId}")
            appendLine("Order ID: ${returnDetailsResponse.orderIncrementId}")
            appendLine("Email: ${returnDetailsResponse.customerCustomEmail}")
            append("Contact Email Address: ${returnDetailsResponse.customerCustomEmail}")
        }

        // Only the first shipping address is shown. A null or empty list leaves the address text
        // as it was.
        returnDetailsResponse.extensionAttributes?.let { extensionAttributes ->
            extensionAttributes.shippingAddress?.let { shippingAddressNotNull ->
                shippingAddressNotNull.getOrNull(0)?.let { address ->
                    val tvShippingAddress: AppCompatTextView =
                        requireView().findViewById(R.id.tvShippingAddress)
                    tvShippingAddress.text = getFormattedAddress(address)
                }
            }
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvReturnItems)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Each item also gets the list size. With three items, each is built as
            // ReturnAdapterItem(item, 3). Null items give the adapter a null list.
            adapter = FlexibleAdapter(returnDetailsResponse.items?.toList()
                ?.let { items -> items.map { ReturnAdapterItem(it, items.size) } })
        }


        val returnCommentsRecyclerView = requireView().findViewById<RecyclerView>(R.id.rvComments)
        returnCommentsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // A new adapter is set on each setData call, so a refetch replaces the old comment
            // rows and adds nothing to them.
            adapter =
                FlexibleAdapter(returnDetailsResponse.comments?.toList()
                    ?.map { ReturnCommentsAdapterItem(it) })
        }
    }

    // A missing or null country code falls back to "+971".
    private fun getFormattedAddress(address: ShippingAddressX): String {
        // With region "R", country "C", no country_code attribute and telephone "555", the value
        // is null, which becomes "null" and then "+971". The result is "R\nC\nMobile: +971 555".
        return "${address.region}\n${address.country}" + "\nMobile: ${
            address.customAttributes?.find {
                it.attributeCode == "country_code"
            }?.value.toString().replace("null", "+971")
        } ${address.telephone}"
    }
}
