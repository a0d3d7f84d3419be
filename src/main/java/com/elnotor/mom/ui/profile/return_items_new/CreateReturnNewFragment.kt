/*
 * Builds a return request for one order: it loads the order's returnable items through
 * CreateReturnViewModel, shows one inflated row per product to return, and posts the filled rows
 * with the customer comment and pickup address. Each row opens a picker screen through navigation,
 * and the picker's answer comes back as JSON under the ATTRIBUTE result key. That answer is
 * applied to the row whose index was stored in viewPosition when the row was clicked. Two lists
 * hold the state: returnItemsList has the products still free to pick, and selectedReturnItemList
 * has the picked items with their row index, quantity and choices, which submit checks and sends.
 * Items move between the two lists as rows change product or are removed, and row indexes are
 * renumbered after a removal.
 */
package com.elnotor.mom.ui.profile.return_items_new

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.CreateReturnRequest
import com.elnotor.mom.data.model.request.Items
import com.elnotor.mom.data.model.request.Return
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.data.model.response.return_items.AttributeInfo
import com.elnotor.mom.data.model.response.return_items.Conditions
import com.elnotor.mom.data.model.response.return_items.GetReturnItemsResponse
import com.elnotor.mom.data.model.response.return_items.ReturnItems
import com.elnotor.mom.data.model.response.return_items.ShippingAddressItem
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.profile.return_items.CreateReturnFragmentArgs
import com.elnotor.mom.ui.profile.return_items.view_models.CreateReturnViewModel
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.getNavigationResultLiveData
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import net.kibotu.resourceextension.resString
import java.util.Locale

/**
 * The layout given to the base constructor becomes the fragment view that every requireView lookup
 * below searches; Hilt supplies what the view model needs.
 */
@AndroidEntryPoint(Fragment::class)
class CreateReturnNewFragment : Hilt_CreateReturnNewFragment(R.layout.create_return_new_fragment) {

    /**
     * Scoped to the fragment, so its loaded response and the fields below outlive the view while
     * the fragment waits on the back stack.
     */
    private val viewModel by viewModels<CreateReturnViewModel>()
    private val extras by navArgs<CreateReturnFragmentArgs>()
    /**
     * Set only from the navigation arguments; while it is null, no items are fetched and submit
     * sends nothing even after its checks pass.
     */
    private var ordersID: String? = null
    /**
     * Products still offered by the product picker: the items with remainingQty other than 0,
     * minus those already picked in a row. A row's earlier product is added back when that row
     * changes product or is removed.
     */
    private var returnItemsList: ArrayList<ReturnItems>? = null
    private var attributeInfo: List<AttributeInfo>? = null
    private var conditionList: ArrayList<Conditions> = ArrayList()
    private var reasonList: ArrayList<Conditions> = ArrayList()
    private var resolutionList: ArrayList<Conditions> = ArrayList()
    /**
     * Index of the row whose field was last clicked. Picker results use it to find both the row
     * view and the selected item with the same viewPosition, so a result lands on the row that
     * opened the picker.
     */
    private var viewPosition: Int? = 0
    private var selectedQty: Value? = null
    private var selectedQuantity: String? = null
    private var selectedReturnItem: ReturnItems? = null
    /**
     * One entry per row that has a product, tagged with that row's index. Quantity and choices are
     * stored on these objects, and submit walks this list in its current order.
     */
    private var selectedReturnItemList: ArrayList<ReturnItems>? = ArrayList()
    /**
     * Remaining quantity of the item whose quantity picker was opened last; setSelectedQty
     * subtracts the chosen quantity from it.
     */
    private var totalQuantity: Int? = 0
    private var returnItem: ReturnItems? = null
    /**
     * All returnable items, set on the first load only. Restored rows compare count against its
     * size to decide whether another row can be added.
     */
    private var returnItemsListTotals: List<ReturnItems>? = null
    /**
     * Kept for the email sent with the request and for counting returnable items when rows are
     * added.
     */
    private var returnItemsResponseData: GetReturnItemsResponse? = null
    /**
     * Number of rows currently in returnItemLayout; addView raises it and the remove link lowers
     * it.
     */
    private var count: Int = 0
    /**
     * Null until an address comes back from the address list; it is passed into Return as it is.
     */
    private var pickupAddress: Addresse? = null
    /**
     * The item rows of a view left for another screen, such as the pickup address; setData puts
     * them into the next view.
     */
    private var itemRows: List<View>? = null


    /**
     * Reads the order id once per fragment instance, so it stays set when only the view is
     * recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extras.orderId?.let {
            ordersID = it
        }
    }

    /**
     * Order matters here: the stale ATTRIBUTE result is removed before attachObserver starts
     * listening for it, and initUi wires the add link before setData can change its visibility.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? HomeActivity)?.showBackWithTitle(
            R.string.create_a_new_return.resString,
            false
        )
        // A recreated view gets the old rows and selections back; the picker result already
        // applied to them goes.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("ATTRIBUTE")
        initUi()
        attachObserver()
        // Only the first view fetches. A recreated view does not fetch again and works from the
        // response the view model already holds.
        ordersID?.takeIf { viewModel.returnsItemsLiveData.value == null }?.let {
            viewModel.getReturnItemList(it)
        }
    }

    /**
     * Runs while the old view still exists, so its rows can be read. An empty layout leaves
     * itemRows null, and the next setData then builds a fresh first row.
     */
    override fun onDestroyView() {
        itemRows = requireView().findViewById<LinearLayout>(R.id.returnItemLayout).children.toList()
            .takeIf { it.isNotEmpty() }
        super.onDestroyView()
    }

    /**
     * Wires the add, submit and pickup-address controls; the fields inside each row are wired in
     * addView instead.
     */
    private fun initUi() {
        requireView().findViewById<AppCompatTextView>(R.id.addNewItem).setOnClickListener {
            addView()
            // The scroll is posted so it runs after the new row is laid out; scrolling at once
            // could stop short of it.
            requireView().findViewById<NestedScrollView>(R.id.itemsListLayout).post {
                requireView().findViewById<NestedScrollView>(R.id.itemsListLayout)
                    .fullScroll(View.FOCUS_DOWN)
            }
        }

        // Checks each selected item in list order and stops at the first missing field, showing
        // that field's alert. Only a fully filled list is turned into Items, with ids and quantity
        // parsed to Int.
        requireView().findViewById<AppCompatButton>(R.id.btSubmit).setOnClickListener {
            var conditionCode: String
            var reasonCode: String
            var resolutionCode: String
            val list: ArrayList<Items> = ArrayList()
            if (selectedReturnItemList!=null) {
                // Rows whose product was never picked have no entry in this list, so their empty
                // fields are not checked here.
                for (items in selectedReturnItemList!!) {
                    // The "0" fallbacks are not reached for items that get added, because a null
                    // choice returns through one of the alerts below first.
                    conditionCode = items.selectedCondition?.Id ?: "0"
                    reasonCode = items.selectedReason?.Id ?: "0"
                    resolutionCode = items.selectedResolution?.Id ?: "0"
                    if (items.orderItemId == null) {
                        showAlert(message = getString(R.string.please_select_item))
                        return@setOnClickListener
                    } else if (items.qtyRequested == null) {
                        showAlert(message = getString(R.string.please_select_quantity))
                        return@setOnClickListener
                    } else if (items.selectedResolution == null) {
                        showAlert(message = getString(R.string.please_select_resolution))
                        return@setOnClickListener
                    } else if (items.selectedCondition == null) {
                        showAlert(message = getString(R.string.please_select_condition))
                        return@setOnClickListener
                    } else if (items.selectedReason == null) {
                        showAlert(message = getString(R.string.please_select_reason))
                        return@setOnClickListener
                    } else {
                        list.add(
                            Items(
                                items.orderItemId!!.toInt(),
                                items.qtyRequested?.toInt() ?: 0,
                                conditionCode.toInt(),
                                reasonCode.toInt(),
                                resolutionCode.toInt()
                            )
                        )
                    }
                }
                // The email comes from the loaded response and the comment from the text field.
                // pickupAddress is null unless one was chosen on the address screen.
                val returnData = Return(
                    returnItemsResponseData?.email.toString(),
                    list,
                    requireView().findViewById<TextInputLayout>(R.id.tilComment).stringText(),
                    pickupAddress
                )
                val request = CreateReturnRequest(returnData)
                Log.e("Return req ", request.toJson().toString())
                // With no order id nothing is sent. With an empty list, as when no row has a
                // product yet, the select-item alert shows instead.
                ordersID?.let { orderId ->
                    if (list.size > 0) {
                        viewModel.createReturn(orderId, request)
                    } else {
                        showAlert(message = getString(R.string.please_select_item))
                    }
                }
            } else {
                showAlert(message = getString(R.string.please_select_item))
            }
        }
        // The chosen address returns as JSON under PICKUP_ADDRESS and is read in attachObserver.
        requireView().findViewById<AppCompatTextView>(R.id.tvEditPickUpAddress).setOnClickListener {
            findNavController().navigate(
      CreateReturnNewFragmentDirections.createReturnFragmentToAddressListFragment())
        }
    }

    /**
     * Fills the order header from the response, then either puts back the saved rows or starts the
     * first row.
     */
    private fun setData(it: GetReturnItemsResponse) {
        it.attributeInfo?.let { itAtt ->
            attributeInfo = itAtt
        }
        it.shippingAddress?.firstOrNull()?.let { itshippingAddress ->
            requireView().findViewById<AppCompatTextView>(R.id.tvPickUpAddress).text =
                getFormattedAddress(itshippingAddress)
        }
        requireView().findViewById<AppCompatTextView>(R.id.orderNumber).text = it.incrementId
        // The order date is reformatted through MSUtils.getDate with the patterns yyyy-MM-dd and
        // dd/MM/yyyy.
        requireView().findViewById<AppCompatTextView>(R.id.tvOrderPlaced).text =
            MSUtils.getDate(requireContext(), it.orderDate, "yyyy-MM-dd", "dd/MM/yyyy")
        requireView().findViewById<AppCompatTextView>(R.id.tvCustomerName).text = it.customerName
        requireView().findViewById<AppCompatTextView>(R.id.tvEmail).text = it.email
        val addNewItem = requireView().findViewById<AppCompatTextView>(R.id.addNewItem)
        // The add link shows only with at least two returnable items, because with one item the
        // single row covers everything. This reads returnItemsResponseData, which attachObserver
        // sets just before calling here.
        if (returnItemsResponseData?.items?.filter {
                it.remainingQty != 0
            }?.size!! < 2) {
            addNewItem.gone()
        } else {
            addNewItem.visible()
        }
        itemRows?.let { rows ->
            // Back from another screen: the rows, their choices and the items left to pick stay.
            rows.forEach {
                (it.parent as? ViewGroup)?.removeView(it)
                // Each row is detached from the destroyed layout just above, since a view that
                // still has a parent cannot be added again. Its listeners still point at this
                // fragment, so its clicks keep working.
                requireView().findViewById<LinearLayout>(R.id.returnItemLayout).addView(it)
            }
            // Example: three returnable items and two restored rows give count 2 < 3, so the add
            // link shows.
            addNewItem.visible(count < returnItemsListTotals.orEmpty().size)
            itemRows = null
            // Returning here keeps returnItemsList and the selections as they were, instead of
            // resetting them from the response.
            return
        }
        // Example: remainingQty values of 3, 0 and 2 leave two items, and both are selectable and
        // both are counted in the totals.
        returnItemsList = it.items?.filter { it.remainingQty != 0 } as ArrayList<ReturnItems>
        returnItemsListTotals = it.items?.filter { it.remainingQty != 0 }
        // addView reads attributeInfo, set above, to wire the choice fields of the first row.
        addView()
    }

    private fun attachObserver() {
        // A created return shows the response message and leaves this screen.
        handleResponse(
            viewModel.createReturnLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            showAlert(message = it.message)
            findNavController().popBackStack()
        }
        handleResponse(
            viewModel.returnsItemsLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            Log.e("returnsItemsLiveData", it.toString())
            val itemsListLayout = requireView().findViewById<NestedScrollView>(R.id.itemsListLayout)
            itemsListLayout.visible()
            returnItemsResponseData=it
            setData(it)
        }
        // Picker results arrive as JSON text. Only the first checked value is applied, and a
        // result with no checked value is ignored.
        observe(getNavigationResultLiveData<String>("ATTRIBUTE") as LiveData<String>) {
            if (it != null) {
                val gson = Gson()
                val data: ConfigurableProductOptionsDetail? =
                    gson.fromJson(it, ConfigurableProductOptionsDetail::class.java)
                data?.let {
                    val value = it.values.firstOrNull { it.isChecked == true } ?: return@observe
                    // The label picks the target. It is compared in lowercase against qty and
                    // against the three titles that addView passes to MSUtils.getConditionsList.
                    // Any other label is taken as a product pick and is matched by name in
                    // updateItems.
                    when (data.label.lowercase(Locale.getDefault())) {
                        "qty" -> setSelectedQty(value)
                        getString(R.string.resolution).lowercase(Locale.getDefault()) -> setSelectedResolution(value)
                        getString(R.string.item_condition_).lowercase(Locale.getDefault()) -> setSelectedCondition(value)
                        getString(R.string.reason_to_return_).lowercase(Locale.getDefault()) -> setSelectedReason(value)
                        else -> updateItems(returnItemsList ?: return@observe,value)
                    }
                }
            }
        }
        observe(getNavigationResultLiveData<String>("PICKUP_ADDRESS") as LiveData<String>) {
            if (it != null) {
                val gson = Gson()
                // The address is stored for submit and also shown in the pickup field, replacing
                // the order's shipping address.
                val data: Addresse? = gson.fromJson(it, Addresse::class.java)
                data?.let {
                    pickupAddress = it
                    requireView().findViewById<AppCompatTextView>(R.id.tvPickUpAddress).text = getFormattedAddress2(it)
                }
            }
        }
    }

    /**
     * Puts the picked product on row viewPosition. The item gets the row index and joins the
     * selected list, and the row's previous product goes back to the selectable list.
     */
    private fun updateItems(
        returnItemsList: ArrayList<ReturnItems>,
        value: Value
    ) {
        // A product is matched by comparing its name with the value's valueIndex; with no match,
        // nothing changes.
        returnItemsList.firstOrNull { it.name == value.valueIndex }?.let { item ->
            selectedReturnItem = item
            item.viewPosition = viewPosition
            // A newly picked product starts with no quantity or choices; the row's fields are
            // cleared below to match.
            item.qtyRequested = null
            item.selectedResolution = null
            item.selectedCondition = null
            item.selectedReason = null
            selectedReturnItemList?.add(item) // Add selected item to the list
                val etItem =
                    requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!]
                        .findViewById<TextInputEditText>(R.id.etItem)
                // Both calls read the old product name from the row before setText below replaces
                // it. Re-adding runs first because it finds the old item in
                // selectedReturnItemList, and the next call removes it from there.
                addPreviousItemToPosition(etItem?.text.toString())
                val etItem2 =
                    requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!]
                        .findViewById<TextInputEditText>(R.id.etItem)
                removePreviousItemFromAddedList(etItem2?.text.toString())
                requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
                    R.id.etItem
                )
                    ?.setText(value.valueIndex)
                //clear the previously selected quantity
                requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
                    R.id.etQuantity
                )
                    .setText("")
                //clear the previously selected resolution, condition and reason
                requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
                    R.id.etResolution
                )
                    .setText("")
                requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
                    R.id.etProductCondition
                )
                    .setText("")
                requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
                    R.id.etReason
                )
                    .setText("")
                //remaining quantity
                requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<AppCompatTextView>(
                    R.id.tvremainingQty
                )
                    .gone()

            // The selectable list becomes a new list without the entries whose name equals the
            // value's storeLabel. The previous product re-added above stays in it.
            this.returnItemsList = returnItemsList.filter { it.name!= value.storeLabel } as ArrayList<ReturnItems>
            }
    }

    /**
     * Shows the chosen reason in row viewPosition and stores it on that row's selected item. If
     * the row has no product yet, only the text changes and submit never sees the choice.
     */
    private fun setSelectedReason(it: Value) {
        it.isChecked = true
        requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
            R.id.etReason
        ).setText(it.storeLabel)
        selectedReturnItemList?.filter { it.viewPosition == viewPosition }?.firstOrNull()?.let { item ->
            returnItem = item
            // Submit parses this choice's Id with toInt, so the picker's values must be numeric.
            val conditions = Conditions(it.valueIndex, it.storeLabel)
            returnItem?.let { selected ->
                selected.selectedReason = conditions
                // Adding and then removing the same object moves it to the end. With [A, B] and A
                // updated, add gives [A, B, A], and remove drops the first A, leaving [B, A].
                // Submit therefore checks items in the order they were last changed.
                selectedReturnItemList?.add(selected)
            }
            selectedReturnItemList?.remove(item)
        }
    }

    /**
     * Same steps as setSelectedReason, for the resolution field and selectedResolution.
     */
    private fun setSelectedResolution(it: Value) {
        it.isChecked = true
        requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
            R.id.etResolution
        ).setText(it.storeLabel)
        selectedReturnItemList?.filter { it.viewPosition == viewPosition }?.firstOrNull()?.let { item ->
            returnItem = item
            val conditions = Conditions(it.valueIndex, it.storeLabel)
            returnItem?.let { selected ->
                selected.selectedResolution = conditions
                selectedReturnItemList?.add(selected)
            }
            selectedReturnItemList?.remove(item)
        }
    }

    /**
     * Same steps as setSelectedReason, for the condition field and selectedCondition.
     */
    private fun setSelectedCondition(it: Value) {
        it.isChecked = true
        requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
            R.id.etProductCondition
        ).setText(it.storeLabel)
        selectedReturnItemList?.filter { it.viewPosition == viewPosition }?.firstOrNull()?.let { item ->
            returnItem = item
            val conditions = Conditions(it.valueIndex, it.storeLabel)
            returnItem?.let { selected ->
                selected.selectedCondition = conditions
                selectedReturnItemList?.add(selected)
            }
            selectedReturnItemList?.remove(item)
        }
    }


    /**
     * Adds one row and wires its fields. Each listener recomputes viewPosition from the row's
     * current index at click time, because removing an earlier row shifts the indexes of the rows
     * after it.
     */
    private fun addView() {
        count++
        val addNewItem = requireView().findViewById<AppCompatTextView>(R.id.addNewItem)
        // Example: with two returnable items, the first row makes count 1 and keeps the link, and
        // the second makes count 2 and hides it.
        if (count == returnItemsResponseData?.items?.filter {
                it.remainingQty != 0
            }?.size!!){
            addNewItem.gone()
        }else{
            addNewItem.visible()
        }
        val layoutInflater =
            requireActivity().getSystemService("layout_inflater") as LayoutInflater
        // Inflated without a parent and added to returnItemLayout only at the end, after all
        // listeners are set.
        val view: View = layoutInflater.inflate(R.layout.return_item_list, null)
        view.findViewById<AppCompatTextView>(R.id.tvRemoveReturnView).setOnClickListener {
            viewPosition =
                (view.parent as LinearLayout).indexOfChild(view) // Store selected position
           // updateItemPosition reads this row's product field by its index, so it must run before
           // the row is removed.
           val updatedList= updateItemPosition(viewPosition!!)
            (view.parent as LinearLayout).removeView(view)
            // The updated list is a separate ArrayList, so clearing selectedReturnItemList does
            // not empty it.
            selectedReturnItemList?.clear()
            selectedReturnItemList?.addAll(updatedList)
            count--
            requireView().findViewById<AppCompatTextView>(R.id.addNewItem).visible()
        }
        view.findViewById<TextInputEditText>(R.id.etItem).setOnClickListener {
            viewPosition =
                (view.parent as LinearLayout).indexOfChild(view) // Store selected position
            // The picker gets the products that are still selectable; its answer is read from
            // ATTRIBUTE and lands in updateItems.
            val filterReturnItems=MSUtils.getReturnItemsList(returnItemsList)
            findNavController().navigate(
                CreateReturnNewFragmentDirections.actionCreateReturnNewFragmentToSelectProductFragment(
                    filterReturnItems.toJson(),returnItemsList?.toJson()
                )
            )
        }
        view.findViewById<TextInputEditText>(R.id.etQuantity).setOnClickListener {
            viewPosition =
                (view.parent as LinearLayout).indexOfChild(view) // Store selected position
            // Opens only when this row already has a product; otherwise the click does nothing.
            // The options are built by MSUtils.getQuantity from that item's remainingQty.
            selectedReturnItemList?.filter { it.viewPosition == viewPosition }?.firstOrNull()
                ?.let {
                    totalQuantity = it.remainingQty
                    val quantity = MSUtils.getQuantity(it.remainingQty, true)
                    findNavController().navigate(
                        CreateReturnNewFragmentDirections.actionCreateReturnNewFragmentToSelectItemFragment(
                            quantity.toJson()
                        )
                    )
                }
        }
        // Choice fields get listeners only when the first attributeInfo entry has the matching
        // list, and only that first entry is read.
        attributeInfo?.let {
            it.firstOrNull()?.resolution?.let { itResolution ->
                view.findViewById<TextInputEditText>(R.id.etResolution)
                    .setOnClickListener {
                        viewPosition =
                            (view.parent as LinearLayout).indexOfChild(view) // Store selected position
                        itResolution.let {
                            resolutionList = it
                            val title = resources.getString(R.string.resolution)
                            // Entries with an empty Id are left out of the picker. The title
                            // becomes the label that attachObserver matches to send the result to
                            // setSelectedResolution.
                            val filteredList = it.filter { it.Id != "" }
                            val conditionsList = MSUtils.getConditionsList(title, filteredList)
                            findNavController().navigate(
                                CreateReturnNewFragmentDirections.actionCreateReturnNewFragmentToSelectItemFragment(
                                    conditionsList.toJson()
                                )
                            )
                        }
                    }
            }
            it.firstOrNull()?.condition?.let { itGetCondition ->
                view.findViewById<TextInputEditText>(R.id.etProductCondition)
                    .setOnClickListener {
                        viewPosition =
                            (view.parent as LinearLayout).indexOfChild(view) // Store selected position
                        itGetCondition.let {
                            conditionList = it
                            val title = resources.getString(R.string.item_condition_)
                            // Same as for resolution; this title routes the result to
                            // setSelectedCondition.
                            val filteredList = it.filter { it.Id != "" }
                            val conditionsList = MSUtils.getConditionsList(title, filteredList)
                            findNavController().navigate(
                                CreateReturnNewFragmentDirections.actionCreateReturnNewFragmentToSelectItemFragment(
                                    conditionsList.toJson()
                                )
                            )
                        }
                    }
            }
            it.firstOrNull()?.reason?.let { itReason ->
                view.findViewById<TextInputEditText>(R.id.etReason).setOnClickListener {
                    viewPosition =
                        (view.parent as LinearLayout).indexOfChild(view) // Store selected position
                    itReason.let {
                        reasonList = it
                        val title = resources.getString(R.string.reason_to_return_)
                        // Same as for resolution; this title routes the result to
                        // setSelectedReason.
                        val filteredList = it.filter { it.Id != "" }
                        val conditionsList = MSUtils.getConditionsList(title, filteredList)
                        findNavController().navigate(
                            CreateReturnNewFragmentDirections.actionCreateReturnNewFragmentToSelectItemFragment(
                                conditionsList.toJson()
                            )
                        )
                    }
                }
            }
        }
        // Added last, so indexOfChild in the listeners gives this row's place in returnItemLayout.
        requireView().findViewById<LinearLayout>(R.id.returnItemLayout).addView(view)
    }

    // Puts the item previously chosen in a row back into the list of selectable items
    private fun addPreviousItemToPosition(name: String): Collection<ReturnItems> {
        val returnItemsList=ArrayList<ReturnItems>()
            // Finds the row's old product in the selected list by name and appends it to the
            // selectable list. A name that no selected item has changes nothing.
            selectedReturnItemList?.filter { it.name == name }?.firstOrNull()?.let {
                this.returnItemsList?.add(it)
            }
        return returnItemsList
    }

    private fun removePreviousItemFromAddedList(name: String): Collection<ReturnItems> {
        val returnItemsList=ArrayList<ReturnItems>()
        // A blank name, from a row with no product yet, removes nothing. Otherwise only the first
        // item with that name is removed.
        if (name.isNotBlank())
            selectedReturnItemList?.filter { it.name == name }?.firstOrNull()?.let {
                selectedReturnItemList?.remove(it)
            }
        return returnItemsList
    }

    // Shifts the stored row positions down by one for rows at or after the removed one
    private fun updateItemPosition(position: Int): ArrayList<ReturnItems> {
        val returnItemsList=ArrayList<ReturnItems>()
    if (selectedReturnItemList!=null)
        {
            // The row's item is first returned to the selectable list and dropped from the
            // selected list, so the loop below only sees the items of other rows.
            val etItem =
                requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
                    R.id.etItem
                )
            addPreviousItemToPosition(etItem?.text.toString())
            val etItem2 =
                requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
                    R.id.etItem
                )
            removePreviousItemFromAddedList(etItem2?.text.toString())
            val updatedList=selectedReturnItemList?.filter { it.viewPosition != position }

            for (item in selectedReturnItemList!!){
                // Example: with rows 0, 1 and 2 and row 1 removed, the item of row 2 becomes 1 and
                // the item of row 0 keeps 0. This matches the layout after removeView.
                if (item.viewPosition!! >= position){
                    item.viewPosition=item.viewPosition!!-1
                }
                // Items are copied into a new list, which the remove listener puts back into
                // selectedReturnItemList after clearing it.
                returnItemsList.add(item)
            }
        return returnItemsList
        }else return  returnItemsList
    }


    /**
     * Shows the chosen quantity and the quantity left in row viewPosition, and stores the quantity
     * as text on that row's item. Submit later parses it with toInt.
     */
    private fun setSelectedQty(value: Value) {
        value.isChecked = true
        selectedQty = value
        requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<TextInputEditText>(
            R.id.etQuantity
        ).setText(value.storeLabel)
        requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<AppCompatTextView>(
            R.id.tvremainingQty
        ).visible()
        // Example: totalQuantity 5 and a chosen quantity of 2 replace #### in the
        // remaining-quantity text with 3. totalQuantity comes from the row whose quantity field
        // opened the picker.
        requireView().findViewById<LinearLayout>(R.id.returnItemLayout)[viewPosition!!].findViewById<AppCompatTextView>(
            R.id.tvremainingQty
        ).text = resources.getString(R.string.remaining_quantity_).replace(
            "####",
            totalQuantity?.minus((value.storeLabel)!!.toInt())
                .toString()
        )
        selectedQuantity = value.storeLabel
        selectedReturnItemList?.filter { it.viewPosition == viewPosition }?.firstOrNull()?.let {
            returnItem = it
            it.qtyRequested = value.storeLabel
            // Same add-then-remove as in the choice setters, which moves the item to the end of
            // the list.
            selectedReturnItemList?.add(it)
            selectedReturnItemList?.remove(it)
        }
    }

    /**
     * Builds a four-line text: the name, the region, the first street line, and Mobile with the
     * country code and telephone. The country code comes from the country_code custom attribute; a
     * missing attribute, or the text null inside it, gives +971. A null field is appended as the
     * text null.
     */
    private fun getFormattedAddress(address: ShippingAddressItem): String {
        return StringBuilder()
            .append(address.firstname).append(" ")
            .append(address.lastname).append("\n")
            .append(address.region).append("\n")
            .append(address.street?.getOrNull(0)).append("\nMobile: ")
            .append(address.customAttributes?.firstOrNull { it.attributeCode == "country_code" }?.value?.toString()
                ?.replace("null", "+971") ?: "+971").append(" ")
            .append(address.telephone).toString()

    }

    /**
     * Same layout for an address picked on the address screen; a null address gives an empty text.
     */
    private fun getFormattedAddress2(address: Addresse?): String {
        return if (address != null) {
            StringBuilder()
                .append(address.firstname).append(" ")
                .append(address.lastname).append("\n")
                .append(address.region.region).append("\n")
                .append(address.street.getOrNull(0)).append("\nMobile: ")
                .append(address.customAttributes.filter { it.attributeCode.equals("country_code") }
                    .firstOrNull()?.value?.toString()?.replace("null", "+971") ?: "+971").append(" ")
                .append(address.telephone).toString()
        } else {
            ""
        }
    }
}
