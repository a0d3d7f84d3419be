/*
 * Runs the search screen. Popular and recent searches are requested when the fragment is created
 * and fill two lists. A search can start from the keyboard search key, the search icon or a tapped
 * popular or recent entry. Each search first requests top categories and brands for the typed
 * text. The observer of that response then builds a query map and requests the top products. When
 * the products arrive, the stored category and brand response gets them attached, is serialized to
 * JSON and is sent with two tracking events, while wishlist taps on products go through a shared
 * callback and two response observers.
 */
package com.elnotor.mom.ui.search

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.events.TrackEventsUtils
import com.elnotor.mom.data.model.response.RelatedItem
import com.elnotor.mom.data.model.response.SearchPopularRecentRS
import com.elnotor.mom.data.model.response.TopBrand
import com.elnotor.mom.data.model.response.TopCategory
import com.elnotor.mom.data.model.response.TopResultResponse
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.RectangleImageAdapter
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.product.adapter.RelatedProductAdapterItem
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.hideFragmentKeyboard
import com.elnotor.mom.utils.setGridItemDecoration
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.toJson
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import com.elnotor.mom.ui.core.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class AdvancedSearchFragment : Hilt_AdvancedSearchFragment(R.layout.advanced_search_fragment) {
    /**
     * Item and adapter position of the latest wishlist tap, which the add and remove observers
     * read to flip the flag and refresh one row. A second tap before the first response arrives
     * overwrites both values, so the earlier response updates the later item.
     */
    private var wishListItem: RelatedItem? = null
    private var wishListItemPosition = 0
    /**
     * Only isWishList == 1 counts as wishlisted, so that case removes and any other value adds. A
     * null id is sent as an empty string.
     */
    private val wishListCallBack = { position: Int, item: RelatedItem ->
        wishListItem = item
        wishListItemPosition = position
        val isWishListed = wishListItem?.isWishList == 1
        val itemId = "${wishListItem?.id ?: ""}"
        if (isWishListed) {
            viewModel.removeFromWishList(itemId)
        } else {
            viewModel.addToWishList(itemId)
        }
        Unit
    }
    private val viewModel: SearchViewModel by viewModels()
    private val popularAdapter: FlexibleAdapter<IFlexible<*>> =
        FlexibleAdapter(arrayListOf<IFlexible<*>>())
    private val recentAdapter: FlexibleAdapter<IFlexible<*>> =
        FlexibleAdapter(arrayListOf<IFlexible<*>>())
    private val brandAdapter: FlexibleAdapter<IFlexible<*>> =
        FlexibleAdapter(arrayListOf<IFlexible<*>>())
    private val categoryAdapter: FlexibleAdapter<IFlexible<*>> =
        FlexibleAdapter(arrayListOf<IFlexible<*>>())

    /**
     * Holds the latest category and brand response; the top results observer attaches the product
     * list to it before serializing it for tracking.
     */
    var searchResult: TopResultResponse? = null

    /**
     * onCreate runs once per fragment instance, so popular searches are not requested again when
     * only the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //fetch data
        viewModel.getPopularSearches()
    }

    /**
     * initUi must run before attachObserver has any effect on the lists, since both look views up
     * through requireView and the observers update adapters that initUi attaches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        attachObserver()
    }


    /**
     * Fills bracket-style query keys for the top results request. For the text "shoes" the map
     * gets pageSize "15", an empty criteria, filter field "search_term" with value "shoes", and
     * requestName "quick_search_container".
     */
    private fun updateMapValues(sortMap: HashMap<String, String>, searchString: String) {
        sortMap["searchCriteria[pageSize]"] = "15"
        sortMap["criteria"] = ""
        sortMap["searchCriteria[filterGroups][0][filters][0][field]"] = "search_term"
        sortMap["searchCriteria[filterGroups][0][filters][0][value]"] = searchString
        sortMap["searchCriteria[requestName]"] = "quick_search_container"
    }

    private fun attachObserver() {
        // Top products are requested only after the category and brand response arrives. The
        // request uses whatever text is in the field at that moment, which can differ from the
        // text that started the search if the user kept typing.
        handleResponse(this, viewModel.topCategoryAndBrandLiveData) {
            val sortMap = HashMap<String, String>()
            updateMapValues(sortMap, requireView().findViewById<AppCompatEditText>(R.id.searchView)?.stringText() ?: "")
            viewModel.getTopResults(sortMap)
            loadCategories(it.categories)
            loadBrand(it.brands)
            searchResult = it
        }

        // If searchResult is still null, jsonSearchRS is null and its toString() yields the string
        // "null", which is what the tracking calls then receive.
        handleResponse(this, viewModel.topResultsLiveData, requireView().findViewById(R.id.progress)) {
            loadTopProducts(it.items)
            hideFragmentKeyboard()
            searchResult?.topResults = it.items
            val jsonSearchRS:String ? = searchResult?.toJson()
            TrackEventsUtils.searchEvents("addpcs", requireView().findViewById<AppCompatEditText>(R.id.searchView)?.stringText() ?: "", jsonSearchRS.toString())
            //track search
            TrackEventsUtils.searchEvents("Search", requireView().findViewById<AppCompatEditText>(R.id.searchView)?.stringText() ?: "",jsonSearchRS.toString(), requireContext(), true)

        }
        handleResponse(this, viewModel.searchPopularRecentRsLiveData, requireView().findViewById(R.id.progress)) {
            setRecentData(it)
        }

        // The add and remove observers only change the in-memory flag of the remembered item and
        // redraw its row; they do not reload the list.
        handleResponse(this, viewModel.addToWishListLiveData, requireView().findViewById(R.id.progress)) {
            wishListItem?.isWishList = 1
            adapter.notifyItemChanged(wishListItemPosition)
        }

        handleResponse(this, viewModel.removeFromWishListLiveData, requireView().findViewById(R.id.progress)) {
            wishListItem?.isWishList = 0
            adapter.notifyItemChanged(wishListItemPosition)
        }
    }

    /**
     * Only the first element of items is read. An empty items list changes nothing, and a null
     * popular or recent list leaves that list's previous entries in place.
     */
    private fun setRecentData(recentRS: SearchPopularRecentRS) {
        recentRS.items.firstOrNull()?.apply {
            popular?.let { popular ->
                popularAdapter.updateDataSet(popular.map { PopularAdapterItem(it.name) })
            }
            recent?.let { recent ->
                recentAdapter.updateDataSet(recent.map { PopularAdapterItem(it.name) })
            }
        }
    }

    private fun initUi() {
        //populate popular and recent
        requireView().findViewById<RecyclerView>(R.id.rvPopular).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = popularAdapter
            addItemDecoration(FlexibleItemDecoration(requireContext())
                .withDivider(R.drawable.divider_filter_item))
        }

        requireView().findViewById<RecyclerView>(R.id.rvRecent).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = recentAdapter
            addItemDecoration(FlexibleItemDecoration(requireContext())
                .withDivider(R.drawable.divider_filter_item))
        }

        // The search runs and the action is consumed only for the IME search action with non-blank
        // text. Otherwise false is returned so the editor's default handling continues.
        requireView().findViewById<AppCompatEditText>(R.id.searchView)?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (requireView().findViewById<AppCompatEditText>(R.id.searchView)
                        ?.stringText()?.trim()?.isNotEmpty() == true
                ) {
                    startFreshSearch()
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivSearch).setOnClickListener {
            if (requireView().findViewById<AppCompatEditText>(R.id.searchView)?.stringText()?.trim()
                    ?.isNotEmpty() == true
            ) {
                startFreshSearch()
            }
        }
        viewModel.initSearchFlow()
        requireView().findViewById<AppCompatEditText>(R.id.searchView)?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text shows the popular section and hides the top result section; any text does
            // the reverse.
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<LinearLayout>(R.id.llPopular).visible(requireView().findViewById<AppCompatEditText>(R.id.searchView).stringText().length==0)
                requireView().findViewById<LinearLayout>(R.id.llTopResult).visible(requireView().findViewById<AppCompatEditText>(R.id.searchView).stringText().length >0)
                val searchKeyText =
                    requireView().findViewById<AppCompatEditText>(R.id.searchView).stringText()
                if (searchKeyText.isEmpty())
                {
                    // Clearing the field empties products, categories and brands. The empty view
                    // is hidden last because loadTopProducts(null) can show it when the stored
                    // category and brand response had none.
                    loadTopProducts(null)
                    loadCategories(null)
                    loadBrand(null)
                    gone(requireView().findViewById<AppCompatTextView>(R.id.empty_view))
                }
            }
        })
        // The grid has two columns; SearchSpanSizeLookup widens rows of one view type across both.
        requireView().findViewById<RecyclerView>(R.id.rvSearch).run {
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = SearchSpanSizeLookup(this)
            this.layoutManager = layoutManager
            adapter = this@AdvancedSearchFragment.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.rvSearch)?.setGridItemDecoration(2, resources.getDimension(R.dimen.margin_normal).toInt(), resources.getDimension(R.dimen.margin_extra_large).toInt(), false)

        // The tapped row is cast to RelatedProductAdapterItem, so any other item type at that
        // position would throw. Its SKU is passed to the product details screen.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            val item = adapter.currentItems[position] as RelatedProductAdapterItem
            findNavController().navigate(
                AdvancedSearchFragmentDirections.actionAdvancedSearchFragmentToProductDetailsFragmentNew()
                    .apply {
                        setProductSKU(item.productItem.sku)
                    })
            true
        }

        // setText fires afterTextChanged first, switching the sections for the new text before
        // startFreshSearch runs.
        popularAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            requireView().findViewById<AppCompatEditText>(R.id.searchView).setText(
                (popularAdapter.currentItems[position] as PopularAdapterItem).string)
            startFreshSearch()
            true
        }
        recentAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            requireView().findViewById<AppCompatEditText>(R.id.searchView).setText(
                (recentAdapter.currentItems[position] as PopularAdapterItem).string)
            startFreshSearch()
            true
        }
        requireView().findViewById<RecyclerView>(R.id.rvBrands).run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = brandAdapter
            // The spacing decoration is added only when none exists, so a repeated setup on the
            // same RecyclerView does not stack the offsets.
            if (itemDecorationCount == 0) {
                addItemDecoration(FlexibleItemDecoration(requireContext())
                    .withRightEdge(true)
                    .withSectionGapOnLastItem(false)
                    .withOffset(8))
            }
        }

        // getOrNull ignores a position that no longer exists. The brand id is sent as the
        // "mom_brand" filter, and the id argument stays empty.
        brandAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            brandAdapter.currentItems?.getOrNull(position)?.let { rectangleImageAdapter ->
                val filterParams: HashMap<String, String> = hashMapOf("mom_brand" to (rectangleImageAdapter as RectangleImageAdapter).itemId)
                openProductList(ProductListPageRequest.BRAND, "", filterParams)
            }
            true
        }
        requireView().findViewById<RecyclerView>(R.id.rvCategories).run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = categoryAdapter
        }
        // The category id is passed as id, with no extra filter map.
        categoryAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
            categoryAdapter.currentItems?.getOrNull(position)?.let { topCategoryAdapterItem ->
                openProductList(ProductListPageRequest.CATEGORY, id = (topCategoryAdapterItem as TopCategoryAdapterItem).itemId)
            }
            true
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvSeeAll).setOnClickListener {
            // The raw Editable text of the field, not a trimmed string, is passed under
            // "searchKey".
            findNavController().navigate(R.id.searchFragment,bundleOf("searchKey" to requireView().findViewById<AppCompatEditText>(
                R.id.searchView).text))
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvSeeAll).apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Hides the empty view and popular section, shows the grid and progress, then starts the
     * two-step request chain; the observers fill the lists when responses arrive.
     */
    private fun startFreshSearch() {
        gone(requireView().findViewById<AppCompatTextView>(R.id.empty_view))

        gone(requireView().findViewById<LinearLayout>(R.id.llPopular))
        visible(requireView().findViewById<RecyclerView>(R.id.rvSearch))
        visible(requireView().findViewById(R.id.progress))
        //need to search here
        viewModel.getTopCategoryAndBrand(requireView().findViewById<AppCompatEditText>(R.id.searchView)?.stringText() ?: "")
    }
    private fun loadBrand(item: List<TopBrand>?) {
        // Brands without an image are dropped. The header and list visibility below follow the
        // filtered list.
        val itemsWithNonEmptyImages = item
            .orEmpty()
            .filter { !it.image.isNullOrEmpty() }
        // A missing brand id becomes an empty string, which the brand click then sends as the
        // filter value.
        brandAdapter.updateDataSet(itemsWithNonEmptyImages.map {
            RectangleImageAdapter(
                image = (it.image ?: ""),
                itemId = (it.id?:""),
                type = MediaType.Product
            )
        })
        requireView().findViewById<AppCompatTextView>(R.id.tvBrand).visible(itemsWithNonEmptyImages.isNotEmpty())
        requireView().findViewById<RecyclerView>(R.id.rvBrands).visible(itemsWithNonEmptyImages.isNotEmpty())
    }

    private fun loadCategories(item: List<TopCategory>?) {
        categoryAdapter.updateDataSet(item.orEmpty().map {
            TopCategoryAdapterItem(
                name = (it.name ?: ""),
                itemId = (it.id?:""),
                type = MediaType.Product
            )
        })
        // Unlike brands, categories are not filtered, so visibility follows the raw list; null and
        // empty both hide the section.
        requireView().findViewById<RecyclerView>(R.id.rvCategories).visible(!item.isNullOrEmpty())
        requireView().findViewById<AppCompatTextView>(R.id.tvCategories).visible(!item.isNullOrEmpty())
    }


    private fun loadTopProducts(items: List<RelatedItem>?) {
        // A product is kept if it has a positive price and a finalPrice other than "0", or if it
        // is a giftcard or bundle. For example, price 0.0 of type "simple" is dropped, price 10.0
        // with finalPrice "0" is dropped, and a giftcard at price 0.0 is kept.
        val filteredItems = items.orEmpty().filter { (it.price > 0.0 && it.finalPrice != "0") || it.type == "giftcard" || it.type == "bundle" }
        adapter?.updateDataSet(filteredItems
            .map {
                RelatedProductAdapterItem(
                    productItem = it,
                    wishListCallBack = wishListCallBack,
                    isFromAdvancedSearch = true
                )
            })
        // Visibility follows the filtered list, after the price filter.
        requireView().findViewById<LinearLayout>(R.id.llTotalResult).visible(filteredItems.isNotEmpty())
        requireView().findViewById<RecyclerView>(R.id.rvSearch).visible(filteredItems.isNotEmpty())

        // The empty view is updated only when a category and brand response is stored. It shows
        // only when brands, categories and the filtered products are all empty.
        viewModel.topCategoryAndBrandLiveData.value?.data?.let {
            requireView().findViewById<AppCompatTextView>(R.id.empty_view).visible(it.brands.isNullOrEmpty() && it.categories.isNullOrEmpty() && filteredItems.isEmpty())
        }
    }


    private fun openProductList(
        from: Int,
        id: String?,
        itemParams: Map<String, String>? = null,

        ) {
        Log.e("openProductList", "from $from")
        Log.e("openProductList", "id $id")
        Log.e("openProductList", "itemParams $itemParams")
        // A null id becomes "0", and the two middle request fields are always empty strings.
        findNavController().navigate(
            AdvancedSearchFragmentDirections.actionAdvancedSearchFragmentToProductListFragment(
                ProductListPageRequest(
                    from,
                    id ?: "0",
                    "",
                    "",
                    itemParams
                )
            )
        )
    }

    /**
     * Casts the host to HomeActivity, so hosting this fragment in any other activity throws here.
     */
    override fun onResume() {
        (requireActivity() as HomeActivity).showHomeBackAndImage(true)

        super.onResume()
    }
}
