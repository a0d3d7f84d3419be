/*
 * Shows the filter screen for a product category or search and turns the user's picks into a query
 * map of numbered searchCriteria filter groups. The view model is asked for the available filters,
 * using either the category's item params or a query string carried in the navigation args. Each
 * response fills the shared adapter with one item per attribute plus a single price item. Ticking
 * an option rebuilds the query as a string and asks again. Apply saves the checked filters and
 * returns the map as the navigation result, and Cancel returns an empty map.
 */
package com.elnotor.mom.ui.product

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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.response.AvailableFilter
import com.elnotor.mom.data.model.response.Option
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.HomeViewModel
import com.elnotor.mom.ui.core.BaseFragment
import com.elnotor.mom.ui.custom.ProgressItem
import com.elnotor.mom.ui.model.MinMaxPrice
import com.elnotor.mom.ui.product.adapter.FilterAttributeAdapterItem
import com.elnotor.mom.ui.product.adapter.PriceAdapterItem
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.saveAppliedFilters
import com.elnotor.mom.utils.setNavigationResult
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.kibotu.resourceextension.getResString

/**
 * Hilt-injected fragment. onViewCreated must run initUi before callAPi, because callAPi and the
 * observer both rely on the view and on the adapter being attached to the list.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProductFilterFragment : Hilt_ProductFilterFragment(R.layout.product_filter_fragment) {

    /**
     * Scoped to this fragment; it runs the filter request and exposes productListLiveData.
     */
    private val viewModel: ProductFilterViewModel by viewModels()
    /**
     * Shared with the activity; loadData reads the filters it already holds.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Filters from the latest response or from loadData; setFilterData builds the list rows from
     * it.
     */
    var availableFilter: List<AvailableFilter>? = ArrayList()
    /**
     * Pages read by the endless scroll listener through index.
     */
    var checked: List<List<AvailableFilter>>? = ArrayList()
    /**
     * Query in HashMap.toString form, such as "{searchCriteria[...]=x, searchCriteria[...]=y}". It
     * comes from the nav args and is later replaced by prepareQueryForFilter; callAPi parses it
     * back into a map.
     */
    var filterItems :String? = null
    val extras by navArgs<ProductFilterFragmentArgs>()
    /**
     * One instance for the fragment's lifetime: setFilterData writes min and max into it, and both
     * query builders read them back, so price picks survive list rebuilds.
     */
    private val priceAdapterItem = PriceAdapterItem(MinMaxPrice())
    /**
     * Filters restored from preferences by loadAppliedFilters; it stays an empty list when nothing
     * is stored.
     */
    var checkedFilters: List<AvailableFilter> = ArrayList()
    /**
     * The attribute whose attributeCode is "price"; it is kept apart from the attribute rows.
     */
    var priceFilter: AvailableFilter? = null
    /**
     * Current page for the endless scroll listener; it only advances while below totalIndex.
     */
    var index = 0
    var totalIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be read before callAPi, which prefers this string over the category's item params
        // when it is non-empty and not "{}".
        filterItems = extras.filterItems
        initUi()
        callAPi()
        initScreenViewEvents()
        attachObserver()
        Log.e("extras",extras.category.toString())
        Log.e("extras",filterItems.toString())
    }

    /**
     * Builds the request map and starts the filter request, showing the progress view first so the
     * response handler can hide it.
     */
    private fun callAPi() {
        Log.e("extrascategory2",extras.category.toString())
        Log.e("---filterItems---",filterItems.toString())
        var map: HashMap<String, String> = HashMap<String, String>()
        // With no item params the request is sent with an empty searchCriteria value.
        if (extras.category.itemParams.isNullOrEmpty()) {
            map.put("searchCriteria","")

        } else {
            var i=0
            // Each entry becomes its own group, numbered by the entry order of itemParams. For
            // example, {color=4, min_price=100} gives group 0 (color, 4, in) and group 1 (price,
            // 100, gteq).
            extras.category.itemParams!!.entries.forEach {
                Log.e("itemParams $i", it.toString())

                // Both price bounds are sent against the single field "price"; only the condition
                // type tells them apart.
                if (it.key == "min_price" || it.key == "max_price") {

                    map.put("searchCriteria[filterGroups][${i}][filters][0][field]", "price")
                } else{
                    map.put("searchCriteria[filterGroups][${i}][filters][0][field]",it.key )

                }
                map.put("searchCriteria[filterGroups][${i}][filters][0][value]",it.value)
                // discount uses finset, min_price gteq, max_price lteq, and every other key uses
                // in.
                if (it.key == "discount") {
                    map.put(
                        "searchCriteria[filterGroups][${i}][filters][0][condition_type]", "finset")
                }else if (it.key == "min_price") {
                    map.put(
                        "searchCriteria[filterGroups][${i}][filters][0][condition_type]", "gteq")
                }
                else if (it.key == "max_price") {
                    map.put(
                        "searchCriteria[filterGroups][${i}][filters][0][condition_type]", "lteq")
                }
                else {
                    map.put(
                        "searchCriteria[filterGroups][${i}][filters][0][condition_type]", "in")
                }

                i++

            }
        }

        Log.e("filterItems",filterItems.toString())
        // "{}" is what an empty HashMap prints, so it is treated the same as having no stored
        // query.
        if (filterItems != null) {
            if (filterItems!!.isNotEmpty() && filterItems != "{}") {
                Log.e("filterItems!=null" , "filterItems")
                // Rebuild the query map from the string form of a previously built map
                val filters = filterItems!!.substring(1,filterItems!!.length-1)
                // For "searchCriteria[a]=x, searchCriteria[b]=y" this gives "searchCriteria[a]=x"
                // and "[b]=y". Every piece after the first loses its prefix to the separator,
                // which the else branch below puts back.
                val m = filters.split(", searchCriteria")
                // Starts over, so a stored query fully replaces the groups built from item params.
                map= HashMap<String, String>()
                m?.forEach {
                    val entry = it.split("=")
                    // Pieces without "=" are dropped. Keys and values are trimmed of spaces and
                    // control characters.
                    if (entry.size > 1) {
                        Log.e(" m[entry[0]", entry[0])
                        Log.e(" m[entry[1]", entry[1])
                        if (entry[0].contains("searchCriteria")) {
                            map.put(entry[0].trim { it <= ' ' }, entry[1].trim { it <= ' ' })
                        } else {
                            map.put("searchCriteria" + entry[0].trim { it <= ' ' }, entry[1].trim { it <= ' ' })
                        }

                    }

                }

            }
        }

        Log.e("callAPi", map.toString())
        Log.e("callAPi isFromSearch", extras.isFromSearchFragment.toString())
        // The same progress view is handed to handleResponse in attachObserver.
        val progress = requireView().findViewById<View>(R.id.progress)
        progress.visible()
        viewModel.getCategoryProductsFilterList(
            extras.category.id,
            extras.name ?: "",
            extras.isFromSearchFragment,
            query = map
        )
    }

    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "Filter")
        TrackEventsUtils.pageViewEvent(
            "PageView",
            "Filter",
            requireContext(),
            true
        )
    }

    /**
     * Filters the activity's cached filter list on the IO dispatcher, keeping attributes that have
     * options and are not price. It then takes the price attribute separately and calls initUi
     * again, which re-attaches the adapter and rereads the saved filters.
     */
    suspend fun loadData(): List<AvailableFilter> {
        val filterList = withContext(Dispatchers.IO) {
            val list = ArrayList<AvailableFilter>()
            homeViewModel.availableFilter.forEach {
                if (!it.options.isNullOrEmpty() && it.attributeCode != "price") {
                    list.add(it)
                }
            }
            return@withContext list
        }
        availableFilter = filterList
        // Looked up in the full list, since the price attribute was excluded from filterList.
        priceFilter = homeViewModel.availableFilter.find { it.attributeCode == "price" }
        Log.e("loadData","priceFilter "+priceFilter)
        initUi()
        return filterList
    }

    /**
     * On load-more it moves to the next page of checked, passing an empty list when that page is
     * missing; noMoreLoad does nothing.
     */
    private val endlessScrollListener = object : FlexibleAdapter.EndlessScrollListener {
        override fun onLoadMore(lastPosition: Int, currentPage: Int) {
            if (index < totalIndex) {
                index++
                updateData(checked?.getOrNull(index) ?: ArrayList())
            }
        }

        override fun noMoreLoad(newItemsSize: Int) {

        }
    }

    /**
     * The block receives the parsed response: it stores its filters, picks out the price attribute
     * and rebuilds the list.
     */
    private fun attachObserver() {

            handleResponse(
                this,
                viewModel.productListLiveData,
                requireView().findViewById(R.id.progress)
            ) {
                availableFilter = it.availableFilters
                priceFilter = availableFilter!!.find { it.attributeCode == "price" }
                Log.e("attachObserver", "priceFilter " + priceFilter)
                checkSelectedFilters()
                setFilterData()
            }
    }

    /**
     * Replaces the adapter contents with one row per non-price attribute, then appends the shared
     * price item last.
     */
    private fun setFilterData() {
        // The price attribute is left out here by its name "Price", while priceFilter is found by
        // attributeCode; it is shown only through priceAdapterItem.
        adapter.updateDataSet(availableFilter?.filter { it.name != "Price" }
            ?.map {
                // The first listener only logs. The second rebuilds the query string from the
                // current checks and asks for filters again, skipping the request when nothing is
                // selected ("{}").
                FilterAttributeAdapterItem(it,
                    selectListener = { item, position ->
                        Log.e("clicked ","optionsAdapter  "+item)
                    }, selectListener2 = {
                        Log.e("clicked22 ","selectListener2  "+it)
                        filterItems = prepareQueryForFilter()
                        if (filterItems != null && filterItems != "{}") {
                            callAPi()
                        }

                    })
                    .apply {
                        // Options the server marks as selected start checked, so the query
                        // builders count them as picks.
                        it.options.forEach { item ->
                            if (item.selected == true)
                                item.let {
                                    Log.e("selected value ",it.toString())
                                    it.isChecked = true
                                }
                        }
                    }
            })
        Log.e("setFilterData","priceFilter "+priceFilter)
        // A stored price selection takes precedence over the range offered by the first price
        // option. Values pass through toFloat then toInt, so 149.99 becomes 149, and a missing
        // bound becomes 0.
        if(priceFilter?.selectedPrice != null){
            priceAdapterItem.minMaxPrice.min = priceFilter?.selectedPrice?.min?.toFloat()?.toInt() ?: 0
            priceAdapterItem.minMaxPrice.max = priceFilter?.selectedPrice?.max?.toFloat()?.toInt() ?: 0
            adapter.addItem(priceAdapterItem)
        }
        else if(priceFilter != null){
            if (priceFilter?.options?.isNotEmpty() == true) {
                priceAdapterItem.minMaxPrice.min = priceFilter?.options?.get(0)?.min?.toFloat()?.toInt() ?: 0
                priceAdapterItem.minMaxPrice.max = priceFilter?.options?.get(0)?.max?.toFloat()?.toInt() ?: 0
            }
            adapter.addItem(priceAdapterItem)}
    }

    /**
     * Builds the final query from the price item and the checked attribute rows, saves the picks
     * and hands the map back as the navigation result.
     */
    private fun prepareQuery() {
        val productMap = HashMap<String, String>()
        var index = 0
        // A search keeps its term as group 0, so every later group number is shifted by one.
        if (extras.isFromSearchFragment) {
            productMap["searchCriteria[filterGroups][0][filters][0][field]"] = "search_term"
            productMap["searchCriteria[filterGroups][0][filters][0][value]"] = extras.name ?: ""
            index++
        }

        // A bound of 0 counts as unset and adds no group. Max is written before min, so with both
        // set max gets the lower group number.
        if (priceAdapterItem.minMaxPrice.max > 0) {
            productMap["searchCriteria[filterGroups][$index][filters][0][field]"] = "price"
            productMap["searchCriteria[filterGroups][$index][filters][0][value]"] =
                priceAdapterItem.minMaxPrice.max.toString()
            productMap["searchCriteria[filterGroups][$index][filters][0][condition_type]"] = "lteq"
            index++
        }
        if (priceAdapterItem.minMaxPrice.min > 0) {
            productMap["searchCriteria[filterGroups][$index][filters][0][field]"] = "price"
            productMap["searchCriteria[filterGroups][$index][filters][0][value]"] =
                priceAdapterItem.minMaxPrice.min.toString()
            productMap["searchCriteria[filterGroups][$index][filters][0][condition_type]"] = "gteq"
            index++

        }

        val selectedFilters = arrayListOf<AvailableFilter>()
        // Only attribute rows with at least one checked option count. Their groups follow the
        // search and price groups: from search, with max 500, min 100 and color checked on 4 and
        // 7, you get 0 search_term, 1 price lteq 500, 2 price gteq 100 and 3 color in "4,7".
        adapter.currentItems.mapNotNull {
            (it as? FilterAttributeAdapterItem)?.attributeItem
        }.filter { it.options.any { it.isChecked } }
            .forEachIndexed { i, it ->

                selectedFilters.add(
                    AvailableFilter(
                        it.attributeCode,
                        it.attributeType,
                        it.filter,
                        it.name,
                        it.options.filter { it.isChecked },
                        it.selectedPrice
                    )
                )

                // Checked option values are joined with commas into one group per attribute, and
                // null values become empty strings.
                productMap["searchCriteria[filterGroups][${i + index}][filters][0][field]"] =
                    it.attributeCode
                productMap["searchCriteria[filterGroups][${i + index}][filters][0][value]"] =
                    it.options.filter { it.isChecked }.joinToString(",") { it.value ?: "" }
                if (it.attributeCode == "discount") {
                    productMap["searchCriteria[filterGroups][${i + index}][filters][0][condition_type]"] =
                        "finset"
                } else {
                    productMap["searchCriteria[filterGroups][${i + index}][filters][0][condition_type]"] =
                        "in"
                }
            }

        Log.e("productMap", productMap.toString())

        // Saved only when something is checked; with no checks the preferences keep whatever was
        // stored before.
        if (selectedFilters.size > 0) {
            saveAppliedFilters(selectedFilters)
            Log.e("extras selectedFilters", selectedFilters.toString())
        }
        // Always sent, even when empty, so the caller receives the result whenever Apply is
        // pressed.
        setNavigationResult(productMap)

    }

    /**
     * Same group numbering as prepareQuery, but it neither saves nor navigates. It returns the
     * map's toString form, which callAPi splits back into entries.
     */
    private fun prepareQueryForFilter() :String{
        val productMap = HashMap<String, String>()
        var index = 0
        if (extras.isFromSearchFragment) {
            productMap["searchCriteria[filterGroups][0][filters][0][field]"] = "search_term"
            productMap["searchCriteria[filterGroups][0][filters][0][value]"] = extras.name ?: ""
            index++
        }

        if (priceAdapterItem.minMaxPrice.max > 0) {
            productMap["searchCriteria[filterGroups][$index][filters][0][field]"] = "price"
            productMap["searchCriteria[filterGroups][$index][filters][0][value]"] =
                priceAdapterItem.minMaxPrice.max.toString()
            productMap["searchCriteria[filterGroups][$index][filters][0][condition_type]"] = "lteq"
            index++
        }
        if (priceAdapterItem.minMaxPrice.min > 0) {
            productMap["searchCriteria[filterGroups][$index][filters][0][field]"] = "price"
            productMap["searchCriteria[filterGroups][$index][filters][0][value]"] =
                priceAdapterItem.minMaxPrice.min.toString()
            productMap["searchCriteria[filterGroups][$index][filters][0][condition_type]"] = "gteq"
            index++

        }

        val selectedFilters = arrayListOf<AvailableFilter>()
        adapter.currentItems.mapNotNull {
            (it as? FilterAttributeAdapterItem)?.attributeItem
        }.filter { it.options.any { it.isChecked } }
            .forEachIndexed { i, it ->

                selectedFilters.add(
                    AvailableFilter(
                        it.attributeCode,
                        it.attributeType,
                        it.filter,
                        it.name,
                        it.options.filter { it.isChecked },
                        it.selectedPrice
                    )
                )

                productMap["searchCriteria[filterGroups][${i + index}][filters][0][field]"] =
                    it.attributeCode
                productMap["searchCriteria[filterGroups][${i + index}][filters][0][value]"] =
                    it.options.filter { it.isChecked }.joinToString(",") { it.value ?: "" }
                if (it.attributeCode == "discount") {
                    productMap["searchCriteria[filterGroups][${i + index}][filters][0][condition_type]"] =
                        "finset"
                } else {
                    productMap["searchCriteria[filterGroups][${i + index}][filters][0][condition_type]"] =
                        "in"
                }
            }
        Log.e("prepareQueryForFilter", "productMap " + productMap.toString())
        return productMap.toString()


    }

    private var selectListener: ((Option, Int) -> Unit)? = null
    private val progressItem = ProgressItem()
    /**
     * Reads saved filters, binds the adapter to the attribute list, wires the two buttons and sets
     * the toolbar title. It can run again from loadData, which rebinds the same adapter and
     * listeners.
     */
    private fun initUi() {

        loadAppliedFilters()

        requireView().findViewById<RecyclerView>(R.id.rvAttributes).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvAttributes).adapter = adapter
        // The query must be built before popping, while the adapter still holds the checked rows.
        requireView().findViewById<MaterialButton>(R.id.btApply).setOnClickListener {
            prepareQuery()
            findNavController().popBackStack()

        }

        // Clears both the saved filters and the result, so the previous screen receives an empty
        // map.
        requireView().findViewById<MaterialButton>(R.id.btCancel).setOnClickListener {

            saveAppliedFilters(ArrayList())
            setNavigationResult(HashMap<String, String>())
            findNavController().popBackStack()
        }
        (requireActivity() as? HomeActivity)?.showBackWithTitle(
            getResString(R.string.filter), false
        )
    }
    /**
     * Restores the filters saved as JSON in preferences into checkedFilters; a null or empty value
     * leaves the field unchanged.
     */
    private fun loadAppliedFilters() {
        val jsonFilters = PrefsKey.filtersApplied
        if (!jsonFilters.isNullOrEmpty()) {
            val gson = Gson()
            // TypeToken keeps the generic element type so Gson builds AvailableFilter objects
            // rather than plain maps.
            val type = object : TypeToken<ArrayList<AvailableFilter>>() {  }.type
            checkedFilters = gson.fromJson<ArrayList<AvailableFilter>>(jsonFilters, type) as ArrayList<AvailableFilter>

            Log.e("LOCAL DATA", checkedFilters.toString())
        }
    }

    private fun checkSelectedFilters(){
    }

    private fun updateData(response: List<AvailableFilter>) {
    }

}
