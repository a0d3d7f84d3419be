/*
 * Fills a profile edit form from the address data of EditAddressViewModel. onViewCreated gives the
 * prefix dropdown its choices, subscribes to the address LiveData through handleResponse, and then
 * asks the view model for addresses. Each AddressResponse given to the handleResponse block is
 * kept in profileObject and copied into the first name, prefix, last name, country code and email
 * inputs. Every lookup uses requireView, which throws before the view exists, so they all run from
 * onViewCreated onward.
 */
package com.elnotor.mom.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.data.model.response.CustomAttribute
import com.elnotor.mom.ui.cart.EditAddressViewModel
import com.elnotor.mom.ui.cart.adapter.PrefixAdapter
import com.elnotor.mom.utils.handleResponse
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment(R.layout.fragment_edit_profile) {

    private val viewModel: EditAddressViewModel by viewModels()

    /**
     * Holds the last AddressResponse given to the observer block; it stays null until the first
     * one arrives.
     */
    var profileObject: AddressResponse? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPrefix()
        attachObserver()
        viewModel.getAllAddress()
    }

    private fun attachObserver() {
        handleResponse(viewModel.addressLiveData, requireView().findViewById<ProgressBar>(R.id.progress)) {
            profileObject = it
            requireView().findViewById<TextInputEditText>(R.id.etFirstName)?.setText(it.firstname)
            requireView().findViewById<MaterialAutoCompleteTextView>(R.id.tiePrefix)?.setText(it.prefix)
            requireView().findViewById<TextInputEditText>(R.id.etLastName)?.setText(it.lastname)
            // Takes the first custom attribute whose code is "phone_number_country_code". If the
            // list is null or nothing matches, null is passed to setText, which leaves the field
            // empty.
            requireView().findViewById<TextInputEditText>(R.id.etCountryCode)?.setText(it.customAttributes?.filter { attribute: CustomAttribute -> attribute.attributeCode == "phone_number_country_code" }?.firstOrNull()?.value?.toString())
            requireView().findViewById<TextInputEditText>(R.id.etEmail)?.setText(it.email)
        }
    }

    private fun setPrefix() {
        requireView().findViewById<MaterialAutoCompleteTextView>(R.id.tiePrefix).setAdapter(
            PrefixAdapter(
                requireContext(),
                requireContext().resources.getStringArray(R.array.name_prefix).toList()
            )
        )
    }

}
