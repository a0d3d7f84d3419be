/*
 * Shows a two-column, paged grid of products for a category or a search query. callAPI builds a
 * search request from the current category, sort, price and property selections and hands it to
 * the view model. Results arrive through the view model's LiveData: one response rebuilds the
 * category list for the filter screen and switches the empty view, and the product list replaces
 * the grid on the first page or is appended on later pages. The filter and sort screens send their
 * choices back as navigation results; each observer rewrites the selection fields and reloads from
 * offset 0, while apiCalled blocks a second request until products arrive. A wishlist tap stores
 * the product and its row so the add or remove response can update that row.
 */
package com.elnotor.mom.ui.product.product_list_new

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ralletro.app.ui.search_new.model.NewSearchBodyModel
import com.ralletro.app.ui.search_new.model.NewSearchPropertyModel
import com.ralletro.app.ui.search_new.model.ProductModel
import com.elnotor.mom.R
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.core.BaseFragment
import com.elnotor.mom.ui.custom.ProgressItem
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.search_new.adapter.SearchProductAdapterItem
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.getNavigationResultLiveData
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.setEndLessScroll2
import com.elnotor.mom.utils.setGridItemDecoration
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * Hilt entry point; the superclass receives the layout id that this fragment inflates.
 */
@AndroidEntryPoint(BaseFragment::class)
class NewProductListFragment :
    Hilt_NewProductListFragment(R.layout.new_product_list_fragment) {
    private val viewModel by viewModels<NewProductListViewModel>()
    /**
     * Navigation arguments: category carries id and from (the page kind), and query is sent as the
     * search text.
     */
    private val extras: NewProductListFragmentArgs by navArgs()
    private val progressItem = ProgressItem()
    /**
     * Set when the filter screen is opened and cleared when its result arrives; while set,
     * onViewCreated skips the default first-page load so the filter result drives the reload.
     */
    private var isFilterClicked = false
    private var isFromOtherPage = false
    private var isFiltered: Boolean = false
    private var isAPILoading: Boolean = false
    /**
     * Offset of the most recent request; 0 means a fresh first page, which decides whether results
     * replace or append and whether the full-screen progress view is used.
     */
    private var skip = 0
    /**
     * Each request takes 50 items and each load-more step adds 50 to skip, giving offsets 0, 50,
     * 100 and so on.
     */
    val PAGE_SIZE: Int = 50
    /**
     * Property and value pairs other than categories and price; null until the first filter
     * result, and replaced by a new list with each one.
     */
    private var selectedProperties: ArrayList<NewSearchPropertyModel>? = null
    /**
     * Sort type ids sent with the search; holds the id picked on the sort screen, or the single id
     * 4 before any pick.
     */
    private var selectedSortList: List<Int> = listOf(4)
    /**
     * Category codes sent as categoriesCodes, seeded with the page's own category and rebuilt from
     * each filter result; also used to pre-select entries in categoryListForFilter.
     */
    private var selectedCategoryList: ArrayList<String> = ArrayList<String>()
    private var selectedPrice: PropItemModel? = null
    /**
     * Price bounds sent as priceFrom and priceTo; null sends no bound.
     */
    private var minPrice: Int? = null
    private var maxPrice: Int? = null
    /**
     * Sort options given to the sort screen as JSON and replaced by what it returns, so the last
     * choice is shown selected next time.
     */
    private var sortingOptions: PropertyModel = Consts.SORTING_OPTIONS_NEW.copy()
    /**
     * Last filter result, handed back to the filter screen; its "categories" entry is removed
     * after each result.
     */
    private var selectedPropertiesObj: ProductFilterResponseModel? = null
    /**
     * Set before a request started by a filter or sort result and cleared when the product list
     * arrives; while set, further results do not start another request.
     */
    private var apiCalled: Boolean = false
    /**
     * Rebuilt from each search response; passed to the filter screen only on VIEWALL pages.
     */
    private var categoryListForFilter: PropertyModel? = null
    /**
     * Keeps the page's category from being added again when the view is recreated, for example
     * after returning from product details.
     */
    private var isPageCategoryAdded: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("extrascategory", extras.category.toString())
        if (isFilterClicked.not()) {
            callAPI(0)
        }
        initUi()
        initScreenViewEvents()
        attachObserver()

    }

    private fun initUi() {
        if (extras.category.from == ProductListPageRequest.CATEGORY) {
            requireView().findViewById<MaterialButton>(R.id.btSearch).visible()
        } else {
            requireView().findViewById<MaterialButton>(R.id.btSearch).gone()
        }

        val catID = extras.category.id
        // An empty id or "0" means the page has no category of its own to filter by.
        if (!isPageCategoryAdded && !catID.isNullOrEmpty() && catID != "0") {
            isPageCategoryAdded = true
            Log.e("category.id", catID)
            selectedCategoryList.add(catID)

        }


        val rvProduct = requireView().findViewById<RecyclerView>(R.id.rvProduct)
        // Two columns; ordinary product items take one span each.
        val mLayoutManager = GridLayoutManager(rvProduct.context, 2)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // items of view type 200 take the whole row
                val spanSize = if (rvProduct.adapter?.getItemViewType(position) == 200) {
                    2
                } else {
                    1
                }
                return spanSize
            }
        }
        rvProduct.layoutManager = mLayoutManager
        rvProduct.adapter = adapter
        rvProduct.setGridItemDecoration(
            2, resources.getDimension(R.dimen.margin_normal).toInt(),
            resources.getDimension(R.dimen.margin_extra_large)
                .toInt(),
            false
        )

        // Items are cast to SearchProductAdapterItem and the product code is sent as the SKU;
        // returning true marks the click as handled.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { view, position ->
            val item = adapter.currentItems.get(position) as SearchProductAdapterItem
            isFromOtherPage = true
            findNavController().navigate(
                NewProductListFragmentDirections.actionNewProductListFragmentToProductDetailsFragment()
                    .setProductSKU(item.productItem.code)
            )
            true
        }

        // Opens the filter screen with the current selections and price, plus the category list
        // from the last response on VIEWALL pages only.
        requireView().findViewById<AppCompatTextView>(R.id.btFilter).setOnClickListener {
            isFilterClicked = true
            findNavController().navigate(
                NewProductListFragmentDirections.actionNewProductListFragmentToNewProductFilterFragment(
                    extras.category.id,
                    extras.query,
                    selectedPropertiesObj,
                    selectedPrice,
                    if (extras.category.from == ProductListPageRequest.VIEWALL) categoryListForFilter else null
                )
            )
        }
        requireView().findViewById<AppCompatTextView>(R.id.btSort).setOnClickListener {
            findNavController().navigate(NewProductListFragmentDirections.actionNewProductListFragmentToNewFilterOptionFragment(sortingOptions.toJson()))

        }
        requireView().findViewById<MaterialButton>(R.id.btSearch).setOnClickListener {
            findNavController().navigate(R.id.newAdvancedSearchFragment)
        }
    }

    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "ProductListing")
        TrackEventsUtils.pageViewEvent(
            "PageView",
            "ProductListing", this.requireContext(), true
        )
    }

    private fun attachObserver() {
        // Filter result. Every selection is reset first, so nothing from an earlier filter
        // survives into the new request.
        observe(getNavigationResultLiveData<ProductFilterResponseModel>() as LiveData<ProductFilterResponseModel>) { properties ->
            isFilterClicked = false
            selectedPropertiesObj = properties
            selectedProperties = ArrayList()
            selectedCategoryList = ArrayList()
            selectedPrice = null
            minPrice = null
            maxPrice = null
            Log.e("FILTER", properties.toString())
            // A null result means all filters were cleared; the list reloads from the first page.
            if (properties == null) {
                isFiltered = false
                selectedPropertiesObj?.selectedProperties = ArrayList()
                selectedPropertiesObj?.properties = ArrayList()
                if (!apiCalled) {
                    apiCalled = true
                    requireView().findViewById<View>(R.id.progress).visible()
                    callAPI(0)
                }
            } else {
                // Selected items are sorted by property id, e.g. categories{12}, price{100..500},
                // color{3} gives categories ["12"], bounds 100 and 500, and properties [(color,
                // 3)]; for several selected price items the last one wins, and a null property id
                // is sent as "".
                properties.properties.forEach { property ->
                    property.propItems.filter { it.isSelected }.forEach {
                        if (property.id == "categories") {
                            selectedCategoryList.add(it.id.toString())
                        }
                        else if (property.id == "price") {
                            minPrice = it.minPrice
                            maxPrice = it.maxPrice
                            selectedPrice = it
                        }
                        else {
                            selectedProperties?.add(
                                element = NewSearchPropertyModel(
                                    propertyId = property.id ?: "",
                                    valueId = it.id
                                )
                            )
                        }
                    }
                }
                Log.e("FILTER", selectedProperties.toString())
                Log.e("callAPi", "from FILTER")

                // True when any category, price bound or other property is selected.
                isFiltered =
                    if (selectedCategoryList.isEmpty() && minPrice == null && maxPrice == null) {
                        selectedProperties?.isNotEmpty() == true
                    } else {
                        true
                    }

                if (!apiCalled) {
                    apiCalled = true
                    requireView().findViewById<View>(R.id.progress).visible()
                    callAPI(0)
                }
            }
            // The stored object keeps every property except "categories", so the filter screen
            // gets categories only through the last navigation argument.
            val filteredPropList = selectedPropertiesObj?.properties?.filter {
                it.id != "categories"
            }
            filteredPropList?.let {
                selectedPropertiesObj?.properties = filteredPropList.toMutableList()
            }
        }
        // Sort result under key "ATTRIBUTE": only the first selected option's id is sent, and if
        // none is selected nothing changes and no request starts.
        observe(getNavigationResultLiveData<PropertyModel>(key = "ATTRIBUTE") as LiveData<PropertyModel>) { attributes ->

            attributes?.let {
                sortingOptions = it
                Log.e("SORT", sortingOptions.toString())
                Log.e("callAPi", "from SORT")
                val selectedItem = sortingOptions.propItems.find { it.isSelected }
                selectedItem?.let {
                    selectedSortList = listOf(selectedItem.id)
                    Log.e("selectedSortList", selectedSortList.toString())

                    if (!apiCalled) {
                        apiCalled = true
                        requireView().findViewById<View>(R.id.progress).visible()
                        callAPI(0)
                    }
                }
            }

        }

        handleResponse(viewModel.newSearchLiveData) {
            Log.e("newSearchLiveData", it.products.size.toString())
            // Categories from the response, marked selected when their id is in
            // selectedCategoryList, e.g. selected ["7"] with response categories 7 and 9 marks
            // only 7; ids must parse with toInt or it throws.
            val cateList = ArrayList<PropItemModel>()
            it.categories.forEach {
                if (selectedCategoryList.contains(it.id)) {
                    cateList.add(
                        PropItemModel(
                            id = it.id.toInt(),
                            isSelected = true,
                            title = it.title
                        )
                    )
                } else {
                    cateList.add(
                        PropItemModel(
                            id = it.id.toInt(),
                            title = it.title
                        )
                    )
                }
            }

            categoryListForFilter = PropertyModel(
                id = "categories",
                propItems = cateList,
                title = "Categories"
            )
            // Empty view when the total is 0, grid otherwise.
            requireView().findViewById<AppCompatTextView>(R.id.empty_view).visible(it.total == 0)
            requireView().findViewById<RecyclerView>(R.id.rvProduct).visible(it.total > 0)
            // On later pages the adapter's progress item shows loading, so the full-screen
            // progress view is only hidden for the first page.
            if (skip == 0) {
                requireView().findViewById<View>(R.id.progress).gone()
            }
        }
        // Clearing both flags lets the next filter or sort result start a request; a null list
        // leaves the grid unchanged.
        observe(viewModel.productListLiveData) { it ->
            Log.e("newSearchLiveData", " productListLiveData " + it?.size.toString())
            isAPILoading = false
            apiCalled = false


            it?.let {
                updateData(it)
            }

        }
        // Wishlist responses flip the flag on the product stored by wishListCallBack and redraw
        // the row it was tapped in.
        handleResponse(
            viewModel.addToWishListLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            wishListItem?.isWishlist = true
            adapter.notifyItemChanged(wishListItemPosition)
        }

        handleResponse(
            viewModel.removeFromWishListLiveData,
            requireView().findViewById<View>(R.id.progress)
        ) {
            wishListItem?.isWishlist = false
            adapter.notifyItemChanged(wishListItemPosition)
        }
    }

    private fun updateData(response: List<ProductModel>) {
        Log.e("newSearchLiveData", " total " + viewModel.totalCount)

        adapter.setEndLessScroll2(
            totalCount = viewModel.totalCount,
            progressItem = progressItem,
            endlessScrollListener = endlessScrollListener
        )
        // Offset 0 is a new search, so the whole data set is replaced; later offsets finish the
        // load-more step by appending the page.
        if (skip == 0) {
            Log.e("newSearchLiveData", " currentPage == 1")
            adapter.updateDataSet(response.map {
                SearchProductAdapterItem(
                    it,
                    wishListCallBack
                )
            }
            )
        } else {
            adapter.onLoadMoreComplete(response.map {
                SearchProductAdapterItem(
                    it,
                    wishListCallBack
                )
            }
            )
        }
        // Grid visibility follows whether this response has items.
        requireView().findViewById<RecyclerView>(R.id.rvProduct).visible(response.isNotEmpty())
    }

    /**
     * Called by each product item with its row and product; the id is the value of the last
     * property with id "entity_id", or "" if absent. The product's current isWishlist decides
     * between remove and add.
     */
    private val wishListCallBack: (Int, ProductModel?) -> Unit = { position, data ->
        wishListItem = data
        wishListItemPosition = position
        val id = data?.let { it1 ->
            it1.properties?.lastOrNull { it.id == "entity_id" }//productEntityId
                ?.value
        }
        if (wishListItem?.isWishlist == true) {
            viewModel.removeFromWishList(productId = id ?: "")
        } else {
            viewModel.addToWishList(productId = id ?: "")
        }
    }
    /**
     * Read by the wishlist response handlers to update the tapped row.
     */
    private var wishListItemPosition: Int = 0
    private var wishListItem: ProductModel? = null

    private val endlessScrollListener = object : FlexibleAdapter.EndlessScrollListener {
        override fun noMoreLoad(newItemsSize: Int) {
        }

        // Requests the next page at skip plus PAGE_SIZE, e.g. from 50 to 100; noMoreLoad does
        // nothing.
        override fun onLoadMore(lastPosition: Int, currentPage: Int) {
            Log.e("callAPi", "from onLoadMore " + (skip + PAGE_SIZE).toString())
            callAPI(skipp = (skip + PAGE_SIZE))
        }
    }


    private fun callAPI(skipp: Int) {
        Log.e("callAPI", "skipp " + skipp)
        // skip is stored before the request so the response handlers know whether the arriving
        // page is the first.
        skip = skipp
        if (skip == 0) {
            requireView().findViewById<View>(R.id.progress).visible()

        }
        val body = NewSearchBodyModel(
            categoriesCodes = selectedCategoryList,
            sortTypes = selectedSortList,
            searchQuery = extras.query,
            skip = skip,
            take = PAGE_SIZE,
            priceFrom = minPrice,
            priceTo = maxPrice,
            properties = selectedProperties
        )

        Log.e("callAPI", "body " + body)

        // Results come back through the view model's LiveData observed in attachObserver.
        viewModel.startSearch(body)

    }

    override fun onResume() {
        Log.e("PRODLIST new", "onResume")
        (requireActivity() as? HomeActivity)?.showHomeBackAndImage(isCart = true)
        super.onResume()
    }
}
