/*
 * Shows the shipping address as read-only rows. When the view is created it sets the screen title
 * and asks AddressViewModel for the cart, then fills the labelled rows from the first customer
 * address once the cart arrives.
 */
package com.elnotor.mom.ui.cart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.elnotor.mom.R
import com.elnotor.mom.ui.custom.HorizontalLabelView
import com.elnotor.mom.utils.handleResponse
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AddressFragment :Hilt_AddressFragment(R.layout.address_fragment) {

    private val viewModel by viewModels<AddressViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        // Observing after the request has started still works, because LiveData hands a new
        // observer its latest value.
        attachObserver()
    }

    private fun attachObserver() {
        handleResponse(viewModel.cartLiveData) {
            // Only the first saved address is shown; if addresses is null or empty, no row is
            // filled.
            it.customer.addresses?.firstOrNull()?.let { cartAddress ->
                requireView().findViewById<HorizontalLabelView>(R.id.hlvFirstName)
                    .tvValue.text = cartAddress.firstname
                requireView().findViewById<HorizontalLabelView>(R.id.hlvLastName)
                    .tvValue.text = cartAddress.lastname
                requireView().findViewById<HorizontalLabelView>(R.id.hlvStreet)
                    .tvValue.text = cartAddress.street.joinToString ( "," )
                requireView().findViewById<HorizontalLabelView>(R.id.hlvCity)
                    .tvValue.text = cartAddress.city
                requireView().findViewById<HorizontalLabelView>(R.id.hlvEmail)
                    .tvValue.text = it.customer.email
                requireView().findViewById<HorizontalLabelView>(R.id.hlvTelephone)
                    .tvValue.text = cartAddress.telephone
            }

        }
    }

    private fun initUi() {
        requireActivity().title = getString(R.string.shipping_address)
        viewModel.getCart()
    }
}
