/*
 * Runs the product search screen: typed or tapped queries go to SearchViewModel, and its LiveData
 * streams fill a two-column result grid and the popular and recent term lists. onViewCreated sets
 * up the views, then page-view tracking, then the observers. Results arrive either as a whole list
 * after a new query or as appended pages requested by the endless-scroll listener. Sort and filter
 * choices come back as navigation results, are kept in sorting and filterMap, and are merged by
 * prepareSortingMap into every query. isFromOtherPage is set before navigating away, so onResume
 * keeps the current results instead of rerunning the "searchKey" search.
 */
package com.elnotor.mom.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.ConfigurableProductOptionsDetail
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.model.response.SearchPopularRecentRS
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.HomeViewModel
import com.elnotor.mom.ui.custom.ProgressItem
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.product.adapter.ProductAdapterItem
import com.elnotor.mom.utils.Consts
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.getNavigationResultLiveData
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.setEndLessScroll
import com.elnotor.mom.utils.setGridItemDecoration
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import kotlinx.android.synthetic.main.search_fragment.*
import com.elnotor.mom.ui.core.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class SearchFragment : Hilt_SearchFragment(R.layout.search_fragment) {

    private val viewModel: SearchViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Holds the popular search terms shown in rvPopular; tapping one runs a new search with that
     * term.
     */
    private val popularAdapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    private val recentAdapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    /**
     * Loading row handed to setEndLessScroll, shown at the end of the grid while the next page is
     * requested.
     */
    var progressItem: ProgressItem = ProgressItem()
    /**
     * Sort query parameters, filled only from the sort screen's result under the field and
     * direction keys.
     */
    private var sorting: HashMap<String, String> = HashMap()
    /**
     * Filter selections returned by the filter screen; each result replaces the whole map rather
     * than merging into it.
     */
    private var filterMap: HashMap<String, String> = HashMap()
    /**
     * A copy of the default options, so checking an option here leaves Consts.SORTING_OPTIONS
     * unchanged; replaced by whatever the sort screen returns.
     */
    private var sortingOptions =
        Consts.SORTING_OPTIONS.copy()
    /**
     * Item and grid position of the last wishlist tap, read when the add or remove reply arrives;
     * a second tap before the first reply overwrites both.
     */
    private var wishListItem: ProductItem? = null
    private var wishListItemPosition = 0
    /**
     * Becomes true once a query is built with filters; after that btFilter no longer overwrites
     * the shared available filters.
     */
    private var isFilltered = false
    /**
     * True while a navigation started here is pending, so the next onResume skips the automatic
     * search.
     */
    private var isFromOtherPage: Boolean = false
    private var isInitial = true
    /**
     * The last full list and page shown, compared by reference so values delivered again to a
     * recreated view add no duplicate rows.
     */
    private var shownProductList: List<ProductItem>? = null
    private var shownPage: List<ProductItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The cast yields null outside HomeActivity, and the header call is then skipped.
        val mActivity = requireActivity() as? HomeActivity
        mActivity?.showHomeBackAndImage(true)

        // initUi runs first so the grid adapter, lists and listeners exist before any observer
        // writes into them.
        initUi()
        initScreenViewEvents()
        attachObserver()
        rvSearch.visible()
    }

    private fun initScreenViewEvents() {

        TrackEventsUtils.pageViewEvent("bp4v24", "Search")

        TrackEventsUtils.pageViewEvent(
            "PageView",
            "Search",
            requireContext(),
            true
        )

    }

    private fun attachObserver() {

        // Only the progress view is bound to this response; the success block does nothing.
        handleResponse(viewModel.resourceLiveData, progress) {

        }

        // Receives one further page for endless scrolling; onLoadMoreComplete appends its rows and
        // ends the loading row.
        observe(viewModel.paggedProductListLiveData) {
            progress.gone()
            if (it != null) {
                Log.e("paggedProductLiveData", it.size.toString())
                Log.e("isFromOtherPage", isFromOtherPage.toString())
                // Keeps items whose price is above 0 and whose final price is not "0", plus every
                // giftcard or bundle whatever its price. && binds tighter than ||, so the price
                // checks only gate the other types.
                // A page that a recreated view gets again is already shown.
                if (it !== shownPage) adapter.onLoadMoreComplete(
                    it.filter {
                        (it.price > 0 && it.extensionAttributes.finalPrice != "0" || it.typeId == "giftcard" || it.typeId == "bundle")
                    }.map { ProductAdapterItem(it, wishListCallBack) })
                shownPage = it
                // The empty view depends on the whole grid: if a page filters down to nothing, the
                // 20 rows already shown keep it hidden.
                empty_view.visible(adapter.currentItems.size == 0)
            }
        }
        observe(viewModel.productListLiveData) {

            Log.e("productListLiveData", it?.size.toString())
            // Rebuilds only when a different list arrives than the one last shown. A null list clears the grid.
            if (it == null || it !== shownProductList) {
                shownProductList = it
                // Keeps giftcards and items priced above 0.0, so a bundle priced 0 is dropped here
                // even though appended pages keep it.
                adapter?.updateDataSet((it ?: emptyList()).filter { (it.typeId == "giftcard" || it.price > 0.0) }
                    .map { ProductAdapterItem(it, wishListCallBack) })
            }

        }

        // The total count lets setEndLessScroll decide whether more pages exist;
        // endlessScrollListener then asks for the next one.
        observe(viewModel.totalCountLiveData) {
            if (it != null) {
                adapter.setEndLessScroll(it, progressItem, endlessScrollListener)
            }
        }

        // Both term lists come from this response; see setRecentData.
        handleResponse(viewModel.searchPopularRecentRsLiveData) {
            setRecentData(it)
        }

        // On success the stored item is marked wishlisted and only its cell is redrawn.
        handleResponse(viewModel.addToWishListLiveData, progress) {
            wishListItem?.extensionAttributes?.isWishlist = 1
            adapter.notifyItemChanged(wishListItemPosition)
        }

        handleResponse(viewModel.removeFromWishListLiveData, progress) {
            wishListItem?.extensionAttributes?.isWishlist = 0
            adapter.notifyItemChanged(wishListItemPosition)
        }

        // Filter screen result: the map replaces filterMap and reruns the query from page 1 with
        // false as the third argument, where startFreshSearch passes true.
        observe(getNavigationResultLiveData<HashMap<String, String>>() as LiveData<HashMap<String, String>>) {
            if (it != null) {
                filterMap = it
                Log.e("selectedOption", filterMap.toString())
                Log.e("sorting", sorting.toString())
                progress.visible()
                viewModel.searchProductNew(
                    searchView?.stringText() ?: "",
                    1,
                    false,
                    prepareSortingMap()
                )
            }
        }


        // Sort screen result, delivered as JSON of ConfigurableProductOptionsDetail.
        observe(getNavigationResultLiveData<String>("ATTRIBUTE") as LiveData<String>) {

            if (it != null) {

                val gson = Gson()
                val sortingOptions = gson.fromJson(
                    it,
                    ConfigurableProductOptionsDetail::class.java
                )

                // JSON that parses to null keeps the previous options.
                if (sortingOptions != null) {
                    this.sortingOptions = sortingOptions
                }

                // The first checked value supplies valueIndex as the field and swatchValue, or an
                // empty string, as the direction; if nothing is checked, earlier sort keys stay.
                this.sortingOptions.values.find { it.isChecked }?.let { selectedSortingValue ->
                    sorting.put(
                        "searchCriteria[sortOrders][0][field]",
                        selectedSortingValue.valueIndex
                    )
                    sorting.put(
                        "searchCriteria[sortOrders][0][direction]",
                        selectedSortingValue.swatchValue ?: ""
                    )
                }

                progress.visible()
                viewModel.searchProductNew(
                    searchView?.stringText() ?: "",
                    1,
                    false,
                    prepareSortingMap()
                )
            }
        }


    }

    /**
     * Only the first item is read, so an empty items list leaves both term lists unchanged, as
     * does a null popular or recent list.
     */
    private fun setRecentData(recentRS: SearchPopularRecentRS) {
        val item = recentRS.items.firstOrNull()
        item?.popular?.let { items -> popularAdapter.updateDataSet(items.map { PopularAdapterItem(it.name) }) }
        item?.recent?.let { items -> recentAdapter.updateDataSet(items.map { PopularAdapterItem(it.name) }) }
    }

    private fun initUi() {
        progress.gone()
        // The popular and recent lists share the same vertical layout and divider decoration.
        rvPopular.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = popularAdapter
            addItemDecoration(
                FlexibleItemDecoration(requireContext()).withDivider(
                    R.drawable.divider_filter_item
                )
            )
        }
        rvRecent.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recentAdapter
            addItemDecoration(
                FlexibleItemDecoration(requireContext()).withDivider(
                    R.drawable.divider_filter_item
                )
            )
        }
        // The keyboard search action runs the query and consumes the event; other actions return
        // false so default handling continues.
        searchView?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startFreshSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        ivSearch.setOnClickListener {
            startFreshSearch()
        }
        viewModel.initSearchFlow()
        searchView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text shows the popular/recent block and hides results; any text does the
            // reverse. Typing alone never starts a query.
            override fun afterTextChanged(s: Editable?) {
                llPopular.visible(searchView.stringText().isEmpty())
                rvSearch.visible(searchView.stringText().isNotEmpty())
                if (searchView.stringText().isEmpty()) {
                    empty_view.gone()
                }
            }

        })
        rvSearch.apply {
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Items of view type 200 take the full row
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter?.getItemViewType(position) == 200) 2 else 1
                    }
                }
            }
            adapter = this@SearchFragment.adapter
        }
        // Spacing for the two-column grid; toInt drops the fraction of each pixel dimension.
        rvSearch?.setGridItemDecoration(
            2, resources.getDimension(
                R.dimen.margin_normal
            ).toInt(), resources.getDimension(R.dimen.margin_extra_large).toInt(), false
        )
        // The tapped product goes to the detail screen as JSON; isFromOtherPage is set so coming
        // back does not search again.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            val item =
                (adapter.currentItems[position] as ProductAdapterItem).productItem
            isFromOtherPage = true
            findNavController().navigate(
                SearchFragmentDirections.actionSearchFragmentToProductDetailsFragment(
                    toJson(item)
                )
            )
            true
        }
        // setText fires the text watcher, which swaps the visible blocks, before the fresh search
        // runs on the tapped term.
        popularAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            searchView.setText((popularAdapter.currentItems[position] as PopularAdapterItem).string)
            startFreshSearch()
            true
        }
        recentAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            searchView.setText((recentAdapter.currentItems[position] as PopularAdapterItem).string)
            startFreshSearch()
            true
        }

        // The sort screen gets the current options as JSON, checked value included, and replies
        // through the "ATTRIBUTE" result.
        btSort.setOnClickListener {
            findNavController().navigate(
                (SearchFragmentDirections.actionSearchFragmentToFillerOptionFragment(
                    toJson(sortingOptions)
                ))
            )
            isFromOtherPage = true
        }

        // Until a filtered query has run, the shared HomeViewModel gets the available filters from
        // the latest full response, or an empty list when there are none.
        btFilter.setOnClickListener {
            if (!isFilltered) {
                val availableFilters =
                    (viewModel.productListMainLiveData.value as ProductListRS?)?.availableFilters
                homeViewModel.availableFilter = availableFilters ?: ArrayList()
            }
            Log.e("filterMapZZZZ  ", filterMap.toString())
            // The current filterMap travels only as its toString text, for example "{color=red}".
            findNavController().navigate(
                (SearchFragmentDirections.actionSearchFragmentToProductFilterFragment(
                    ProductListPageRequest(0, "", "", ""),
                    searchView?.stringText() ?: "",
                    true,
                    filterMap.toString()
                ))
            )
            isFromOtherPage = true
        }

    }

    private val endlessScrollListener = object : FlexibleAdapter.EndlessScrollListener {
        // currentPage comes from the adapter; the request asks for currentPage + 1 with the
        // current sort and filters, so after page 1 it asks for page 2.
        override fun onLoadMore(lastPosition: Int, currentPage: Int) {
            viewModel.searchProductNew(
                searchView?.stringText() ?: "",
                currentPage + 1,
                false,
                prepareSortingMap()
            )

        }

        override fun noMoreLoad(newItemsSize: Int) {
        }

    }

    /**
     * Page 1 with true as the third argument; the keyboard action, search icon, term taps and
     * onResume all go through here.
     */
    private fun startFreshSearch() {
        llPopular.gone()
        rvSearch.visible()
        progress.visible()
        viewModel.searchProductNew(searchView?.stringText() ?: "", 1, true, prepareSortingMap())
    }

    /**
     * Builds a new map on each call with sort keys first, then filters, so a filter with the same
     * key overwrites the sort entry. Example: sorting {field=price} and filterMap {color=red} give
     * both pairs, and isFilltered becomes true.
     */
    private fun prepareSortingMap(): Map<String, String> {
        val selectedFilters = HashMap<String, String>()
        if (filterMap.size > 0) {
            isFilltered = true
            if (sorting.isNotEmpty()) {
                selectedFilters.putAll(sorting)
            }
            selectedFilters.putAll(filterMap)
        } else {
            selectedFilters.putAll(sorting)
        }
        return selectedFilters
    }

    /**
     * A wishlisted item (isWishlist 1) is removed; any other value adds it. A missing id is sent
     * as an empty string.
     */
    private val wishListCallBack: (Int, ProductItem) -> Unit =
        { position, item ->
            wishListItem = item
            wishListItemPosition = position
            val isWishListed = wishListItem?.extensionAttributes?.isWishlist == 1
            val itemId: String = wishListItem?.id?.toString() ?: ""
            if (isWishListed)
                viewModel.removeFromWishList(itemId)
            else
                viewModel.addToWishList(itemId)
        }


    // Runs on every return to this screen. Wishlist changes made elsewhere are first copied onto
    // the matching shown item, then the grid is redrawn.
    override fun onResume() {
        val mActivity = requireActivity() as? HomeActivity
        if (mActivity != null && mActivity.isWishListUpdated
        ) {
            adapter.currentItems.mapNotNull { (it as? ProductAdapterItem)?.productItem }
                .find { it.id == mActivity.wishUpdatedProductItem?.id }
                ?.apply {
                    extensionAttributes.isWishlist = mActivity.wishUpdatedProductItem?.extensionAttributes?.isWishlist ?: 0
                }
            // Clearing the flag and item applies the change only once.
            mActivity.isWishListUpdated = false
            mActivity.wishUpdatedProductItem = null
            adapter.notifyDataSetChanged()
        }
        // On a plain resume the "searchKey" argument, or an empty string if absent, replaces the
        // query text and a fresh search runs.
        if (!isFromOtherPage) {

            searchView.setText(
                arguments?.get("searchKey")?.toString() ?: ""
            )
            startFreshSearch()
        }
        // The flag is cleared so the next plain resume reloads unless a navigation sets it first.
        isFromOtherPage = false

        super.onResume()
    }
}
