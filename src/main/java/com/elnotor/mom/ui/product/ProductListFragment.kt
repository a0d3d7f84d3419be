/*
 * Shows a paged two-column grid of products for a category, brand, age range or deep link, and
 * lets the user sort, filter, search, open a product and toggle its wishlist state. Each load goes
 * through callAPi, which merges the sort keys, the chosen filters, the origin's base filter,
 * paging and any banner defaults into one map of searchCriteria query keys, then hands it to the
 * view model. Results come back through productListLiveData to updateData, which clears the grid
 * on page 1 and appends later pages as the endless-scroll listener asks for them. Sort and filter
 * choices return as navigation results that restart the load at page 1, while isFromOtherPage and
 * isFiltered carry state across trips to other screens.
 */
package com.elnotor.mom.ui.product

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.events.TrackMOEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.HomeViewModel
import com.elnotor.mom.ui.core.BaseFragment
import com.elnotor.mom.ui.custom.ProgressItem
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.product.adapter.ProductAdapterItem
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.getNavigationResultLiveData
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.saveAppliedFilters
import com.elnotor.mom.utils.setEndLessScrollCustomLimit
import com.elnotor.mom.utils.setGridItemDecoration
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import kotlinx.android.synthetic.main.product_list_fragment.*
import org.json.JSONObject

@AndroidEntryPoint(BaseFragment::class)
class ProductListFragment : Hilt_ProductListFragment(R.layout.product_list_fragment) {
    private val viewModel: ProductListViewModel by viewModels()
    private val homeViewModel by activityViewModels<HomeViewModel>()
    private val extras by navArgs<ProductListFragmentArgs>()
    /**
     * Sort query keys built from the option checked on the sort screen; they are copied into every
     * request map before the filter keys, so a filter entry with the same key wins.
     */
    private var sorting = HashMap<String, String>()
    /**
     * Filter keys returned by the filter screen; once non-empty, requests skip the banner defaults
     * from the navigation arguments.
     */
    private var filterMap = HashMap<String, String>()
    /**
     * Set before leaving for details, filter or search so that the next SUCCESS seen by the list
     * observer is not appended again; LiveData hands its latest value to a newly attached observer
     * when the view is rebuilt.
     */
    private var isFromOtherPage = false
    /**
     * Becomes true on the first request made with filters and decides whether the filter screen
     * gets the current filterMap or a fresh list of available filters.
     */
    private var isFiltered = false

    /**
     * Current sort choices, serialized to the sort screen and replaced by the JSON it sends back.
     */
    private lateinit var sortingOptions: ConfigurableProductOptionsDetail
    /**
     * Item and row of the last wishlist tap, shared with the add and remove response handlers,
     * which act on whichever item was tapped last.
     */
    private var wishListItem: ProductItem? = null
    private var wishListItemPosition = 0

    /**
     * Row shown at the end of the grid while the next page loads.
     */
    private val progressItem = ProgressItem()
    /**
     * Reads the tapped item's current isWishlist flag to choose between removal and addition; the
     * adapter row is updated only later, when the matching response handler succeeds. A missing id
     * is sent as an empty string.
     */
    private val wishListCallBack: (Int, ProductItem) -> Unit = { position, item ->

        wishListItem = item
        wishListItemPosition = position
        val isFavourite = wishListItem?.extensionAttributes?.isWishlist == 1
        if (isFavourite) {
            viewModel.removeFromWishList(wishListItem?.id?.toString() ?: "")
            TrackMOEventsUtils.wishListMOEvents("RemoveFromWishlist", wishListItem!!, requireContext())
        } else {
            viewModel.addToWishList(wishListItem?.id?.toString() ?: "")
            TrackEventsUtils.productListAdjustEvents(
                "956r95",
                wishListItem!!,
                extras.category.id,
                extras.category.name,
                extras.category.parentName
            )
            TrackMOEventsUtils.wishListMOEvents("AddToWishlist", wishListItem!!, requireContext())
        }
    }

    init {
        // Starts from a copy of the default sort options, which resetSorting also restores.
        sortingOptions = Consts.SORTING_OPTIONS.copy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("PRODLIST", "onCreate")
        // The first page is requested here rather than in onViewCreated, so it is fetched once per
        // fragment instance and not again each time the view is recreated after returning from
        // another screen.
        fetchProducts()
        saveAppliedFilters(arrayListOf())
    }

    private fun fetchProducts() {
        Log.e("callAPi", "from fetchProducts")
        callAPi(1)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("extrascategory", extras.category.toString())
        Log.e("PRODLIST", "onViewCreated")
        initUi()
        initScreenViewEvents()
        attachObserver()
    }

    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "ProductListing")
        TrackEventsUtils.pageViewEvent(
            "PageView",
            "ProductListing",
            requireContext(),
            true
        )
    }

    private fun attachObserver() {
        // Shows the progress view while loading; on success the page is applied unless the user is
        // coming back from another screen, and for deep links an empty result or any error sends
        // the user to the home screen instead of showing the list.
        observe(viewModel.productListLiveData) {
            when (it?.status) {
                Status.SUCCESS -> {
                    Log.e("productListLiveData", it?.data?.productItems?.size.toString())
                    progress.gone()
                    // A redelivered result after returning would append the same page twice, so it
                    // is skipped once and the flag is cleared.
                    if (!isFromOtherPage) {
                        it.data?.let { productListRS ->
                            updateData(productListRS)
                        }
                    }
                    isFromOtherPage = false
                    if (extras.category.from == ProductListPageRequest.DEEPLINK) {
                        it.data?.let { list ->
                            if (list.totalCount == 0) {
                                Log.e("close fragment", "going to home")
                                findNavController().navigate(R.id.homeFragment)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    progress.gone()
                    if (extras.category.from == ProductListPageRequest.DEEPLINK) {
                        Log.e("close fragment", "going to home")
                        findNavController().navigate(R.id.homeFragment)
                    } else {
                        try {
                            // The error body is parsed as JSON for its message field, which
                            // becomes an empty string if absent; a missing or non-JSON body throws
                            // and falls back to the generic error text.
                            val message = JSONObject(it?.retrofitResponse?.errorBody()?.string())
                                .optString("message", "") ?: ""
                            showAlert(message)
                        } catch (exc: Exception) {
                            showAlert(getString(R.string.error_message))
                        }
                    }
                }
                Status.LOADING -> progress.visible()
                else -> {}
            }
        }
        // Result of the filter screen; its map replaces the previous filters entirely, and the
        // list reloads from page 1.
        observe(getNavigationResultLiveData<HashMap<String, String>>() as LiveData<HashMap<String, String>>) {

            it?.let {
                filterMap = it
                Log.e("filter", filterMap.toString())
                // A new filter reloads the list, with the sort order kept.
                Log.e("callAPi", "from getNavigationResultLiveData")
                progress.visible()
                callAPi(1)
            }
        }
        // Result of the sort screen, sent as a JSON copy of the options with one of them possibly
        // checked.
        observe(getNavigationResultLiveData<String>("ATTRIBUTE") as LiveData<String>) {
            if (it != null) {
                Log.e("ATTRIBUTE_LIVE_DATA", "Filter check $it")
                val detail: ConfigurableProductOptionsDetail? =
                    Gson().fromJson(it, ConfigurableProductOptionsDetail::class.java)
                detail?.let {
                    sortingOptions = it
                }
                // The first checked option supplies the sort field (its valueIndex) and the
                // direction (its swatchValue, or empty); page size and page are also stored,
                // though updateMapByType rewrites the page to the requested number.
                val selectedOption = sortingOptions.values.firstOrNull { it.isChecked }
                if (selectedOption != null) {
                    sorting["searchCriteria[sortOrders][0][field]"] = selectedOption.valueIndex
                    sorting["searchCriteria[sortOrders][0][direction]"] =
                        selectedOption.swatchValue ?: ""
                    sorting["searchCriteria[pageSize]"] = "50"
                    sorting["searchCriteria[currentPage]"] = "1"
                    Log.e("ATTRIBUTE_LIVE_DATA", "Filter check selectedOption != null")
                }
                Log.e("callAPi", "from getNavigationResultLiveData ATTRIBUTE_LIVE_DATA")
                progress.visible()
                // The reload happens even when no option is checked, leaving the previous sort
                // keys in place.
                callAPi(1)
            }

        }
        handleResponse(
            viewModel.addToWishListLiveData,
            progressView = progress
        ) {
            // Only the item recorded by the last tap is flipped, and only its row is redrawn.
            wishListItem?.extensionAttributes?.isWishlist = 1
            adapter.notifyItemChanged(wishListItemPosition)
        }

        handleResponse(
            viewModel.removeFromWishListLiveData,
            progressView = progress
        ) {
            wishListItem?.extensionAttributes?.isWishlist = 0
            adapter.notifyItemChanged(wishListItemPosition)
        }
    }

    /**
     * Filters the page's items before showing them: an item is kept when its price is above zero
     * and its final price is not the string "0", or when it is a giftcard or bundle. For example,
     * a page of 50 items with 3 zero-priced simple products adds 47 rows, and 47 is also the size
     * passed to the endless-scroll limit together with the server's totalCount.
     */
    private fun updateData(response: ProductListRS) {
        // a first page replaces the rows: a filter and a sort result can each reload page 1
        if (response.searchCriteria?.currentPage == 1) adapter.clear()
        adapter.setEndLessScrollCustomLimit(
            response.totalCount,
            progressItem,
            endlessScrollListener,
            response.productItems.filter {
                (it.price > 0.0 && it.extensionAttributes.finalPrice != "0") ||
                        it.typeId == "giftcard" ||
                        it.typeId == "bundle"
            }.size
        )
        adapter.onLoadMoreComplete(response.productItems.filter {
            (it.price > 0.0 && it.extensionAttributes.finalPrice != "0") ||
                    it.typeId == "giftcard" ||
                    it.typeId == "bundle"
        }
            .map { ProductAdapterItem(it, wishListCallBack) })

        // Visibility of the empty view and the grid is keyed to the unfiltered item count of this
        // page.
        requireView().findViewById<AppCompatTextView>(R.id.empty_view).visible(response.productItems.size == 0)
        requireView().findViewById<RecyclerView>(R.id.rvProduct)
            .visible(response.productItems.size > 0)
    }

    /**
     * Builds the request map for one page and routes it to the brand query or the generic category
     * query depending on where the list was opened from. Page 1 clears the grid first, so sort and
     * filter reloads replace the rows.
     */
    private fun callAPi(pageNumber: Int) {
        Log.e("callAPi", pageNumber.toString())
        if (pageNumber == 1) {
            adapter.clear()
        }
        // With filters present, the sort keys go in first and filter keys overwrite any shared
        // key; banner defaults are left out.
        if (filterMap.size > 0) {
            val map = hashMapOf<String, String>()
            isFiltered = true
            if (sorting.isNotEmpty()) {
                sorting.forEach {
                    map[it.key] = it.value
                }
            }
            filterMap.forEach {
                map[it.key] = it.value
            }
            Log.e("map", map.toString())
            updateMapByType(map, pageNumber)
            Log.e("updateMapByType", map.toString())
            prepareMapFromBanner(map, true)
            Log.e("FromBanner", map.toString())

            if (extras.category.from == ProductListPageRequest.BRAND) {
                viewModel.getCategoryProductsWithBrandsAndFilter(extras.category.id, map)
                Log.e("WithFilter", map.toString())
            } else {
                viewModel.getCategoryProductsWithFilter(extras.category.id, map)
                Log.e("WithFilter2", map.toString())
            }
        } else {
            // Without filters, the banner's filter groups and sort order from the navigation
            // arguments are added after the sort keys, so a banner sort order overrides the user's
            // sort field and direction.
            val map = hashMapOf<String, String>()

            sorting.forEach {
                map[it.key] = it.value
            }

            Log.e("sorting", map.toString())
            updateMapByType(map, pageNumber)
            Log.e("updateMapByType2", map.toString())
            prepareMapFromBanner(map)
            Log.e("prepareMapFromBanner2", map.toString())

            if (extras.category.from == ProductListPageRequest.BRAND) {
                Log.e("BrandsAndFilter", map.toString())
                viewModel.getCategoryProductsWithBrandsAndFilter(extras.category.id, map)
            } else {
                viewModel.getCategoryProductsWithFilter(extras.category.id, map)
            }
        }
    }

    /**
     * Turns each banner parameter into a filter group numbered by its position in the map. For
     * example, min_price=10 at index 0 becomes field price, value 10 and condition_type gteq;
     * discount uses finset, max_price lteq, and any other key in. Sort order entries become
     * sortOrders[0] keys. Does nothing when called from the filter path.
     */
    private fun prepareMapFromBanner(sortMap: HashMap<String, String>, isFromFilter: Boolean = false) {
        //fetching the default values from banner click
        if (!isFromFilter) {
            extras.category.itemParams?.let { list ->
                list.entries.forEachIndexed { index, entry ->
                    kotlin.run {
                        Log.e("forEach", entry.key + " ||||||| " + entry.value)
                        if (entry.key == "min_price" || entry.key == "max_price") sortMap["searchCriteria[filterGroups][${index}][filters][0][field]"] =
                            "price"
                        else sortMap["searchCriteria[filterGroups][${index}][filters][0][field]"] =
                            entry.key
                        sortMap["searchCriteria[filterGroups][${index}][filters][0][value]"] =
                            entry.value

                        if (entry.key == "discount") sortMap["searchCriteria[filterGroups][${index}][filters][0][condition_type]"] =
                            "finset"
                        else if (entry.key == "min_price") sortMap["searchCriteria[filterGroups][${index}][filters][0][condition_type]"] =
                            "gteq"
                        else if (entry.key == "max_price") sortMap["searchCriteria[filterGroups][${index}][filters][0][condition_type]"] =
                            "lteq"
                        else sortMap["searchCriteria[filterGroups][${index}][filters][0][condition_type]"] =
                            "in"
                    }
                }
            }

            extras.category.sortOrder?.let { map_value ->
                map_value.forEach {
                    sortMap["searchCriteria[sortOrders][0][${it.key}]"] = "${it.value}"
                }
            }
        }
    }

    /**
     * Adds the origin's base filter group, the page size of 50, the current page and, for
     * signed-in users, a customer_id filter whose value defaults to "1" when the stored user id is
     * missing. Keys already in the incoming map override these, except currentPage, which is
     * forced to pageNumber: if the sort keys carry page 1 and onLoadMore asks for page 3, the
     * request still sends 3. The merged result is written back into the incoming map.
     */
    private fun updateMapByType(
        sortMap2: HashMap<String, String>,
        pageNumber: Int
    ) {
        val sortMap = hashMapOf<String, String>()

        val id = extras.category.id
        // Category and deep-link lists filter by category_id; brand and age lists use their own
        // field with an in condition; any other origin gets no base filter.
        if (extras.category.from == ProductListPageRequest.CATEGORY
            || extras.category.from == ProductListPageRequest.DEEPLINK
        ) {
            sortMap["searchCriteria[filterGroups][base][filters][0][field]"] = "category_id"
            sortMap["searchCriteria[filterGroups][base][filters][0][value]"] = id
        } else if (extras.category.from == ProductListPageRequest.BRAND) {
            sortMap["searchCriteria[filterGroups][base][filters][0][field]"] = "mom_brand"
            sortMap["searchCriteria[filterGroups][base][filters][0][value]"] = id
            sortMap["searchCriteria[filterGroups][base][filters][0][condition_type]"] = "in"
        } else if (extras.category.from == ProductListPageRequest.AGE) {
            sortMap["searchCriteria[filterGroups][base][filters][0][field]"] =
                "mom_target_age_range"
            sortMap["searchCriteria[filterGroups][base][filters][0][value]"] = id
            sortMap["searchCriteria[filterGroups][base][filters][0][condition_type]"] = "in"
        }
        sortMap["searchCriteria[pageSize]"] = "50"
        sortMap["searchCriteria[currentPage]"] = "$pageNumber"
        if (!PrefsKey.isGuestUser) {
            sortMap["searchCriteria[filterGroups][product][filters][5][field]"] =
                "customer_id"
            sortMap["searchCriteria[filterGroups][product][filters][5][value]"] =
                Prefs.getString(
                    PrefsKey.USER_ID,
                    "1"
                )
        }
        if (sortMap2.isNotEmpty()) {
            sortMap2.forEach {
                Log.e("forEach --- ", it.key + " ||| " + it.value)
                if (it.key == "searchCriteria[currentPage]") sortMap["${it.key}"] =
                    "$pageNumber"
                else sortMap["${it.key}"] = it.value
            }
        }

        sortMap2.putAll(sortMap)
    }

    private fun initUi() {
        with(requireView().findViewById<RecyclerView>(R.id.rvProduct)) {

            val manager = GridLayoutManager(context, 2)
            // View type 200 spans both columns; every other row takes one column.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(i: Int): Int {
                    // progress rows span the full width
                    return when (adapter?.getItemViewType(i)) {
                        200 -> 2
                        else -> 1
                    }
                }
            }

            val spanCount = 2
            layoutManager = manager
            adapter = this@ProductListFragment.adapter
            requireView().findViewById<RecyclerView>(R.id.rvProduct).setGridItemDecoration(
                spanCount,
                resources.getDimension(R.dimen.margin_normal).toInt(),
                resources.getDimension(R.dimen.margin_extra_large).toInt(), false
            )

        }

        // Opens the details screen with the product serialized to JSON and the category context
        // for tracking.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            val selectedItem = adapter.currentItems[position] as ProductAdapterItem
            isFromOtherPage = true
            findNavController().navigate(
                ProductListFragmentDirections.actionProductListFragmentToProductDetailsFragment(
                    selectedItem.productItem.toJson(),
                    extras.category.id,
                    extras.category.name,
                    extras.category.parentName
                )
            )
            true
        }
        requireView().findViewById<AppCompatTextView>(R.id.btFilter).setOnClickListener {
            isFromOtherPage = true
            // Before any filter is applied, the available filters from the last result are passed
            // through the shared activity view model; afterwards the current filter map is passed
            // as its string form.
            if (!isFiltered) {
                homeViewModel.availableFilter =
                    viewModel.productListLiveData.value?.data?.availableFilters ?: arrayListOf()
                findNavController().navigate(
                    ProductListFragmentDirections.actionProductListFragmentToProductFilterFragment(
                        extras.category,
                        null
                    )
                )
            } else
                findNavController().navigate(
                    ProductListFragmentDirections.actionProductListFragmentToProductFilterFragment(
                        extras.category,
                        filterMap.toString()
                    )
                )

        }
        // The sort screen does not set isFromOtherPage; its result arrives through the ATTRIBUTE
        // observer.
        requireView().findViewById<AppCompatTextView>(R.id.btSort).setOnClickListener {
            findNavController().navigate(
                ProductListFragmentDirections.actionProductListFragmentToFillerOptionFragment(
                    sortingOptions.toJson()
                )
            )
        }
        requireView().findViewById<MaterialButton>(R.id.btSearch).setOnClickListener {
            isFromOtherPage = true
            findNavController().navigate(R.id.newAdvancedSearchFragment)
        }
    }

    /**
     * Restores the default sort choices but leaves the sort keys in the sorting map as they are.
     */
    fun resetSorting() {
        sortingOptions = Consts.SORTING_OPTIONS.copy()
    }

    private val endlessScrollListener = object : FlexibleAdapter.EndlessScrollListener {
        override fun onLoadMore(lastPosition: Int, currentPage: Int) {
            Log.e("callAPi", "from onLoadMore")
            // The adapter's current page plus one is requested; updateMapByType puts this number
            // into currentPage.
            callAPi(currentPage + 1)
        }

        override fun noMoreLoad(newItemsSize: Int) {
        }
    }

    override fun onResume() {
        Log.e("PRODLIST", "onResume")
        // Copies a wishlist change made on another screen into the matching loaded item by id,
        // using 0 when the updated item carries no flag. The activity's flag and item are cleared
        // so the change is applied only once.
        val homeActivity = requireActivity() as? HomeActivity
        if (homeActivity != null && homeActivity.isWishListUpdated) {
            adapter.currentItems.mapNotNull { (it as? ProductAdapterItem)?.productItem }.find {
                it.id == homeActivity.wishUpdatedProductItem?.id
            }?.extensionAttributes?.isWishlist =
                homeActivity.wishUpdatedProductItem?.extensionAttributes?.isWishlist ?: 0
            homeActivity.isWishListUpdated = false
            homeActivity.wishUpdatedProductItem = null

            // The rows shown (every page loaded) are redrawn.
            adapter.notifyDataSetChanged()
        }
        super.onResume()
    }
}
