/*
 * Lets the user choose between home delivery and click-and-collect, and for pickup choose a place,
 * a date and a time slot on three spinners or by tapping a map marker. Pickup places and their
 * schedules arrive through the view model's warehouse location LiveData, and its observer orders
 * them, fills the location spinner and adds markers once the GoogleMap exists. Choosing a place
 * fills the date spinner, a date fills the time spinner, and a time sends the combined place, date
 * and time keys through the view model. The chosen carrier code is passed on when Continue
 * navigates to payment selection.
 */
package com.elnotor.mom.ui.cart

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.request.PickUpLocationRequest
import com.elnotor.mom.data.model.response.EstimateShippingResponse
import com.elnotor.mom.data.model.response.PickUpPlaceData
import com.elnotor.mom.data.model.response.PickUpTime
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.cart.adapter.PickUpDateAdapter
import com.elnotor.mom.ui.cart.adapter.PickUpPlaceAdapter
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.visible
import com.elnotor.mom.ui.core.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import net.kibotu.resourceextension.resString
import org.json.JSONObject

/**
 * Selection state lives in the fields below and is shared by the spinner listeners, the marker
 * click listener and the map callbacks; each step reads what the step before it stored.
 */
@AndroidEntryPoint(BaseFragment::class)
class ShippingMethodFragment : Hilt_ShippingMethodFragment(R.layout.fragment_shipping_method),
    OnMapReadyCallback {

    /**
     * Carrier code handed to payment selection: "homedelivery", "clickncollect" or whatever the
     * navigation argument carries. It is lateinit and is assigned on every path of onResume, which
     * runs before Continue can be tapped.
     */
    private lateinit var selectedShipping: String
    /**
     * Stores first, then warehouses; its indices match the location spinner's adapter, which is
     * how a spinner position maps back to a place.
     */
    private var pickupPlaceData: MutableList<PickUpPlaceData>? = null
    private var estimateShippingResponse: EstimateShippingResponse? = null
    /**
     * Each entry maps a place's sourceCode to its schedule; pickupPlaceSelected searches this list
     * for the selected place.
     */
    private var pickupDateData: List<Map<String, PickUpTime>?>? = null
    private var selectedPickUpPlaceData: PickUpPlaceData? = null
    /**
     * These three keys make up the PickUpLocationRequest, which is sent only when all three are
     * non-null.
     */
    private var selectedWareHouseDateKey: String? = null
    private var selectedWareHouseTimeKey: String? = null
    private var selectedWareHouseLocationKey: String? = null
    /**
     * Date key to display label for the selected place; the date adapter shows the values in this
     * map's iteration order, so one spinner position indexes keys and values alike.
     */
    private var datesData: Map<String, String>? = null
    /**
     * Date key to a map of time key to time label.
     */
    private var hoursData: Map<String, Map<String, String>>? = null
    /**
     * Time map of the selected date, indexed by the time spinner's position in the same way as
     * datesData.
     */
    private var hoursDataList: Map<String, String>? = null
    /**
     * Markers on the current map, searched by exact coordinates in focusMap and cleared together
     * with the map in onDestroyView.
     */
    private val markerList = mutableListOf<Marker>()
    private val extras: ShippingMethodFragmentArgs by navArgs()
    private val viewModel: ShippingMethodViewModel by viewModels()
    private val cartViewModel: CartListViewModel by viewModels()

    private var googleMap: GoogleMap? = null

    /**
     * Starts the MapView and asks for the map, then requests pickup places, wires the spinners and
     * buttons and subscribes to the results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView needs its lifecycle forwarded by hand; onResume, onPause and onDestroyView
        // continue this.
        requireView().findViewById<MapView>(R.id.mapView).onCreate(savedInstanceState)
        requireView().findViewById<MapView>(R.id.mapView).onResume()
        requireView().findViewById<MapView>(R.id.mapView).getMapAsync(this)
        Log.e("extras shippingAddress", extras.shippingAddress.toString())
        Log.e("extras billingAddress", extras.billingAddress.toString())
        Log.e("extras estShippingMthd", extras.estimateShippingMethods.toString())
        Log.e("extras paymentMethods", (extras.paymentMethods as String?).toString())
        Log.e("extras userEmail", extras.userEmail.toString())
        Log.e("extras isFromEdit", extras.isFromEdit.toString())
        Log.e("extras selectedShipping", (extras.selectedShipping as String?).toString())
        initUi()
        listeners()
        attachObserver()
    }

    /**
     * Requests the pickup places and wires the selection chain location, then date, then time.
     */
    fun initUi() {
        viewModel.getWarehousePickUpLocation()
        // The text fields only display the choice; tapping one opens the matching spinner's
        // dropdown.
        requireView().findViewById<TextInputEditText>(R.id.etLocation)?.setOnClickListener {
            requireView().findViewById<Spinner>(R.id.spLocation)?.performClick()
        }
        requireView().findViewById<TextInputEditText>(R.id.etDate)?.setOnClickListener {
            requireView().findViewById<Spinner>(R.id.spDate)?.performClick()
        }
        requireView().findViewById<TextInputEditText>(R.id.etTime)?.setOnClickListener {
            requireView().findViewById<Spinner>(R.id.spTime)?.performClick()
        }
        requireView().findViewById<Spinner>(R.id.spLocation)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, pos: Int, id: Long
                ) {
                    // getOrNull leaves the selection null if the list is absent or shorter than
                    // the spinner position.
                    selectedPickUpPlaceData = pickupPlaceData?.getOrNull(pos)
                    pickupPlaceSelected()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        requireView().findViewById<Spinner>(R.id.spDate)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, pos: Int, id: Long
                ) {
                    // Position indexes both keys and values: with dates {d1: "Mon", d2: "Tue"} and
                    // pos 1 the key is d2 and the field shows "Tue".
                    selectedWareHouseDateKey = datesData?.keys?.elementAt(pos)
                    requireView().findViewById<TextInputEditText>(R.id.etDate)
                        .setText(datesData?.values?.elementAt(pos))
                    // A new time adapter replaces the old one, so the time spinner lists only this
                    // date's slots; an unknown date key hands the adapter a null list.
                    hoursDataList = hoursData?.get(selectedWareHouseDateKey)
                    val adapter = PickUpDateAdapter(requireActivity(), hoursDataList?.values?.toList())
                    requireView().findViewById<Spinner>(R.id.spTime).adapter = adapter
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        requireView().findViewById<Spinner>(R.id.spTime)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, pos: Int, id: Long
                ) {
                    // Only this step sends the request; choosing a new place or date alone never
                    // does.
                    selectedWareHouseTimeKey = hoursDataList?.keys?.elementAt(pos)
                    requireView().findViewById<TextInputEditText>(R.id.etTime)
                        .setText(hoursDataList?.values?.elementAt(pos))
                    setPickUpLocationAPICall()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Wires Continue and the two shipping option rows, which toggle the radio buttons and the
     * pickup panels.
     */
    private fun listeners() {
        requireView().findViewById<MaterialButton>(R.id.btContinue).setOnClickListener {
            // Missing addresses and email become empty strings; the carrier code comes from
            // selectedShipping.
            findNavController().navigate(
                ShippingMethodFragmentDirections.actionShippingMethodFragmentToPaymentSelectionFragment(
                    extras.estimateShippingMethods,
                    extras.shippingAddress ?: "",
                    extras.billingAddress ?: "",
                    extras.userEmail ?: "",
                    selectedShipping, null, false
                )
            )
        }

        requireView().findViewById<ConstraintLayout>(R.id.llHomeDeliveryMain).setOnClickListener {
            // Hides the pickup dropdowns and map but keeps any place, date and time already
            // chosen.
            selectedShipping = "homedelivery"
            requireView().findViewById<AppCompatRadioButton>(R.id.rbHomeDelivery).isChecked = true
            requireView().findViewById<AppCompatRadioButton>(R.id.rbPickup).isChecked = false
            gone(requireView().findViewById<LinearLayout>(R.id.pickupDropdowns))
            gone(requireView().findViewById<LinearLayout>(R.id.mapLayout))
        }
        requireView().findViewById<ConstraintLayout>(R.id.llPickupMain).setOnClickListener {
            selectedShipping = "clickncollect"
            requireView().findViewById<AppCompatRadioButton>(R.id.rbHomeDelivery).isChecked = false
            requireView().findViewById<AppCompatRadioButton>(R.id.rbPickup).isChecked = true
            visible(requireView().findViewById<LinearLayout>(R.id.pickupDropdowns))
            visible(requireView().findViewById<LinearLayout>(R.id.mapLayout))
        }
    }

    /**
     * Registers the shipping method and set-pickup-location results with only the progress view
     * and empty success blocks, then the pickup place observer that does the real work.
     */
    fun attachObserver() {
        handleResponse(
            this, viewModel.shippingMethodLiveData,
            requireView().findViewById(R.id.progress),
        ) {
        }

        handleResponse(
            this, viewModel.setPickupLocationLiveData,
            requireView().findViewById(R.id.progress),
        ) {

        }
        observe(viewModel.warehousePickupLocationLiveData) {
            when (it?.status) {
                Status.SUCCESS -> {
                    gone(requireView().findViewById<View>(R.id.progress))
                    // Places with isWarehouse "0" count as stores and "1" as warehouses; any other
                    // value is dropped. For [W1, S1, S2] the result is [S1 with store header, S2,
                    // W1 with warehouse header].
                    it.data?.pickupPlace?.let { it ->
                        val listOfPin = mutableListOf<PickUpPlaceData>()
                        val listOfWarehouse = mutableListOf<PickUpPlaceData>()
                        val listOfBoth = mutableListOf<PickUpPlaceData>()
                        it.forEach {
                            if (it != null && it.isWarehouse == "0") listOfPin.add(it)
                            if (it != null && it.isWarehouse == "1") listOfWarehouse.add(it)
                        }
                        // The counters only mark the first item of each group so the adapter can
                        // show a section header there.
                        var count1 = 0
                        listOfPin.forEach {
                            if (count1 == 0) it.showStoreHeader = true
                            listOfBoth.add(it)
                            count1++
                        }
                        var count2 = 0
                        listOfWarehouse.forEach {
                            if (count2 == 0) it.showWarehouseHeader = true
                            listOfBoth.add(it)
                            count2++
                        }
                        // Markers are added here only when the map already exists; otherwise
                        // onMapReady adds them later from pickupPlaceData.
                        listOfBoth.forEach {
                            val latitude = it.map?.latitude
                            val longitude = it.map?.longitude
                            if (latitude != null && longitude != null && googleMap != null) {
                                val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                                markerList.add(
                                    googleMap!!.addMarker(
                                        MarkerOptions().position(latLng)
                                            .title(it.name)
                                            .snippet("${it.street} ${it.city} ${it.zipcode}")
                                    )!!
                                )

                            }
                            // The listener is set again for each place, but every copy is the
                            // same, so one effective listener remains.
                            googleMap?.setOnMarkerClickListener { marker ->
                                Log.e("MAP Marker", marker.id.toString())
                                Log.e("MAP Marker", marker.position.toString())
                                Log.e("MAP Marker", marker.title.toString())
                                // Matches by exact coordinates against pickupPlaceData as it is at
                                // click time and takes the last match, so where two places share a
                                // position the later one in the list, a warehouse over a store, is
                                // chosen.
                                selectedPickUpPlaceData = pickupPlaceData?.lastOrNull { place ->
                                    place.map?.latitude?.toDouble() == marker.position.latitude &&
                                            place.map?.longitude?.toDouble() == marker.position.longitude
                                }
                                pickupPlaceSelected()
                                // Returning false lets the map also run its default marker
                                // behaviour.
                                false
                            }
                        }
                        // The adapter and pickupPlaceData come from the same list, keeping spinner
                        // positions and list indices aligned.
                        requireView().findViewById<Spinner>(R.id.spLocation).adapter =
                            PickUpPlaceAdapter(requireActivity(), listOfBoth)
                        pickupPlaceData = listOfBoth
                    }
                    // Set even when pickupPlace is null, in which case the earlier place list
                    // stays.
                    pickupDateData = it.data?.pickupTime
                }

                Status.LOADING -> {
                    visible(requireView().findViewById<View>(R.id.progress))
                }

                // The error body is read as JSON; its message is shown, and parameters.is_active
                // equal to "false" sends the user to the cart list.
                Status.ERROR -> {
                    gone(requireView().findViewById<View>(R.id.progress))
                    try {
                        val errorObject = JSONObject(it.retrofitResponse?.errorBody()?.string())
                        val message = errorObject.getString("message").orEmpty()
                        showAlert(message)
                        if (errorObject.has("parameters")) {
                            val parameter = errorObject.getJSONObject("parameters")
                            if (parameter.has("is_active")) {
                                val status = parameter.getString("is_active")
                                if (status == "false") {
                                    Log.e("GO_TO_CART", "going to cart")
                                    findNavController().navigate(
                                        OrderSummeryFragmentDirections.orderSummeryFragmentToCartListFragment()
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A missing body, non-JSON text or a missing message key lands here and
                        // shows the generic error.
                        showAlert(
                            getString(R.string.unknown_error)
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Sends the pickup choice only when place, date and time keys are all set; otherwise it does
     * nothing.
     */
    private fun setPickUpLocationAPICall() {
        if (selectedWareHouseLocationKey != null && selectedWareHouseDateKey != null && selectedWareHouseTimeKey != null) {
            viewModel.setPickUpLocation(
                PickUpLocationRequest(
                    store = selectedWareHouseLocationKey!!,
                    date = selectedWareHouseDateKey!!,
                    time = selectedWareHouseTimeKey!!
                )
            )
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // The field is set from a second getMapAsync callback rather than from map. The location
        // observer adds markers only once it is set; places that loaded earlier get their markers
        // here. focusMap dereferences it.
        requireView().findViewById<MapView>(R.id.mapView).getMapAsync {
            Log.e("onMapReady", "onMapReady")
            googleMap = it
            pickupPlaceData?.let { places -> addPlaceMarkers(it, places) }
        }
    }

    /**
     * Adds a marker for each place that has both coordinates, plus one click listener that selects
     * a place by exact position as the observer's listener does.
     */
    private fun addPlaceMarkers(gMap: GoogleMap, places: List<PickUpPlaceData>) {
        places.forEach {
            val latitude = it.map?.latitude
            val longitude = it.map?.longitude
            if (latitude != null && longitude != null) {
                val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                markerList.add(
                    gMap.addMarker(
                        MarkerOptions().position(latLng)
                            .title(it.name)
                            .snippet("${it.street} ${it.city} ${it.zipcode}")
                    )!!
                )
            }
        }
        gMap.setOnMarkerClickListener { marker ->
            selectedPickUpPlaceData = pickupPlaceData?.lastOrNull { place ->
                place.map?.latitude?.toDouble() == marker.position.latitude &&
                        place.map?.longitude?.toDouble() == marker.position.longitude
            }
            pickupPlaceSelected()
            false
        }
    }

    /**
     * Does nothing without a selected place that has coordinates. Animates to zoom 12 when the map
     * exists, then shows the info window of the marker at exactly those coordinates, if one is
     * found.
     */
    private fun focusMap() {
        if (selectedPickUpPlaceData == null) return
        val latitude = selectedPickUpPlaceData?.map?.latitude
        val longitude = selectedPickUpPlaceData?.map?.longitude
        if (latitude != null && longitude != null) {
            val targetLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
            val cameraPosition = CameraPosition.Builder().target(targetLatLng)
                .zoom(12f)  // Zoom level
                .build()

            // Move the camera to the pickup place location
            googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            val foundMarker =
                markerList.find { it.position.latitude == targetLatLng.latitude && it.position.longitude == targetLatLng.longitude}
            foundMarker?.showInfoWindow()
        }
    }

    /**
     * Shows the place name and stores its sourceCode as the location key, then loads dates and
     * hours from the first schedule map containing that key; the date spinner listener takes over
     * once a date is selected.
     */
    private fun pickupPlaceSelected() {
        requireView().findViewById<TextInputEditText>(R.id.etLocation)
            .setText(selectedPickUpPlaceData?.name)
        selectedWareHouseLocationKey = selectedPickUpPlaceData?.sourceCode


        // If no schedule holds the sourceCode, the date spinner, datesData and hoursData keep
        // their earlier contents.
        pickupDateData?.find {
            it?.containsKey(selectedPickUpPlaceData?.sourceCode) == true
        }?.let {
            val data = it[selectedPickUpPlaceData?.sourceCode]
            if (data != null) {
                requireView().findViewById<Spinner>(R.id.spDate).adapter =
                    PickUpDateAdapter(requireActivity(), data.dates?.values?.toList())
                datesData = data.dates
                hoursData = data.hours
            }
        }
        focusMap()
    }

    /**
     * Forwards the pause to the MapView before the fragment itself pauses.
     */
    override fun onPause() {
        view?.findViewById<MapView>(R.id.mapView)?.onPause()
        super.onPause()
    }

    /**
     * Markers belong to the destroyed map, so the list and the map reference are dropped; the next
     * view gets a fresh map from getMapAsync.
     */
    override fun onDestroyView() {
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        googleMap = null
        markerList.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<MapView>(R.id.mapView).onResume()
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).showBackWithTitle(
                R.string.choose_shipping_method.resString, true
            )
        }

        // The navigation argument is parsed on every resume; the pickup row is shown only if some
        // carrier has code "clickncollect".
        estimateShippingResponse = Gson().fromJson<EstimateShippingResponse>(
            extras.estimateShippingMethods, EstimateShippingResponse::class.java
        )!!
        if (estimateShippingResponse != null && estimateShippingResponse!!.isNotEmpty()) {
            estimateShippingResponse!!.find { it.carrierCode == "clickncollect" }?.let {
                visible(requireView().findViewById<ConstraintLayout>(R.id.llPickupMain))
            }
        }
        // Runs on every resume, so the radio buttons and selectedShipping return to the argument's
        // choice: "clickncollect" opens the pickup panels as a tap on that row would, any other
        // code checks home delivery, and no argument defaults to "homedelivery".
        extras.selectedShipping?.let {
            selectedShipping = it
            if (it.equals("clickncollect")) {
                visible(requireView().findViewById<ConstraintLayout>(R.id.llPickupMain))
                visible(requireView().findViewById<LinearLayout>(R.id.pickupDropdowns))
                visible(requireView().findViewById<LinearLayout>(R.id.mapLayout))
                requireView().findViewById<AppCompatRadioButton>(R.id.rbPickup).isChecked = true
                requireView().findViewById<AppCompatRadioButton>(R.id.rbHomeDelivery).isChecked =
                    false
            } else {
                requireView().findViewById<AppCompatRadioButton>(R.id.rbHomeDelivery).isChecked =
                    true
                requireView().findViewById<AppCompatRadioButton>(R.id.rbPickup).isChecked = false
            }
        } ?: run {
            selectedShipping = "homedelivery"
            requireView().findViewById<AppCompatRadioButton>(R.id.rbHomeDelivery).isChecked =
                true
            requireView().findViewById<AppCompatRadioButton>(R.id.rbPickup).isChecked = false
        }
    }

}
