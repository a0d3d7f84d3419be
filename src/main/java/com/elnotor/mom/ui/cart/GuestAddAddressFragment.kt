/*
 * Collects a guest's delivery address in a form, prefills it when an existing address is passed
 * in, and requests a shipping estimate for it before checkout moves on. Country, city and area are
 * picked through three chained spinners: the country response fills the country and city spinners,
 * picking a city requests that city's areas, and the area response fills the last spinner. The
 * picks are held in selectCountry, selectedRegion and selectedArea, which both the estimate
 * request and the built Addresse read. After a successful estimate, carts with a virtual item go
 * to payment selection, new addresses go to shipping method selection, and edited addresses are
 * returned to the previous screen as navigation results.
 */
package com.elnotor.mom.ui.cart

import android.os.Bundle
import android.util.Log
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
import androidx.navigation.fragment.findNavController
import com.afollestad.vvalidator.form
import com.elnotor.mom.utils.Consts
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.EstimateAddress
import com.elnotor.mom.data.model.request.EstimateShippingAddress
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.data.model.response.AreaItem
import com.elnotor.mom.data.model.response.AvailableRegion
import com.elnotor.mom.data.model.response.CountryResponsesItem
import com.elnotor.mom.data.model.response.CustomAttribute
import com.elnotor.mom.data.model.response.Region
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.adapter.AreaAdapter
import com.elnotor.mom.ui.cart.adapter.CityAdapter
import com.elnotor.mom.ui.cart.adapter.CountryAdapter
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.setNavigationResult
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.unsetErrorOnType
import com.elnotor.mom.utils.visible
import com.elnotor.mom.ui.core.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import net.kibotu.resourceextension.resString

/**
 * The fragment is its own OnItemSelectedListener, so one callback serves all three spinners, told
 * apart by the spinner's view id.
 */
@AndroidEntryPoint(BaseFragment::class)
class GuestAddAddressFragment : Hilt_GuestAddAddressFragment(R.layout.fragment_add_address),
    AdapterView.OnItemSelectedListener {

    /**
     * Serves countries, areas and the shipping estimate; its address response also closes the
     * screen.
     */
    private val viewModel: EditAddressViewModel by viewModels()
    /**
     * Used only for the guest cart total, whose items decide whether the estimate leads to payment
     * selection.
     */
    private val cartViewModel: CartListViewModel by viewModels()
    /**
     * Replaced by each country response with the same list given to the spinner adapter, so a
     * spinner position indexes the matching country.
     */
    var countries: ArrayList<CountryResponsesItem> = arrayListOf()
    /**
     * Replaced by each area response with the list shown in the area spinner, kept in step with it
     * for the same reason.
     */
    var areas = arrayListOf<AreaItem>()
    var selectedRegion: AvailableRegion? = null
    var userEmail: String? = null
    var selectedArea: AreaItem? = null
    var selectCountry: CountryResponsesItem? = null
    /**
     * Non-null means an existing address is being edited; it drives prefilling, spinner
     * preselection and the branch callApi takes after the estimate.
     */
    private var selectedAddress: Addresse? = null
    /**
     * Chooses whether an edited address is returned under the BILLING_ADDRESS or the
     * SHIPPING_ADDRESS result key.
     */
    private var isBillingEdit = false
    /**
     * initUi runs first because it touches views and the form. Observers are attached before
     * getCountry so the country response has a listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        // The arguments supply the address to edit under "data" and the guest email under "email";
        // both may be absent for a new address.
        selectedAddress = arguments?.get("data") as Addresse?
        userEmail = arguments?.get("email") as String?
        isBillingEdit = arguments?.getBoolean("isEditBillingAddress", false) ?: false
        attachObserver()
        viewModel.getCountry()
        populateForm()
    }

    /**
     * Does nothing when no address was passed. Otherwise it copies the stored fields into the
     * inputs and the address type radio group.
     */
    private fun populateForm() {
        selectedAddress?.let { address ->
            requireView().findViewById<TextInputEditText>(R.id.etEmail).setText(userEmail)
            requireView().findViewById<TextInputEditText>(R.id.etFirstName)
                .setText(address.firstname)
            requireView().findViewById<TextInputEditText>(R.id.etLastName)
                .setText(address.lastname)
            // Checked only when the address is both default billing and default shipping;
            // getCreateAddressObject later writes this one box into both flags.
            requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultShippingAddress)
                .setChecked(address.defaultBilling.and(address.defaultShipping))
            requireView().findViewById<TextInputEditText>(R.id.etMobileNumber)
                .setText(address.telephone)
            requireView().findViewById<TextInputEditText>(R.id.etStreetAddress1)
                .setText(address.street?.getOrNull(0))
            requireView().findViewById<TextInputEditText>(R.id.etStreetAddress2)
                .setText(address.street?.getOrNull(1))

            // singleOrNull gives null when the attribute is missing or appears more than once, so
            // each attribute must occur exactly once to be used.
            val code =
                address.customAttributes?.filter { it.attributeCode == "country_code" }?.singleOrNull()
            val method =
                address.customAttributes?.filter { it.attributeCode == "address_method" }
                    ?.singleOrNull()

            // The stored value is read as a Double and rounded, so 2.0 becomes 2 before it is
            // matched against the address type constants; unknown values fall back to Work.
            when ((method?.value as Double).roundToInt()) {
                Consts.ADDRESS_TYPE_WORK -> {
                    requireView().findViewById<RadioButton>(R.id.rbAddressTypeWork).isChecked = true
                }

                Consts.ADDRESS_TYPE_HOME -> {
                    requireView().findViewById<RadioButton>(R.id.rbAddressTypeHome).isChecked = true
                }

                Consts.ADDRESS_TYPE_OTHER -> {
                    requireView().findViewById<RadioButton>(R.id.rbAddressTypeOther).isChecked =
                        true
                }

                else -> {
                    requireView().findViewById<RadioButton>(R.id.rbAddressTypeWork).isChecked = true
                }
            }
            // Any leading plus is removed and one is added back, so "+965" and "965" both show as
            // "+965".
            requireView().findViewById<TextInputEditText>(R.id.etCountryCode)
                ?.setText("+${code?.value?.toString()?.removePrefix("+")}")

            // The country is looked up in whatever countries holds at this moment, and the city
            // among that country's regions by comparing ids as strings.
            val country = countries.firstOrNull { country -> country.id.equals(address.countryId!!) }
            val city =
                country?.availableRegions?.firstOrNull { country -> country.id == address.regionId.toString() }

            requireView().findViewById<TextInputEditText>(R.id.etCountry)
                ?.setText(country?.fullNameLocale)
            requireView().findViewById<TextInputEditText>(R.id.etCity)?.setText(city?.name)
            // The area name is stored in the address's city field, while the region fills the city
            // input.
            requireView().findViewById<TextInputEditText>(R.id.etArea)?.setText(address.city)
        }
    }

    /**
     * Registers the responses that fill the spinners. Each handler receives the loaded data as it
     * and is tied to the shared progress view.
     */
    private fun attachObserver() {
        handleResponse(
            this,
            viewModel.addressLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            // A successful address response shows a toast and pops the activity's navigation
            // stack.
            Toast.makeText(context, "Address updated", Toast.LENGTH_SHORT).show()
            (requireActivity() as HomeActivity).activityNavController.popBackStack()
        }

        handleResponse(
            this,
            viewModel.countryLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            // Fills the country spinner, then preselects the edited address's country when it is
            // in the list, else keeps the first country.
            val adapter = CountryAdapter(requireActivity(), it)
            requireView().findViewById<Spinner>(R.id.spCountry).adapter = adapter
            selectCountry = it.firstOrNull()
            countries = it
            val selectedCountry = it.withIndex().firstOrNull {
                it.value.id == selectedAddress?.countryId
            }

            selectedCountry?.let { selectCountry = it.value }
            selectedCountry?.let { requireView().findViewById<Spinner>(R.id.spCountry).setSelection(it.index) }

            // The city spinner is rebuilt from the chosen country's regions, which may also start
            // loading areas for a preselected region.
            setCityAdapter()

            // Listeners are attached only after countries, selectCountry and the adapters are in
            // place, so the handlers can index into them.
            requireView().findViewById<Spinner>(R.id.spCity).onItemSelectedListener = this
            requireView().findViewById<Spinner>(R.id.spCountry).onItemSelectedListener = this
        }

        handleResponse(
            this,
            viewModel.areaLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            // The area items are cast to ArrayList and used both as the adapter data and as areas,
            // then the edited address's area is preselected.
            val adapter = AreaAdapter(requireActivity(), it.items as ArrayList<AreaItem>)
            requireView().findViewById<Spinner>(R.id.spArea).adapter = adapter
            areas = it.items as ArrayList<AreaItem>
            requireView().findViewById<Spinner>(R.id.spArea).onItemSelectedListener = this
            setAreaAdapter()
        }
    }

    /**
     * Matches areas by name against the stored address's city field, since that field holds the
     * area. With no match, selectedArea keeps whatever value it already had.
     */
    private fun setAreaAdapter() {
        val selectedArea = areas.withIndex().firstOrNull {
            it.value.city == selectedAddress?.city
        }
        selectedArea?.let { this.selectedArea = it.value }
        selectedArea?.let {
            requireView().findViewById<Spinner>(R.id.spArea).setSelection(it.index)
        }
    }

    /**
     * Rebuilds the city spinner for selectCountry and preselects the region whose code equals the
     * edited address's region code.
     */
    fun setCityAdapter() {
        val adapterRegion =
            CityAdapter(requireActivity(), selectCountry?.availableRegions as ArrayList<AvailableRegion>)
        requireView().findViewById<Spinner>(R.id.spCity).setAdapter(adapterRegion)

        val selectedRegion = selectCountry?.availableRegions?.withIndex()?.firstOrNull {
            it.value.code == selectedAddress?.region?.regionCode
        }
        selectedRegion?.let {
            this.selectedRegion = it.value
        }
        selectedRegion?.let {
            requireView().findViewById<Spinner>(R.id.spCity).setSelection(it.index)
            // Loading areas for the preselected region fires areaLiveData, whose handler then
            // fills the area spinner; an absent id is sent as an empty string.
            viewModel.getAreaOfCity(it.value.id ?: "")
        }
    }

    /**
     * Sets up static parts of the screen and the validated form before any data arrives.
     */
    private fun initUi() {
        requireView().findViewById<AppCompatButton>(R.id.btnSaveAddres)
            .setText(R.string.text_save_address.resString)
        // The cart total is requested here so its items can be read when the estimate succeeds in
        // callApi.
        cartViewModel.getCartTotal()
        requireView().findViewById<LinearLayout>(R.id.llEmail).visible()
        // Both default address rows are hidden for guests, so the checkbox keeps the state set by
        // populateForm.
        requireView().findViewById<LinearLayout>(R.id.llDefaultShippingAddress).gone()
        requireView().findViewById<LinearLayout>(R.id.llDefaultBillingAddress).gone()
        requireView().findViewById<LinearLayout>(R.id.llDefaultShippingAddress)
            ?.setOnClickListener {
                requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultShippingAddress)
                    .performClick()
            }
        // The country, city and area fields act as triggers: tapping one opens its hidden spinner,
        // whose selection then writes the text back.
        requireView().findViewById<TextInputEditText>(R.id.etCountry)?.setOnClickListener {
            requireView().findViewById<Spinner>(R.id.spCountry)?.performClick()
        }
        requireView().findViewById<TextInputEditText>(R.id.etCity)?.setOnClickListener {
            requireView().findViewById<Spinner>(R.id.spCity)?.performClick()
        }
        requireView().findViewById<TextInputEditText>(R.id.etArea)?.setOnClickListener {
            requireView().findViewById<Spinner>(R.id.spArea)?.performClick()
        }
        creteForm()
    }

    /**
     * A country and a region must already be chosen; the !! operators throw when either is
     * missing. A missing area is sent as an empty string.
     */
    fun callApi() {
        val area = selectedArea?.city ?: ""
        val estimateAddress = EstimateAddress(
            area,
            selectCountry?.id!!,
            0,
            requireView().findViewById<TextInputEditText>(R.id.etEmail).stringText(),
            requireView().findViewById<TextInputEditText>(R.id.etFirstName).stringText(),
            requireView().findViewById<TextInputEditText>(R.id.etLastName).stringText(),
            requireView().findViewById<TextInputEditText>(R.id.etCountryCode).stringText(),
            selectedRegion?.name!!,
            selectedRegion?.code!!,
            selectedRegion?.id?.toInt()!!,
            1,
            arrayListOf(
                requireView().findViewById<TextInputEditText>(R.id.etStreetAddress1).stringText(),
                requireView().findViewById<TextInputEditText>(R.id.etStreetAddress2).stringText()
            ),
            requireView().findViewById<TextInputEditText>(R.id.etMobileNumber).stringText()
        )

        // The success handler below is registered after the estimate request is made and runs on
        // that request's result.
        val data = EstimateShippingAddress(estimateAddress)
        viewModel.getGuestEstimateDelivery(data)

        handleResponse(
            this,
            viewModel.estimateShippingLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            val shippingAddress = getCreateAddressObject().toJson()
            Log.e("isVirtual total", cartViewModel.cartTotalGuestUserLiveData.value?.data?.items?.size.toString())
            Log.e("isVirtual", cartViewModel.cartTotalGuestUserLiveData.value?.data?.items?.filter { it.extensionAttributes.isVirtual }?.size.toString())
            // Counts cart items flagged virtual; for example, with 3 items of which 1 is virtual
            // the count is 1, so isVirtual is true.
            val isVirtual = (cartViewModel.cartTotalGuestUserLiveData.value?.data?.items?.filter { it.extensionAttributes.isVirtual }?.size ?: 0) > 0
            Log.e("isVirtual", isVirtual.toString())
            // A virtual item goes straight to payment selection with "homedelivery". A new address
            // goes to shipping method selection. An edited address is sent back instead.
            if (isVirtual) {
                val action =
                    GuestAddAddressFragmentDirections.actionGuestAddAddressFragmentToPaymentSelectionFragment(
                        it.toJson(),
                        null,
                        false,
                        shippingAddress,
                        shippingAddress,
                        requireView().findViewById<TextInputEditText>(R.id.etEmail).stringText(),
                        "homedelivery"
                    )
                findNavController().navigate(action)
            } else if (selectedAddress == null) {
                val action =
                    GuestAddAddressFragmentDirections.actionGuestAddAddressFragmentToShippingMethodFragment(
                        it.toJson(),
                        null,
                        null,
                        false,
                        shippingAddress,
                        shippingAddress,
                        requireView().findViewById<TextInputEditText>(R.id.etEmail).stringText()
                    )
                findNavController().navigate(action)

            } else {
                // The estimate and the rebuilt address are stored as results on the previous
                // screen before popping back to it.
                setNavigationResult(it.toJson(), "estimateShippingMethods")
                if (isBillingEdit) {
                    setNavigationResult(getCreateAddressObject().toJson(), "BILLING_ADDRESS")

                } else {
                    setNavigationResult(getCreateAddressObject().toJson(), "SHIPPING_ADDRESS")
                }
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Builds an Addresse from the current inputs and selections, in the same shape populateForm
     * reads: the area in city, and the type and dial code as custom attributes.
     */
    private fun getCreateAddressObject(): Addresse {
        val addressMethod =
            requireView().findViewById<RadioGroup>(R.id.rbgAddressType).checkedRadioButtonId

        // Reverses the mapping in populateForm: the checked radio button becomes the address type
        // constant, with Work when none is checked.
        val addressMethodValue = when (addressMethod) {
            R.id.rbAddressTypeWork -> Consts.ADDRESS_TYPE_WORK
            R.id.rbAddressTypeHome -> Consts.ADDRESS_TYPE_HOME
            R.id.rbAddressTypeOther -> Consts.ADDRESS_TYPE_OTHER
            else -> Consts.ADDRESS_TYPE_WORK
        }

        val streetList = arrayListOf<String>()

        return Addresse(
            city = selectedArea?.city ?: "",
            countryId = selectCountry?.id!!,
            customAttributes = arrayListOf(
                CustomAttribute(
                    attributeCode = "country_code",
                    value = requireView().findViewById<TextInputEditText>(R.id.etCountryCode)
                        .stringText()
                ),
                CustomAttribute(
                    attributeCode = "address_method",
                    value = addressMethodValue
                )
            ),
            defaultBilling = requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultShippingAddress)?.isChecked
                ?: false,
            defaultShipping = requireView().findViewById<AppCompatCheckBox>(R.id.cbDefaultShippingAddress)?.isChecked
                ?: false,
            firstname = requireView().findViewById<TextInputEditText>(R.id.etFirstName).stringText(),
            lastname = requireView().findViewById<TextInputEditText>(R.id.etLastName).stringText(),
            region = Region(
                selectedRegion?.name!!,
                selectedRegion?.code!!,
                selectedRegion?.id?.toInt()!!
            ),
            regionId = selectedRegion?.id?.toInt()!!,
            street = arrayListOf(
                requireView().findViewById<TextInputEditText>(R.id.etStreetAddress1).stringText(),
                requireView().findViewById<TextInputEditText>(R.id.etStreetAddress2).stringText()
            ),
            telephone = requireView().findViewById<TextInputEditText>(R.id.etMobileNumber)
                .stringText(),
        )

    }

    /**
     * Declares the validation rules; the submit action runs only when every rule passes.
     */
    private fun creteForm() {
        form {
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilEmail)) {
                isEmail().description(R.string.invalid_email)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilFirstName)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilLastName)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilStreetAddress1)) {
                isNotEmpty().description(R.string.invalid_empty)
            }
            inputLayout(requireView().findViewById<TextInputLayout>(R.id.tilMobile)) {
                isNotEmpty().description(R.string.invalid_empty)
                isNumber().description(R.string.invalid_mobile_num)
                // Both bounds are strict, so only 8 or 9 characters pass: "12345678" is accepted,
                // while "1234567" and "1234567890" are rejected.
                length().greaterThan(7).description(R.string.invalid_mobile)
                length().lessThan(10).description(R.string.invalid_mobile)
            }

            submitWith(requireView().findViewById<AppCompatButton>(R.id.btnSaveAddres)) {
                // Skipped while the progress view is visible, so a second tap during a request
                // sends nothing.
                if (requireView().findViewById<View>(R.id.progress).visibility != View.VISIBLE) {
                    callApi()
                }
            }
        }.let {
            it.unsetErrorOnType()
        }
    }

    /**
     * getOrNull turns a position outside the held list into a null selection instead of an
     * exception.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.spCountry -> {
                selectCountry = countries.getOrNull(position)
                requireView().findViewById<TextInputEditText>(R.id.etCountry)
                    .setText(selectCountry?.fullNameLocale)
                // Changing country rebuilds the city spinner for the new country's regions.
                setCityAdapter()
            }

            R.id.spCity -> {
                selectedRegion = selectCountry?.availableRegions?.getOrNull(position)
                requireView().findViewById<TextInputEditText>(R.id.etCity)
                    .setText(selectedRegion?.name)
                // Choosing a city requests its areas; the area response then replaces the area
                // spinner's contents. The region must have an id, or !! throws.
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
     * No selection is cleared here, so the previous picks stay in effect.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Sets the toolbar title only when the host is HomeActivity.
     */
    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        if (activity is HomeActivity) {
            activity.showBackWithTitle(R.string.my_address.resString, false)
        }
    }
}
