/*
 * Collects one new address on a form and saves it together with the customer's existing addresses
 * in a single request. On view creation it reads the passed customer and flags, wires labels and
 * tap forwarding, registers observers, requests the country list and builds the validator. The
 * country response fills the country spinner and the region spinner for the first country. Picking
 * a region requests its areas, which fill the area spinner. The chosen country, region and area
 * live in fields that both the spinner listeners and the request building read, and a successful
 * save pops the back stack.
 */
package com.elnotor.mom.ui.cart

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.afollestad.vvalidator.form
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.AddAddressRequest
import com.elnotor.mom.data.model.request.CustomAttribute
import com.elnotor.mom.data.model.request.CustomerDetails
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.data.model.response.AreaItem
import com.elnotor.mom.data.model.response.AvailableRegion
import com.elnotor.mom.data.model.response.CountryResponsesItem
import com.elnotor.mom.data.model.response.Region
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.adapter.AreaAdapter
import com.elnotor.mom.ui.cart.adapter.CityAdapter
import com.elnotor.mom.ui.cart.adapter.CountryAdapter
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.unsetErrorOnType
import com.elnotor.mom.ui.core.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_add_address.*

@AndroidEntryPoint(BaseFragment::class)
class AddAddressFragment : Hilt_AddAddressFragment(R.layout.fragment_add_address) {

    private val viewModel: EditAddressViewModel by viewModels()

    // Both flags are nullable because arguments?.getBoolean yields null when the fragment has no
    // arguments, and initUi treats that null differently from false.
    private var isFromCheckout: Boolean? = false
    private var fromCartList: Boolean? = false
    // Customer whose existing addresses and contact details are copied into the save request; null
    // when no "data" argument was passed, and then those request fields are null and only the new
    // address is sent.
    private var customerAddress: AddressResponse? = null

    // Country list and the current selections, replaced by the observers and spinner listeners and
    // read when the request is built.
    var countries = arrayListOf<CountryResponsesItem>()
    var selectCountry: CountryResponsesItem? = null
    var selectedRegion: AvailableRegion? = null
    var areas = arrayListOf<AreaItem>()
    var selectedArea: AreaItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null here, but a value of another type throws
        // ClassCastException.
        customerAddress = arguments?.get("data") as AddressResponse?
        isFromCheckout = arguments?.getBoolean("isFromCheckout")
        fromCartList = arguments?.getBoolean("fromCartList")
        initUi()

        initScreenViewEvents()

        attachObserver()

        // Starts the chain country list, then regions of the chosen country, then areas of the
        // chosen region.
        viewModel.getCountry()

        // The form is wired last; only a valid submit reaches callApi.
        creteForm()
    }

    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent(
            "bp4v24",
            "AddAddress"
        )
        TrackEventsUtils.pageViewEvent(
            "PageView",
            "AddAddress", requireContext(), true
        )
    }

    private fun attachObserver() {
        // A successful save leaves the screen by popping the host's nav controller, which requires
        // the host activity to be a HomeActivity.
        handleResponse(
            this,
            viewModel.addressLiveData,
            progress
        ) {
            (requireActivity() as HomeActivity).activityNavController.popBackStack() // Pop back stack

        }
        handleResponse(
            this,
            viewModel.countryLiveData,
            progress
        ) {
            countries = it
            val adapter = CountryAdapter(requireActivity(), countries)
            spCountry.adapter = adapter
            // The first country starts out selected; an empty list makes get(0) throw, and a null
            // availableRegions makes the non-null cast throw.
            selectCountry = countries.get(0)
            val adapterIns = CityAdapter(
                requireActivity(),
                selectCountry?.availableRegions as ArrayList<AvailableRegion>
            )
            spCity.adapter = adapterIns
        }
        handleResponse(
            this,
            viewModel.areaLiveData,
            progress
        ) {
            // Each area response replaces the whole area list, so areas from the previous region
            // are dropped.
            areas = it.items as ArrayList<AreaItem>
            val adapterIns = AreaAdapter(requireActivity(), areas)
            spArea.adapter = adapterIns
        }
    }

    private fun initUi() {
        // Only two explicit false values show the save label; a null flag, as when there are no
        // arguments, or any true flag shows the continue-to-payment label.
        if (isFromCheckout == false && fromCartList == false)
            btnSaveAddres.text = resources.getString(R.string.text_save_address)
        else
            btnSaveAddres.text = resources.getString(R.string.continue_to_payment)

        // Taps on the rows and read-only text fields are forwarded to the checkbox or spinner
        // behind them, so the whole row acts as the control.
        llDefaultShippingAddress?.setOnClickListener {
            cbDefaultShippingAddress.performClick()
        }
        llDefaultBillingAddress?.setOnClickListener {
            cbDefaultBillingAddress.performClick()
        }
        etCountry?.setOnClickListener {
            spCountry?.performClick()
        }
        etCity?.setOnClickListener {
            spCity?.performClick()
        }
        etArea?.setOnClickListener {
            spArea?.performClick()
        }


        spCountry?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int, id: Long
            ) {
                // getOrNull keeps an out-of-range position from throwing; the city adapter is
                // rebuilt so the region spinner shows only the new country's regions.
                selectCountry = countries.getOrNull(position)
                etCountry.setText(selectCountry?.fullNameLocale)
                val adapterIns = CityAdapter(
                    requireActivity(),
                    selectCountry?.availableRegions as ArrayList<AvailableRegion>
                )
                spCity.adapter = adapterIns
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        spCity
            ?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int, id: Long
            ) {
                // The position indexes the same availableRegions list the CityAdapter was built
                // from, so it maps back to the right region; a null region id throws on !! before
                // any area request.
                selectedRegion = selectCountry?.availableRegions?.getOrNull(position)
                etCity.setText(selectedRegion?.name)

                // The response arrives on areaLiveData and refills the area spinner.
                viewModel.getAreaOfCity(
                    selectedRegion?.id!!
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        spArea
            ?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int, id: Long
            ) {
                // The area's city value is what is later sent as the address city.
                selectedArea = areas.getOrNull(position)
                etArea.setText(selectedArea?.city)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }

    // Phone number and country code come from the loaded customer, not from the form. singleOrNull
    // gives null when an attribute is missing or repeated, and that attribute is then left out.
    fun callApi() {
        val request = AddAddressRequest(
            CustomerDetails(
                getCreateAddressObject(),
                customAttributes = arrayListOf<CustomAttribute>().apply {
                    customerAddress?.customAttributes?.singleOrNull { it.attributeCode == "phone_number" }?.value?.toString()
                        ?.let { add(CustomAttribute("phone_number", it)) }
                    customerAddress?.customAttributes?.singleOrNull { it.attributeCode == "phone_number_country_code" }?.value?.toString()
                        ?.let { add(CustomAttribute("phone_number_country_code", it)) }
                },
                email = customerAddress?.email,
                firstname = customerAddress?.firstname,
                lastname = customerAddress?.lastname,
                prefix = customerAddress?.prefix,
                storeId = Integer.parseInt("13"),
                websiteId = Integer.parseInt("7"),
            )
        )
        // The outcome is delivered on addressLiveData, observed in attachObserver.
        viewModel.addAddress(request)
    }

    // The returned list holds every existing address followed by the new one. The !! calls throw
    // NullPointerException when no country or region is selected yet, for example before the
    // country list has loaded.
    private fun getCreateAddressObject(): ArrayList<Addresse> {
        val id = rbgAddressType.checkedRadioButtonId
        // Maps the checked radio button to the address_method value. With no button or another
        // button checked, the value is 130.
        val addressHashMap = when (id) {
            R.id.rbAddressTypeWork -> Consts.ADDRESS_TYPE_WORK
            R.id.rbAddressTypeHome -> Consts.ADDRESS_TYPE_HOME
            else -> Consts.ADDRESS_TYPE_OTHER
        }

        val addresses = arrayListOf<Addresse>()

        // Must run before the copy below: it changes the objects inside customerAddress.addresses,
        // and addAll copies those references, so the cleared flags go into the request. Example:
        // an existing address with defaultShipping true plus a new one with the shipping box
        // checked leaves only the new address as default shipping.
        updateRecordForDefaultAddresses()

        customerAddress?.addresses?.apply {
            addresses.addAll(this)
        }

        // City falls back to an empty string when no area is chosen; the region id string is
        // parsed with Integer.parseInt, which throws NumberFormatException for a non-numeric id.
        addresses.add(
            Addresse(
                city = selectedArea?.city ?: "",
                countryId = selectCountry?.id!!,
                customAttributes = arrayListOf(
                    com.elnotor.mom.data.model.response.CustomAttribute(
                        "country_code",
                        etCountryCode?.stringText()!!
                    ),
                    com.elnotor.mom.data.model.response.CustomAttribute(
                        "address_method",
                        addressHashMap
                    )
                ),
                defaultBilling = cbDefaultBillingAddress?.isChecked ?: false,
                defaultShipping = cbDefaultShippingAddress?.isChecked ?: false,
                firstname = etFirstName.stringText(),
                lastname = etLastName.stringText(),
                telephone = etMobileNumber?.stringText()!!,
                region = Region(
                    region = selectedRegion?.name!!,
                    regionCode = selectedRegion?.code!!,
                    regionId = selectedRegion?.id?.let { Integer.parseInt(it) }!!
                ),
                regionId = selectedRegion?.id?.let { Integer.parseInt(it) }!!,
                street = arrayListOf(
                    etStreetAddress1?.stringText()!!,
                    etStreetAddress2?.stringText()!!
                )
            )
        )
        return addresses
    }

    private fun updateRecordForDefaultAddresses() {
        // With no existing addresses there is no default flag to clear.
        if (customerAddress?.addresses.isNullOrEmpty()) {
            return
        }
        // Each flag is cleared only if its own box is checked; with only billing checked, an
        // existing default shipping address keeps its flag.
        if (cbDefaultBillingAddress.isChecked || cbDefaultShippingAddress.isChecked) {
            customerAddress?.addresses?.forEach {
                if (cbDefaultBillingAddress.isChecked) {
                    it?.defaultBilling = false
                }
                if (cbDefaultShippingAddress.isChecked) {
                    it?.defaultShipping = false
                }
            }
        }
    }

    private fun creteForm() {
        // Only the first name, last name, first street line and mobile number are validated; the
        // second street line and the country code are not.
        form {
            inputLayout(tilFirstName) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(tilLastName) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(tilStreetAddress1) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(tilMobile) {
                isNotEmpty().description(R.string.invalid_empty)
                isNumber().description(R.string.invalid_mobile_num)
                // The two length rules together accept only 8 or 9 characters: "12345678" passes,
                // while "1234567" and "1234567890" fail.
                length().greaterThan(7)
                    .description(R.string.invalid_mobile)
                length().lessThan(10)
                    .description(R.string.invalid_mobile)
            }
            // While the progress view is visible the tap sends nothing, so repeated taps then do
            // not start a second save.
            submitWith(btnSaveAddres) {
                if (progress.visibility != View.VISIBLE) {
                    callApi()
                }
            }
        }.unsetErrorOnType()
    }

}
