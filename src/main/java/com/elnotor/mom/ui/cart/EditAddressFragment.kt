/*
 * Edits one of the customer's saved addresses, from the address list and index passed in the
 * fragment arguments. The screen fills the form from that entry, asks the view model for
 * countries, and then chains the country, region and area spinners: each selection reloads the
 * next level. The observers and the selection callback update the shared fields selectCountry,
 * selectedRegion, selectedArea, countries and areas, and getCreateAddressObject reads them when
 * the form is submitted. A valid submit sends the customer's whole address list with the edited
 * entry replaced at its original index. The save result then closes the screen.
 */
package com.elnotor.mom.ui.cart

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.viewModels
import com.afollestad.vvalidator.form
import com.elnotor.mom.utils.Consts
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.AddAddressRequest
import com.elnotor.mom.data.model.request.CustomerDetails
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.data.model.response.AreaItem
import com.elnotor.mom.data.model.response.AvailableRegion
import com.elnotor.mom.data.model.response.CountryResponsesItem
import com.elnotor.mom.data.model.response.CustomAttribute
import com.elnotor.mom.data.model.response.Region
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.adapter.AreaAdapter
import com.elnotor.mom.ui.cart.adapter.CityAdapter
import com.elnotor.mom.ui.cart.adapter.CountryAdapter
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import com.elnotor.mom.ui.core.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * A Fragment class responsible for edit address
 */
@AndroidEntryPoint(BaseFragment::class)
class EditAddressFragment : Hilt_EditAddressFragment(R.layout.fragment_add_address),
    AdapterView.OnItemSelectedListener {

    /**
     * Country currently chosen in the country spinner. It starts as the first loaded country and
     * is replaced by the saved address's country once that is found in the list.
     */
    var selectCountry: CountryResponsesItem? = null
    private val viewModel: EditAddressViewModel by viewModels()
    private var customerAddress: AddressResponse? = null
    var selectedRegion: AvailableRegion? = null
    private var selectedAddress: Addresse? = null
    var selectedArea: AreaItem? = null
    /**
     * Index of the edited entry in customerAddress.addresses. getCreateAddressObject replaces the
     * entry at this same index.
     */
    private var addressposition = 0
    private var isFromCheckout: Boolean? = false
    private var fromCartList: Boolean? = false

    /**
     * Set from the country response and indexed by spinner position in onItemSelected, so its
     * order must match the country adapter's.
     */
    var countries: ArrayList<CountryResponsesItem> = arrayListOf()
    /**
     * Area list for the selected region, in the same order as the area adapter, so a spinner
     * position maps straight to an item.
     */
    var areas: ArrayList<AreaItem> = arrayListOf()

    /**
     * initUi runs first because it wires click listeners and the validation form on the inflated
     * view. The observers are attached before getCountry so that the country response has a
     * handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        customerAddress = arguments?.get("data") as AddressResponse?
        addressposition = arguments?.getInt("position")!!
        // getOrNull leaves selectedAddress null when the index is past the list end, so the form
        // then opens empty.
        selectedAddress = customerAddress?.addresses?.getOrNull(addressposition)
        // Bundle.getBoolean returns false for an absent key, so these flags are null only when
        // arguments itself is null.
        isFromCheckout = arguments?.getBoolean("isFromCheckout")
        fromCartList = arguments?.getBoolean("fromCartList")

        initScreenViewEvents()
        attachObserver()
        viewModel.getCountry()
        populateForm()
    }

    /**
     * Screen view events
     */
    private fun initScreenViewEvents() {
        // Two page-view events are sent for the same screen. The second overload also takes the
        // context and a flag.
        TrackEventsUtils.pageViewEvent(
            "bp4v24",
            "EditAddress"
        )
        TrackEventsUtils.pageViewEvent(
            "PageView",
            "EditAddress",
            requireContext(),
            true
        )
    }

    private fun populateForm() {
        // The label is changed to "save" only when an existing address is edited outside the
        // checkout and cart-list flows. Otherwise the edit label set in initUi stays.
        if (selectedAddress != null && isFromCheckout == false && fromCartList == false) {
            requireView().findViewById<AppCompatButton>(R.id.btnSaveAddres).text =
                resources.getString(R.string.text_save_address)
        }
        requireView().findViewById<TextInputEditText>(R.id.etFirstName)
            .setText(selectedAddress?.firstname)
        requireView().findViewById<TextInputEditText>(R.id.etLastName)
            .setText(selectedAddress?.lastname)
        requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultShippingAddress).isChecked =
            selectedAddress?.defaultShipping ?: false
        requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultBillingAddress).isChecked =
            selectedAddress?.defaultBilling ?: false
        requireView().findViewById<TextInputEditText>(R.id.etMobileNumber)
            .setText(selectedAddress?.telephone)
        requireView().findViewById<TextInputEditText>(R.id.etStreetAddress1)
            .setText(selectedAddress?.street?.getOrNull(0))
        requireView().findViewById<TextInputEditText>(R.id.etStreetAddress2)
            .setText(selectedAddress?.street?.getOrNull(1))

        // singleOrNull yields null when the attribute is missing or appears more than once, so
        // such an address shows no country code.
        val countryCode =
            selectedAddress?.customAttributes?.singleOrNull { it.attributeCode == "country_code" }
        val addressTypeValue =
            selectedAddress?.customAttributes?.singleOrNull { it.attributeCode == "address_method" }
        val addressType = addressTypeValue?.value?.toString()?.toInt()
        requireView().findViewById<RadioButton>(R.id.rbAddressTypeWork).isChecked = true
        // Worked case: an address_method value of Consts.ADDRESS_TYPE_HOME checks the Home button.
        // Because the buttons share a RadioGroup, the earlier Work check is cleared. Any unknown
        // or missing value keeps Work.
        when (addressType) {
            Consts.ADDRESS_TYPE_WORK -> {
                requireView().findViewById<RadioButton>(R.id.rbAddressTypeWork).isChecked = true
            }

            Consts.ADDRESS_TYPE_HOME -> {
                requireView().findViewById<RadioButton>(R.id.rbAddressTypeHome).isChecked = true
            }

            Consts.ADDRESS_TYPE_OTHER -> {
                requireView().findViewById<RadioButton>(R.id.rbAddressTypeOther).isChecked = true
            }

            else -> {
                requireView().findViewById<RadioButton>(R.id.rbAddressTypeWork).isChecked = true
            }
        }
        // The stored value is shown with exactly one leading plus, so "44" and "+44" both display
        // as "+44"; a missing one leaves the field empty.
        requireView().findViewById<TextInputEditText>(R.id.etCountryCode)
            ?.setText(countryCode?.value?.toString()?.let { "+" + it.removePrefix("+") } ?: "")
        // The country and region text fields are filled from whatever countries holds when this
        // runs. The country observer later sets them again through spinner selection.
        val country = countries.firstOrNull { it.id == selectedAddress?.countryId!! }
        val region = country?.availableRegions?.firstOrNull {
            // The region id is compared as a string, because AvailableRegion ids are strings and
            // the address keeps a numeric regionId.
            it.id == selectedAddress?.regionId?.toString()
        }
        requireView().findViewById<TextInputEditText>(R.id.etCountry)?.setText(country?.fullNameLocale)
        requireView().findViewById<TextInputEditText>(R.id.etCity)?.setText(region?.name)
        requireView().findViewById<TextInputEditText>(R.id.etArea)
            ?.setText(selectedAddress?.city)
    }

    /**
     * Attaches observers to the [viewModel]'s address, country and area live data.
     */
    private fun attachObserver() {
        // When the save succeeds, a toast is shown and the screen is popped off the activity's nav
        // stack, which returns to the previous destination.
        handleResponse(
            this,
            viewModel.addressLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            Toast.makeText(context, "Address updated", Toast.LENGTH_SHORT).show()
            (requireActivity() as HomeActivity).activityNavController.popBackStack()
        }
        // The country list arrives here: it fills the country spinner, becomes the country list
        // used by onItemSelected, and selects the saved address's country.
        handleResponse(
            this,
            viewModel.countryLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            val countryAdapter = CountryAdapter(requireActivity(), it)
            requireView().findViewById<Spinner>(R.id.spCountry).adapter = countryAdapter
            selectCountry = it.firstOrNull()
            countries = it

            // withIndex keeps the list position, so the spinner can be moved to the matching
            // country. If nothing matches, the first country stays selected.
            val country = it.withIndex().firstOrNull { it.value.id == selectedAddress?.countryId }
            if (country != null) {
                selectCountry = country.value
                requireView().findViewById<Spinner>(R.id.spCountry).setSelection(country.index)
            }
            setCityAdapter()
            // The region and country listeners are attached only after countries and the adapter
            // are in place, because onItemSelected indexes into both.
            requireView().findViewById<Spinner>(R.id.spCity).onItemSelectedListener = this
            requireView().findViewById<Spinner>(R.id.spCountry).onItemSelectedListener = this
        }
        handleResponse(
            this,
            viewModel.areaLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            // The area items are cast to ArrayList because both the adapter and the areas field
            // need that type.
            val cityAdapter = AreaAdapter(requireActivity(), it.items as ArrayList<AreaItem>)
            requireView().findViewById<Spinner>(R.id.spArea).adapter = cityAdapter
            areas = it.items as ArrayList<AreaItem>
            requireView().findViewById<Spinner>(R.id.spArea).onItemSelectedListener = this
            // The saved area is preselected only after the new list replaces areas, so the index
            // found matches the adapter that was just set.
            setAreaAdapter()
        }

    }

    /**
     * The saved area is matched by its city string. When nothing matches, selectedArea keeps its
     * previous value and the spinner stays at its default position.
     */
    private fun setAreaAdapter() {
        val area = areas.withIndex().firstOrNull { it.value.city == selectedAddress?.city }
            ?: return
        selectedArea = area.value
        requireView().findViewById<Spinner>(R.id.spArea).setSelection(area.index)

    }

    /**
     * The region spinner is rebuilt from the current country's regions, with an empty list when
     * that country has none. The saved region is then preselected by matching region codes.
     */
    private fun setCityAdapter() {

        val cityAdapter = CityAdapter(
            requireActivity(),
            selectCountry?.availableRegions as ArrayList<AvailableRegion>? ?: arrayListOf()
        )
        requireView().findViewById<Spinner>(R.id.spCity).adapter = cityAdapter
        val regionCode = selectCountry?.availableRegions
            ?: return
        // Example: saved regionCode "X" with regions [A, X, B] selects index 1 and stores X in
        // selectedRegion.
        val region = regionCode.withIndex()
            .firstOrNull { it.value.code == selectedAddress?.region?.regionCode } ?: return
        selectedRegion = region.value
        requireView().findViewById<Spinner>(R.id.spCity).setSelection(region.index)
    }

    private fun initUi() {
        // Sets the default button label. populateForm may replace it afterwards.
        requireView().findViewById<AppCompatButton>(R.id.btnSaveAddres).text =
            getString(R.string.edit_address)
        // Tapping the whole row toggles its checkbox through performClick, so the row acts as one
        // touch target.
        requireView().findViewById<LinearLayout>(R.id.llDefaultShippingAddress)?.setOnClickListener {
            requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultShippingAddress)
                .performClick()
        }
        requireView().findViewById<LinearLayout>(R.id.llDefaultBillingAddress)?.setOnClickListener {
            requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultBillingAddress)
                .performClick()
        }
        // The country, region and area text fields each open their spinner's dropdown when tapped.
        // The spinner callback then writes the chosen name back into the field.
        requireView().findViewById<TextInputEditText>(R.id.etCountry)?.setOnClickListener {
            requireView().findViewById<Spinner>(R.id.spCountry)?.performClick()
        }
        requireView().findViewById<TextInputEditText>(R.id.etCity)?.setOnClickListener {
            requireView().findViewById<Spinner>(R.id.spCity)?.performClick()
        }
        requireView().findViewById<TextInputEditText>(R.id.etArea)?.setOnClickListener {
            requireView().findViewById<Spinner>(R.id.spArea)?.performClick()
        }
        // The validator is built here, once the form's views exist.
        creteForm()
    }

    /**
     * The whole address list is sent, not just the edited entry. Both phone attributes are copied
     * from the customer-level attributes; one that is missing or repeated is left out.
     */
    internal fun callApi() {

        // Name, email and prefix are copied from the loaded customer unchanged. Only the address
        // list comes from the form.
        val request = AddAddressRequest(
            customer = CustomerDetails(
                getCreateAddressObject(),
                customAttributes = arrayListOf<com.elnotor.mom.data.model.request.CustomAttribute>().apply {
                    customerAddress?.customAttributes?.filter {
                        it.attributeCode == "phone_number"
                    }?.singleOrNull()?.value?.toString()?.let {
                        add(com.elnotor.mom.data.model.request.CustomAttribute("phone_number", it))
                    }
                    customerAddress?.customAttributes?.filter {
                        it.attributeCode == "phone_number_country_code"
                    }?.singleOrNull()?.value?.toString()?.let {
                        add(com.elnotor.mom.data.model.request.CustomAttribute("phone_number_country_code", it))
                    }
                },
                email = customerAddress?.email,
                firstname = customerAddress?.firstname,
                lastname = customerAddress?.lastname,
                prefix = customerAddress?.prefix,
                storeId = "13".toInt(),
                websiteId = "7".toInt(),
            )
        )
        // The outcome is delivered through addressLiveData, whose handler in attachObserver closes
        // the screen on success.
        viewModel.addAddress(request)
    }
    /**
     * Builds the customer's address list with the edited address at its original position
     */
    fun getCreateAddressObject(

    ): ArrayList<Addresse> {
        // Any checked id other than Home or Other maps to Work, and so does -1, the id a
        // RadioGroup reports when nothing is checked.
        val addressType =
            when (requireView().findViewById<RadioGroup>(R.id.rbgAddressType).checkedRadioButtonId) {
                R.id.rbAddressTypeHome -> {
                    //Home
                    Consts.ADDRESS_TYPE_HOME
                }

                R.id.rbAddressTypeOther -> {
                    //Other
                    Consts.ADDRESS_TYPE_OTHER
                }

                else -> {
                    //Work (default)
                    Consts.ADDRESS_TYPE_WORK
                }
            }
        var addresses = arrayListOf<Addresse>()
        // This must run before the copy below. It clears the default flags on the original address
        // objects, and addAll copies those same references into the new list.
        updateRecordForDefaultAddresses()
        addresses.addAll(customerAddress?.addresses ?: arrayListOf())
        // Example: addresses [A, B, C] with addressposition 1 become [A, B', C]. B is removed and
        // the rebuilt entry is inserted at index 1.
        addresses.removeAt(addressposition)
        addresses.add(
            addressposition, Addresse(
                city = selectedArea?.city ?: "",
                countryId = selectCountry?.id!!,
                customAttributes = arrayListOf(
                    CustomAttribute(
                        attributeCode = "country_code",
                        value = requireView().findViewById<TextInputEditText>(R.id.etCountryCode)
                            ?.stringText()!!
                    ),
                    CustomAttribute("address_method", addressType),
                ),

                defaultBilling = requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultBillingAddress)?.isChecked
                    ?: false,
                defaultShipping = requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultShippingAddress)?.isChecked
                    ?: false,
                firstname = requireView().findViewById<TextInputEditText>(R.id.etFirstName)
                    .stringText(),
                lastname = requireView().findViewById<TextInputEditText>(R.id.etLastName)
                    .stringText(),
                region = Region(
                    region = selectedRegion?.name!!,
                    regionCode = selectedRegion?.code!!,
                    regionId = selectedRegion?.id!!.toInt()
                ),
                regionId = selectedRegion?.id!!.toInt(),
                telephone = requireView().findViewById<TextInputEditText>(R.id.etMobileNumber)
                    ?.stringText()!!,
                street = arrayListOf(
                    requireView().findViewById<TextInputEditText>(R.id.etStreetAddress1)
                        ?.stringText()!!, requireView().findViewById<TextInputEditText>(R.id.etStreetAddress2)
                        ?.stringText()!!

                )
            )
        )
        return addresses
    }


    /**
     * Keeps at most one default billing and one default shipping address. If the edited form has a
     * default box checked, that flag is cleared on every existing address, and the rebuilt entry
     * then takes the value from its checkbox. With neither box checked, the other addresses keep
     * their flags.
     */
    private fun updateRecordForDefaultAddresses(
    ) {
        // Returns early when there are no saved addresses, since nothing then needs clearing.
        if (customerAddress?.addresses.isNullOrEmpty()) {
            return
        }
        if ((requireView().findViewById<AppCompatCheckBox>(
                R.id.cbDefaultBillingAddress
            ).isChecked || requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultShippingAddress).isChecked)
        ) {
            customerAddress?.addresses?.forEach {
                if (requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultBillingAddress).isChecked) {
                    it.defaultBilling = false
                }
                if (requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultShippingAddress).isChecked) {
                    it.defaultShipping = false
                }
            }
        }
    }

    /**
     * One listener serves all three spinners and is told apart by view id. Choosing a country
     * rebuilds the regions, and choosing a region requests its areas, which arrive through
     * areaLiveData.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        when (parent?.id) {
            R.id.spCountry -> {
                // getOrNull gives null for a position outside the list, which also clears the
                // country text.
                selectCountry = countries.getOrNull(position)
                requireView().findViewById<TextInputEditText>(R.id.etCountry)
                    .setText(selectCountry?.fullNameLocale)
                //Region
                setCityAdapter()

            }

            R.id.spCity -> {
                selectedRegion = selectCountry?.availableRegions?.getOrNull(position)
                requireView().findViewById<TextInputEditText>(R.id.etCity)
                    .setText(selectedRegion?.name)
                // Areas load asynchronously. selectedArea keeps its old value until the area
                // observer or the user sets a new one.
                viewModel.getAreaOfCity(selectedRegion?.id!!)

            }

            R.id.spArea -> {
                selectedArea = areas.getOrNull(position)
                requireView().findViewById<TextInputEditText>(R.id.etArea)
                    .setText(selectedArea?.city)
            }
        }
    }

    /**
     * Left empty, so the previous selection fields keep their values.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * callApi runs through submitWith only after every rule below passes on the save button click.
     */
    private fun creteForm() {
        form {
            input(requireView().findViewById<TextInputEditText>(R.id.etMobileNumber)) {
                // greaterThan(7) and lessThan(10) are strict bounds, so only 8 or 9 characters
                // pass. For example, "12345678" is accepted, while "1234567" and "1234567890" are
                // rejected.
                length().greaterThan(7).lessThan(10)
                    .description(R.string.invalid_mobile)

            }
            input(requireView().findViewById<TextInputEditText>(R.id.etFirstName)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            input(requireView().findViewById<TextInputEditText>(R.id.etLastName)) {
                isNotEmpty().description(R.string.invalid_empty)
            }

            input(requireView().findViewById<TextInputEditText>(R.id.etStreetAddress1)) {
                isNotEmpty().description(R.string.invalid_empty)
            }

            // The mobile layout repeats the length bounds and also requires a non-empty numeric
            // value, with a separate message for each rule.
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilMobile)) {
                isNotEmpty().description(R.string.invalid_empty)
                isNumber().description(R.string.invalid_mobile_num)
                length().greaterThan(7)
                    .description(R.string.invalid_mobile)
                length().lessThan(10)
                    .description(R.string.invalid_mobile)
            }
            submitWith(requireView().findViewById<AppCompatButton>(R.id.btnSaveAddres)) {
                callApi()
            }
        }.unsetErrorOnType()
    }
}
