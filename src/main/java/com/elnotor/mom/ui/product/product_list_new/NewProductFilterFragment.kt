/*
 * Builds a product filter screen: it turns the navigation arguments into a search request body,
 * asks the filter view model for the available filters, and shows the result in a RecyclerView.
 * initUi fills `body` from the arguments and triggers the first request, attachObserver turns each
 * response into adapter items, and the expand listener rebuilds the selection from the adapter and
 * requests again. The shared state is `body`, `selectedProperties`, `selectedPrice` and
 * `filterResponse`, which all of these mutate. Apply hands `filterResponse` back to the previous
 * destination; Cancel hands back null.
 */
package com.elnotor.mom.ui.product.product_list_new

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ralletro.app.ui.search_new.model.NewSearchBodyModel
import com.ralletro.app.ui.search_new.model.NewSearchPropertyModel
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.AvailableFilter
import com.elnotor.mom.data.model.response.Option
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.HomeViewModel
import com.elnotor.mom.ui.core.BaseFragment
import com.elnotor.mom.ui.model.MinMaxPrice
import com.elnotor.mom.ui.product.adapter.PriceAdapterItem
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.setNavigationResult
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import net.kibotu.resourceextension.resString

@AndroidEntryPoint(BaseFragment::class)
class NewProductFilterFragment :
    Hilt_NewProductFilterFragment(
        R.layout.new_product_filter_fragment
    ) {
    var availableFilter: MutableList<AvailableFilter>? = ArrayList()
    private lateinit var priceSelectListener: (PropItemModel, Int) -> Unit
    private lateinit var selectListener: (Option, Int) -> Unit

    var checked: List<List<AvailableFilter>>? = ArrayList()
    private val priceAdapterItem = PriceAdapterItem(MinMaxPrice())

    var priceFilter: AvailableFilter? = null
    /**
     * Category property passed in through the arguments; it is shown as the first row above the
     * server properties.
     */
    private var categoryList: PropertyModel? = null
    var checkedFilters: MutableList<AvailableFilter> = ArrayList()
    var filterItems: String? = null
    var selectedPrice: PropItemModel? = null

    val extras: NewProductFilterFragmentArgs by navArgs()
    var body = NewSearchBodyModel()
    var selectedProperties = ArrayList<NewSearchPropertyModel>()

    private val viewModel: NewProductFilterViewModel by viewModels()
    /**
     * Latest filter response; the observer replaces its properties with the displayed rows, so
     * Apply returns the same selection state the user sees.
     */
    var filterResponse: ProductFilterResponseModel? = null

    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initScreenViewEvents()
        attachObserver()
    }

    /**
     * Property selection passed in through the arguments; initUi converts it into
     * `selectedProperties` for the first request.
     */
    var selectedPropertiesObj: ProductFilterResponseModel? = null

    private fun initUi() {
        this.selectedPrice = extras.selectedPrice
        Log.e("extras.query", extras.query.toString())
        Log.e("extras.categoryListObj", extras.categoryListObj.toString())
        Log.e("extras.category", extras.category.toString())
        Log.e("extras.selectedPrice", this.selectedPrice.toString())
        Log.e("extras.Properties", extras.selectedProperties.toString())
        body.searchQuery = extras.query
        // A category of "0" counts the same as an empty one, so no category code is sent; for
        // example "12" becomes categoriesCodes ["12"].
        if (extras.category.isNotEmpty() && extras.category!="0") {
            body.categoriesCodes = listOf(extras.category)
            Log.e("extras.category2", extras.category.toString())
        }
        categoryList = extras.categoryListObj
        // Mark the categories already present in the request body as selected
        for (item in body.categoriesCodes) {
            // Category items are matched by comparing their id as text with each code in the body,
            // so id 12 matches the code "12".
            categoryList?.propItems?.let { list ->
                for ((index, cate) in list.withIndex()) {
                    if (cate.id.toString() == item) {
                        categoryList!!.propItems[index].isSelected = true
                    }
                }
            }
        }
        selectedPropertiesObj = extras.selectedProperties
        selectedPropertiesObj?.let {
            // Only selected, non-price items become request properties; the price selection
            // travels separately in `selectedPrice`.
            setSelectedProperties(it.properties)
        }
        body.properties = selectedProperties
        Log.e("filterAPIBody", body.toJson().toString())
        callAPI()
        requireView().findViewById<RecyclerView>(R.id.rvAttributes).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvAttributes).adapter = adapter
        requireView().findViewById<MaterialButton>(R.id.btApply).setOnClickListener {
            // Returns the response object whose properties were replaced with the displayed rows,
            // including their isSelected flags.
            setNavigationResult(filterResponse)
            findNavController().popBackStack()
        }
        requireView().findViewById<MaterialButton>(R.id.btCancel).setOnClickListener {
            // Clears the selection and returns null, so the previous screen gets no filter result.
            selectedProperties.clear()
            setNavigationResult(null)
            findNavController().popBackStack()
        }
        (requireActivity() as? HomeActivity)?.showBackWithTitle(R.string.filter.resString, false)
    }

    private fun attachObserver() {
        handleResponse(
            viewModel.getProductFilterLiveData(),
            requireView().findViewById<View>(R.id.progress),
        ) { data ->
                    filterResponse = data

                    // Fixed price ranges offered alongside the server filters
                    val priceList = listOf(
                        PropItemModel(
                            title = "AED 0 - AED 500",
                            id = 1, maxPrice = 500, minPrice = 0
                        ),
                        PropItemModel(
                            title = "AED 500 - AED 1000",
                            id = 2, maxPrice = 1000, minPrice = 500
                        ),
                        PropItemModel(
                            title = "AED 1000 - AED 3000",
                            id = 3, maxPrice = 3000, minPrice = 1000
                        ),
                        PropItemModel(
                            title = "AED 3000 - AED 5000",
                            id = 4, maxPrice = 5000, minPrice = 3000
                        ),
                        PropItemModel(
                            title = "AED 5000 and above",
                            id = 5, minPrice = 5000
                        )
                    )

                    // The price row is built on the client with the id "price"; the price listener
                    // and the expand listener both look it up by that id.
                    var priceObj = PropertyModel(
                        id = "price", title = "Price", propItems = priceList,
                    )
                    // Restores the price choice made earlier; for example a selectedPrice with id
                    // 3 marks "AED 1000 - AED 3000" as selected.
                    selectedPrice?.let { priceObj ->
                        Log.e("selectedPrice", priceObj.toString())
                        for ((index, cate) in priceList.withIndex()) {
                            if (cate.id == priceObj.id) {
                                priceList[index].isSelected = true
                            }
                        }
                    }

                    // Appended to the response properties before filtering, so the price row goes
                    // through the same filtering and replacement as the server rows.
                    data.properties.add(priceObj)

                    // Properties with these three ids are never shown as filter rows.
                    val propertiesArray =
                        data.properties.filter {
                            it.id != "availability" &&
                                it.id != "entity_id" &&
                                it.id != "type_id"
                        }.toMutableList()

                    // Replace each property with its selected counterpart from the response
                    for ((index, property) in propertiesArray.withIndex()) {
                        // A property is swapped for the one in selectedProperties with the same
                        // id; if several share that id, the last match wins.
                        data.selectedProperties?.forEach {
                            if (it.id == property.id) {
                                propertiesArray[index] = it
                            }
                        }
                    }

                    val colorProperty = propertiesArray.find { it.id == "mom_color" }
                    // toMutableList copies only the list, not its items, so setting swatchValue
                    // changes the property's own items. A title with no case-insensitive label
                    // match gets a null swatch.
                    colorProperty?.propItems?.toMutableList()?.forEach { item ->
                        val search =
                            Consts.evinentSearchFilterColors
                                .find {it -> item.title.lowercase()==it.label?.lowercase() }
                        item.swatchValue = search?.swatchValue
                    }
                    val printProperty = propertiesArray.find { it.id == "mom_print" }
                    // Print items get their swatch the same way as color items, using the print
                    // table instead.
                    printProperty?.propItems?.toMutableList()?.forEach { item ->
                        val search =
                            Consts.evinentSearchFilterPrint
                                .find { it -> item.title.lowercase() == it.label?.lowercase() }
                        item.swatchValue = search?.swatchValue
                    }
                    propertiesArray.find {
                        it.id == "mom_color"
                    }?.let { property ->
                        colorProperty?.propItems?.let { property.propItems = it }
                        Log.e("FilterColors ", property.propItems.toString())
                    }

                    propertiesArray.find {
                        it.id == "mom_print"
                    }?.let { property ->
                        printProperty?.propItems?.let { property.propItems = it }
                        Log.e("FilterPrint ", property.propItems.toString())
                    }

                    // The category row comes first, followed by the remaining properties in
                    // response order; this order sets the row order in the adapter.
                    val finalSet=ArrayList<PropertyModel>()
                    categoryList?.let { list->
                        finalSet.add(list)
                    }
                    propertiesArray.forEach { property ->

                        finalSet.add(property)
                    }

                    // The two flags tell each row whether to render as color or print swatches.
                    // Every row shares the same price and expand listeners.
                    val items =
                        finalSet.map { item ->
                            NewFilterAdapterItem(
                                item,
                                item.id == "mom_color",
                                item.id == "mom_print",
                                priceSelectListener,
                                filterExpandSelectListener,
                            )
                        }
                    adapter.updateDataSet(items)

                    // Stores the displayed rows back into the response, so the Apply button and
                    // the price listener work on the same objects as the adapter.
                    filterResponse?.properties=finalSet.toMutableList()
        }

        // Clears every other price item and counts how many of them were selected, using the last
        // "price" row. For example, if range 2 was selected and range 4 is picked, the count is 1
        // and the price row is redrawn. The result is returned to the previous destination
        // immediately.
        priceSelectListener = { propItemModel, position ->
            Log.e("priceSelectListener", "filter " + propItemModel)
           var model: PropertyModel? = null

            var selectedCount = 0
            filterResponse?.properties?.findLast { it.id == "price" }?.let { property ->
                model = property
                property.propItems.filter { it.id != propItemModel.id }.forEach { item ->
                    if (item.isSelected) {
                        selectedCount++
                    }
                    item.isSelected = false
                }
                Log.e("propItems", property.propItems.toString())
            }
            Log.e("selectedCount", selectedCount.toString())

            if (selectedCount >= 1) {
                // The redrawn price row gets an empty expand listener, not
                // filterExpandSelectListener.
                adapter.updateItem(
                    NewFilterAdapterItem(
                        model!!,
                        false,
                        false,
                        priceSelectListener,
                    ) {}
                )
            }
            setNavigationResult(filterResponse)
        }
    }

    private fun initScreenViewEvents() {
        // Sends two page view events for the filter screen: one without a context and one with it.
        TrackEventsUtils.pageViewEvent("bp4v24", "Filter")
        TrackEventsUtils.pageViewEvent("PageView", "Filter", requireContext(), true)
    }

    private fun callAPI() {
        Log.e("callAPi", "callAPi")

        // The progress view is shown here before the request; the same view is passed to
        // handleResponse in attachObserver.
        requireView().findViewById<View>(R.id.progress).visible()
        viewModel.getProductFilterList(body)
    }

    /**
     * Rebuilds `selectedProperties` from scratch. A property with a null id is sent as an empty
     * property id.
     */
    private fun setSelectedProperties(propertiesObj:  List<PropertyModel>) {
           selectedProperties.clear()
            propertiesObj.forEach {

                it.propItems.filter {  r-> r.isSelected }.forEach { propItem ->
                    if(it.id!="price"){
                        selectedProperties.add(
                            NewSearchPropertyModel(
                                propertyId = it.id ?: "",
                                valueId = propItem.id
                            )
                        )
                    }
                }
            }
        Log.e("selectedProperties","selectedProperties " +selectedProperties)
    }

    /**
     * The position is used only in the log. The selection is rebuilt from whatever the adapter
     * currently shows, then the filters are requested again, which runs the observer and rebuilds
     * all rows.
     */
    private val filterExpandSelectListener: (position: Int) -> Unit = {

        Log.e("clicked22 ", "filterExpandSelectListener  " + it.toString())

        selectedProperties.clear()
        selectedPrice = null

      adapter.currentItems.map {
          // Only NewFilterAdapterItem rows carry a property; other items become null and are
          // removed by the following filter.
          if (it is NewFilterAdapterItem) {
              it.item
          } else {
              null
          }
      }.filter { item -> item?.propItems?.any { r -> r.isSelected } == true }.forEachIndexed {
                index, item ->
          item?.let {
              it.propItems.filter { r -> r.isSelected }.forEach { propItem->
                  Log.e("clicked22 ", "item "+index+ "  " + propItem.toString())
                  // Non-price items become request properties. For the price row, the last
                  // selected item becomes selectedPrice.
                  if(it.id!="price"){
                      selectedProperties.add(NewSearchPropertyModel(it.id ?: "", propItem.id))
                  }else{
                      selectedPrice=propItem
                  }
              }
          }
          Log.e("clicked22 ", "selectedProperties  " + selectedProperties)
         // The body's properties are reassigned once for each row that has a selection.
         body.properties =selectedProperties
      }

        callAPI()
    }


}
