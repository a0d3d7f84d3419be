/*
 * Runs a product search screen that shows popular categories and products, or suggestions for the
 * typed text, until a query is run, and then shows the results in a two-column grid. Typing goes
 * to the view model's popular or suggestion requests. The keyboard search key, the search icon,
 * voice input, suggestion taps and history taps all lead to callAPI, which builds the request from
 * searchKeyword and selectedCategoryList. The suggestionClicked and isSearchComplete flags are
 * shared by the text watcher, the click listeners and the observers. Brand, category and "see all"
 * taps open product-list screens, and product taps open product details.
 */
package com.elnotor.mom.ui.search_new

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralletro.app.ui.search_new.model.NewSearchBodyModel
import com.ralletro.app.ui.search_new.model.ProductModel
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.response.RelatedItem
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.home.RectangleImageAdapter
import com.elnotor.mom.ui.model.ProductListPageRequest
import com.elnotor.mom.ui.search.TopCategoryAdapterItem
import com.elnotor.mom.ui.search_new.adapter.PopularCategoriesAdapterItem
import com.elnotor.mom.ui.search_new.adapter.PopularProductsAdapterItem
import com.elnotor.mom.ui.search_new.adapter.SearchProductAdapterItem
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.handleResponse
import com.elnotor.mom.utils.hideKeyboard
import com.elnotor.mom.utils.observe
import com.elnotor.mom.utils.setGridItemDecoration
import com.elnotor.mom.utils.showAlert
import com.elnotor.mom.utils.stringText
import com.elnotor.mom.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import com.elnotor.mom.ui.core.BaseFragment

/**
 * The Hilt entry point injects the view model, and the layout id goes to the superclass
 * constructor.
 */
@AndroidEntryPoint(BaseFragment::class)
class NewAdvancedSearchFragment : Hilt_NewAdvancedSearchFragment(R.layout.new_advanced_search_fragment) {

    /**
     * Scoped to this fragment by viewModels(), so it and its LiveData outlive a destroyed and
     * recreated view while the fragment stays on the back stack.
     */
    private val viewModel: NewSearchViewModel by viewModels()
    /**
     * Popular and history taps set this to true just before calling setText, so the text change
     * that follows skips the suggestion request. The watcher sets it back to false after every
     * change.
     */
    private var suggestionClicked = false
    private val popularAdapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    private val recentAdapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    private val historyAdapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    private val brandAdapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    private val categoryAdapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    /**
     * Set to true when a search response arrives and back to false on any edit. While it is true,
     * a popular or suggestion response does not swap the result panel back to the popular panel.
     */
    private var isSearchComplete = false


    //pagination
    private var apiCalled = false
    /**
     * This is the offset of the first requested result, stored by callAPI. A value of 0 marks a
     * fresh search: the spinner is shown, the keyword goes into history, and the product observer
     * replaces the grid.
     */
    private var skip: Int = 0
    /**
     * This is sent as take, so skip 0 asks for results 0 to 49.
     */
    val PAGE_SIZE = 50
    private var isAPILoading: Boolean = false
    /**
     * Holds the last query sent. The watcher compares the field text with it to decide whether to
     * drop the category filter, and the product-list screen also receives it.
     */
    private var searchKeyword: String = ""
    /**
     * Holds category ids that narrow the search. A suggestion tap leaves at most one id here, and
     * "see all" uses the first one.
     */
    private var selectedCategoryList = ArrayList<String>()
    private var wishListItem: RelatedItem? = null
    /**
     * The wish-list observers update this item's flag and redraw the row at this position.
     */
    private var wishListItemPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The popular request is made in onCreate, so it runs once per fragment instance, not once
        // per view. Its observers are attached later, in onViewCreated.
        viewModel.getPopular()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        attachObserver()
    }

    private fun initUi() {
        // Popular categories or typed-text suggestions.
        requireView().findViewById<RecyclerView>(R.id.rvPopular).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = popularAdapter
            addItemDecoration(
                FlexibleItemDecoration(requireContext()).withDivider(R.drawable.divider_filter_item)
            )
        }
        // Popular or suggested products.
        requireView().findViewById<RecyclerView>(R.id.rvRecent).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recentAdapter
            addItemDecoration(
                FlexibleItemDecoration(requireContext()).withDivider(R.drawable.divider_filter_item)
            )
        }

        // Past search terms, read from preferences in the popular observer.
        requireView().findViewById<RecyclerView>(R.id.rvHistory).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
            addItemDecoration(
                FlexibleItemDecoration(requireContext()).withDivider(R.drawable.divider_filter_item)
            )
        }

        // Every edit reruns the lookup: an empty field asks for popular data, and any other text
        // asks for suggestions for that text.
        requireView().findViewById<AppCompatEditText>(R.id.searchView)?.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e("search", "keyword --- " + s)
                isSearchComplete = false
                // A category filter from an earlier suggestion does not carry over to new text;
                // the searched text restored with the view keeps it.
                if (s.toString() != searchKeyword) selectedCategoryList.clear()
                if (!suggestionClicked) {
                    if (s.isNullOrEmpty()) {
                        viewModel.getPopular();
                    } else {
                        viewModel.getPopularSuggestion(s.toString())
                    }
                }
                // Cleared after each change, so a tap suppresses only the single text change it
                // causes.
                suggestionClicked = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // An empty or whitespace-only field returns false and leaves the action to the keyboard.
        // The keyword keeps the untrimmed text, so "  lamp " passes the check and is sent with its
        // spaces.
        requireView().findViewById<AppCompatEditText>(R.id.searchView)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (requireView().findViewById<AppCompatEditText>(R.id.searchView)?.stringText()
                        ?.trim()
                        ?.isNotEmpty() == true
                ) {
                    searchKeyword =
                        requireView().findViewById<AppCompatEditText>(R.id.searchView)
                            .stringText();
                    callAPI(0);
                    return@setOnEditorActionListener true
                }

            }
            return@setOnEditorActionListener false
        }

        // Voice search uses a free-form model fixed to "en-US". The recognized text comes back
        // through resultLauncher.
        requireView().findViewById<AppCompatImageView>(R.id.ivVoiceSearch).setOnClickListener {
            val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")
                putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_search_text))
            }
            // launch throws when no activity on the device handles speech recognition. The message
            // is shown as an alert, and an exception without a message shows nothing.
            try {
                resultLauncher.launch(speechRecognizerIntent)
            } catch (e: Exception) {
                e.message?.let { message -> showAlert(message) }
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivSearch).setOnClickListener {
            if (requireView().findViewById<AppCompatEditText>(R.id.searchView)?.stringText()
                    ?.trim()
                    ?.isNotEmpty() == true
            ) {
                searchKeyword =
                    requireView().findViewById<AppCompatEditText>(R.id.searchView).stringText();
                callAPI(0);
            }
        }

        // The result grid has two columns. An item whose view type is 200 spans both columns, and
        // all others take one each, so they sit side by side.
        requireView().findViewById<RecyclerView>(R.id.rvSearch).apply {
            val layout = GridLayoutManager(context, 2)
            layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (adapter?.getItemViewType(position) == 200) 2 else 1
            }
            layoutManager = layout
            adapter = this@NewAdvancedSearchFragment.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.rvSearch)?.let { it.setGridItemDecoration(2,resources.getDimension(R.dimen.margin_normal).toInt(),resources.getDimension(R.dimen.margin_extra_large).toInt(),false) }


        // A result tap reads the product code of the SearchProductAdapterItem at that position and
        // opens product details with it as the SKU.
        adapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { v, position ->
            val item = adapter.currentItems[position] as SearchProductAdapterItem
            findNavController().navigate(
                NewAdvancedSearchFragmentDirections.actionNewAdvancedSearchFragmentToProductDetailsFragmentNew()
                    .apply { setProductSKU(item.productItem.code) }
            )
            true
        }
        popularAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { v, position ->
            suggestionClicked = true
            // A non-empty keyword means the item came from a typed-text suggestion. The search is
            // then narrowed to that one category id, replacing any earlier one. The else branch
            // leaves selectedCategoryList empty, as setText clears it.
            if ((popularAdapter.currentItems[position] as PopularCategoriesAdapterItem).keyword.length > 0) {
                selectedCategoryList.clear()
                requireView().findViewById<AppCompatEditText>(R.id.searchView)!!
                    .setText((popularAdapter.currentItems[position] as PopularCategoriesAdapterItem).keyword);
                this.selectedCategoryList.add((popularAdapter.currentItems[position] as PopularCategoriesAdapterItem).categoryId)

            } else {
                requireView().findViewById<AppCompatEditText>(R.id.searchView)!!
                    .setText((popularAdapter.currentItems[position] as PopularCategoriesAdapterItem).category);
            }
            // Moves the cursor to the end of the new text.
            val pos: Int? = requireView().findViewById<AppCompatEditText>(R.id.searchView)!!.text?.length
            if (pos != null) {
                requireView().findViewById<AppCompatEditText>(R.id.searchView)!!.setSelection(pos)
            }
            // callAPI reads the field again and would pick up the same text.
            searchKeyword =
                requireView().findViewById<AppCompatEditText>(R.id.searchView)!!.stringText()
            callAPI(0)
            true
        }

        // Navigation happens only while this fragment is the current destination. A second quick
        // tap after navigation has started then does nothing, whereas running this action from
        // another destination throws. The product title is also added to the search history.
        recentAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { v, position ->
            val currentDestination = findNavController().currentDestination?.id
            if (currentDestination == R.id.newAdvancedSearchFragment){
                PrefsKey.addSearchHistory((recentAdapter.currentItems[position] as PopularProductsAdapterItem).productItem.title)
                findNavController().navigate(
                    NewAdvancedSearchFragmentDirections.actionNewAdvancedSearchFragmentToProductDetailsFragmentNew()
                        .apply { setProductSKU((recentAdapter.currentItems[position] as PopularProductsAdapterItem).productItem.code) }
                )

            }
            true
        }

        // History items carry an empty keyword and category id, so this acts like the popular else
        // branch: the stored term becomes the text, the watcher clears any category filter, and a
        // fresh search runs.
        historyAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { v, position ->
            suggestionClicked = true

               requireView().findViewById<AppCompatEditText>(R.id.searchView)!!
                    .setText((historyAdapter.currentItems[position] as PopularCategoriesAdapterItem).category);

            val pos: Int? = requireView().findViewById<AppCompatEditText>(R.id.searchView)!!.text?.length
            if (pos != null) {
                requireView().findViewById<AppCompatEditText>(R.id.searchView)!!.setSelection(pos)
            }
            searchKeyword =
                requireView().findViewById<AppCompatEditText>(R.id.searchView)!!.stringText()
            callAPI(0)
            true
        }

        // A horizontal brand strip. The spacing decoration is added only while the list has none,
        // so running this again on the same view does not stack gaps.
        requireView().findViewById<RecyclerView>(R.id.rvBrands).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = brandAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    FlexibleItemDecoration(requireContext()).withRightEdge(true)
                        .withSectionGapOnLastItem(false).withOffset(8)
                )
            }
        }

        brandAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { view, position ->
            if (brandAdapter.currentItems != null && brandAdapter.currentItems?.getOrNull(position) != null) {
                val itemParams: HashMap<String, String> = HashMap<String, String>()
                itemParams["mom_brand"] = viewModel.brandsListLiveData.value?.get(position)?.id.toString()

                openOldProductList(
                    ProductListPageRequest.BRAND,
                    itemParams["mom_brand"],
                    params = itemParams
                )
            }

            true
        }
        requireView().findViewById<RecyclerView>(R.id.rvCategories).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
        }

        // getOrNull ignores positions that are out of range. A valid tap opens the product list
        // for that category's itemId.
        categoryAdapter.mItemClickListener = FlexibleAdapter.OnItemClickListener { view, position ->
            if (categoryAdapter.currentItems != null) {
                categoryAdapter.currentItems?.getOrNull(position)
                    ?.let { openProductList(ProductListPageRequest.CATEGORY, id = (it as TopCategoryAdapterItem).itemId) }
            }
            true
        }

        // Passes the first selected category id, or null, which openProductList turns into "0".
        requireView().findViewById<AppCompatTextView>(R.id.tvSeeAll).setOnClickListener {
            openProductList(
                ProductListPageRequest.VIEWALL,
                id = if (selectedCategoryList.isNotEmpty()) selectedCategoryList.first() else null
            )

        }

        // Adds the underline flag and keeps the flags already set on the text.
        requireView().findViewById<AppCompatTextView>(R.id.tvSeeAll).setPaintFlags(
            requireView().findViewById<AppCompatTextView>(R.id.tvSeeAll).getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)


    }

    private fun attachObserver() {
        // Handles both popular data (empty field) and suggestions (typed text), since both arrive
        // on popularLiveData.
        handleResponse(
            this,
            viewModel.popularLiveData,
            progressView = requireView().findViewById(R.id.progress)
        ) {
            // Each section header is hidden when its list comes back empty.
            if (it.categories.isEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.popularHeader).gone()
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.popularHeader).visible()
            }
            if (it.products.isEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.recentHeader).gone()
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.recentHeader).visible()
            }
            // Headers read "categories" and "products" while there is text (suggestions), and the
            // popular titles when the field is empty.
            if (requireView().findViewById<AppCompatEditText>(R.id.searchView).stringText().length > 0){
                requireView().findViewById<AppCompatTextView>(R.id.popularHeader).text = getString(R.string.categories)
                requireView().findViewById<AppCompatTextView>(R.id.recentHeader).text = getString(R.string.products)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.popularHeader).text = getString(R.string.popular_categories)
                requireView().findViewById<AppCompatTextView>(R.id.recentHeader).text = getString(R.string.popular_products)
            }



            // Each category item stores the current field text as its keyword. With "lamp" typed,
            // tapping a suggested category keeps "lamp" in the field and filters by that
            // category's id. With an empty field the keyword is "", so a tap puts the category
            // title in the field and adds no filter.
            popularAdapter.updateDataSet(it.categories.map {
                PopularCategoriesAdapterItem(
                    requireView().findViewById<AppCompatEditText>(R.id.searchView).stringText(),it.title, it.id, false

                )
            })
            recentAdapter.updateDataSet(it.products.map {
                PopularProductsAdapterItem(
                    it
                )
            })
            // The popular panel is shown only if no search has completed since the last edit, so a
            // late suggestion response does not hide results already on screen.
            if (!isSearchComplete) {
                requireView().findViewById<LinearLayout>(R.id.llPopular).visible()
                requireView().findViewById<LinearLayout>(R.id.llTopResult).gone()

            }
           if (requireView().findViewById<AppCompatEditText>(R.id.searchView).stringText().length > 0){
                requireView().findViewById<AppCompatTextView>(R.id.popularHeader).text = getString(R.string.categories)
                requireView().findViewById<AppCompatTextView>(R.id.recentHeader).text = getString(R.string.products)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.popularHeader).text = getString(R.string.popular_categories)
                requireView().findViewById<AppCompatTextView>(R.id.recentHeader).text = getString(R.string.popular_products)
            }

            // History is kept in preferences as a JSON array string, parsed here with Gson. The
            // list is reversed so that the last stored entry is listed first.
            val searchList = PrefsKey.searchHistoryList

            val gson = Gson()
            @Suppress("UNCHECKED_CAST")
            val resultList: List<String>? = gson.fromJson(searchList, List::class.java ) as List<String>?

            val resultReverseList: List<String>? = resultList?.toList()?.reversed()

            Log.e("HISTORY", resultReverseList.toString())

            // The history section is only ever made visible here. An empty or null list leaves its
            // visibility as it was.
            if (!resultReverseList.isNullOrEmpty()){
                requireView().findViewById<AppCompatTextView>(R.id.historyHeader).visible()
                requireView().findViewById<RecyclerView>(R.id.rvHistory).visible()
            }

            // History items get an empty keyword and category id, so tapping them never adds a
            // category filter.
            historyAdapter.updateDataSet(
                resultReverseList?.map {
                    Log.e("HISTORY item", it)
                    PopularCategoriesAdapterItem(
                        category =
                        it, isHistory = true, categoryId = "", keyword = ""
                    )
                })
        }
        //----------------------------------------------------------------------------\\

        handleResponse(
            this,
            viewModel.newSearchLiveData,
            progressView = requireView().findViewById(R.id.progress)
        ) {
            // Shows the empty view when the total is 0, marks the search as complete, and hides
            // the popular panel. On a first page the spinner is hidden too.
            Log.e("newSearchLiveData", it.products.size.toString())
            requireView().findViewById<AppCompatTextView>(R.id.empty_view).visible(it.total == 0)
            this.isSearchComplete = true

            requireView().findViewById<LinearLayout>(R.id.llPopular).gone()
            if (skip == 0){
                requireView().findViewById<View>(R.id.progress).gone()
            }
        }

        // A null list maps to an empty adapter, and the section title and list are then hidden.
        observe(this, viewModel.categoryListLiveData) {
            categoryAdapter.updateDataSet(it?.map { item ->
                TopCategoryAdapterItem(item.title ?: "", item.id ?: "", MediaType.Product)
            } ?: emptyList())
            requireView().findViewById<AppCompatTextView>(R.id.tvCategories).visible(it.isNullOrEmpty().not())
            requireView().findViewById<RecyclerView>(R.id.rvCategories).visible(it.isNullOrEmpty().not())
        }

        // Brand rows show only the image URL and id. A null list hides the brand section.
        observe(this, viewModel.brandsListLiveData) {
            brandAdapter.updateDataSet(it?.map { item ->
                RectangleImageAdapter(item.imageUrl ?: "", item.id ?: "", MediaType.Product)
            } ?: emptyList())
            requireView().findViewById<AppCompatTextView>(R.id.tvBrand).visible(it.isNullOrEmpty().not())
            requireView().findViewById<RecyclerView>(R.id.rvBrands).visible(it.isNullOrEmpty().not())
        }

        //--------------------PRODUCT LIST--------------------//
        observe(this, viewModel.productListLiveData) {
            // Clears the loading flags. The grid and total row are shown only when at least one
            // product arrived, and a non-empty list also hides the popular panel.
            Log.e("newSearchLiveData", " productListLiveData "+ it?.size)

            this.isAPILoading = false
            this.apiCalled = false
            requireView().findViewById<RecyclerView>(R.id.rvSearch).visible(it.isNullOrEmpty().not())

            requireView().findViewById<LinearLayout>(R.id.llTopResult).visible()
            requireView().findViewById<LinearLayout>(R.id.llTotalResult).visible(!it.isNullOrEmpty())

            if (!it.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.llPopular).gone()
            }
            // Only a first-page response (skip 0) replaces the grid contents. Each product is
            // wrapped in a SearchProductAdapterItem with wishListCallBack.
            if (skip == 0) {
                Log.e("newSearchLiveData", " currentPage == 1")

                adapter.updateDataSet(it?.map {
                    SearchProductAdapterItem(
                        it, wishListCallBack, false, true
                    )
                } ?: emptyList())
            }

        }

        //---------------------------FAV----------------------------------\\
        handleResponse(
            this,
            viewModel.addToWishListLiveData,
            progressView = requireView().findViewById(R.id.progress)
        ) {
            // Marks the stored item as in the wish list (1) and redraws its row.
            wishListItem?.isWishList = 1
            adapter.notifyItemChanged(wishListItemPosition)
        }
        handleResponse(
            this,
            viewModel.removeFromWishListLiveData,
            progressView = requireView().findViewById(R.id.progress)
        ) {
            // Marks the stored item as not in the wish list (0) and redraws its row.
            wishListItem?.isWishList = 0
            adapter.notifyItemChanged(wishListItemPosition)
        }
    }

    //-----------------------------------------------------------------------------------\\
    private fun callAPI(skipp: Int) {
        // Non-empty field text replaces searchKeyword, and an empty field reuses the previous
        // keyword. Every caller here sets the keyword before calling, so the two usually match.
        if (requireView().findViewById<AppCompatEditText>(R.id.searchView).stringText().length > 0) {
            searchKeyword = requireView().findViewById<AppCompatEditText>(R.id.searchView).stringText()

        }

        // Stored before the request so the observers know whether the response is a first page.
        skip = skipp;
        Log.e("newSearchLiveData", "startFreshSearch q:: " + searchKeyword)
        // Switches to the results layout at once, before any response arrives.
        hideKeyboard()

        if (requireView().findViewById<LinearLayout>(R.id.llPopular) != null) {
            requireView().findViewById<LinearLayout>(R.id.llPopular).gone()
        }
        requireView().findViewById<LinearLayout>(R.id.llTopResult).visible()
        requireView().findViewById<RecyclerView>(R.id.rvSearch).visible()
        // Only fresh searches show the spinner and are saved to history.
        if (skip == 0){
            requireView().findViewById<View>(R.id.progress).visible()
            PrefsKey.addSearchHistory(searchKeyword)
        }

        // With "lamp" typed after tapping a suggested category, the body holds that one category
        // id, skip 0, take 50, query "lamp" and sortTypes [4].
        val newSearchBody =
            NewSearchBodyModel(categoriesCodes = selectedCategoryList, skip = skip, take = PAGE_SIZE, searchQuery = searchKeyword, sortTypes = arrayListOf(4))
        Log.e("callAPI", "skip  " + skip )
        viewModel.startSearch(newSearchBody)
    }

    override fun onResume() {
        (requireActivity() as HomeActivity).showHomeBackAndImage(true)
        super.onResume()
    }

    /**
     * Opens the newer product-list screen with the request and the current searchKeyword. A null
     * id is sent as "0".
     */
    private fun openProductList(
        from: Int,
        id: String?,
        params: Map<String, String>? = null
    ) {
        Log.e("openProductList", "from "+from)
        Log.e("openProductList", "id "+id)
        Log.e("openProductList", "itemParams "+params)
        Log.e("openProductList", "searchKeyword "+ searchKeyword)

        findNavController().navigate(
            NewAdvancedSearchFragmentDirections.actionNewAdvancedSearchFragmentToNewProductListFragment(
                ProductListPageRequest(
                    from = from,
                    id = id ?: "0",
                    name = "",
                    parentName = "",
                    itemParams = params
                ) ,searchKeyword
                )
        )
    }

    /**
     * Opens the other product-list screen. It gets the same request shape but no search keyword,
     * and a null id becomes "0".
     */
    private fun openOldProductList(
        from: Int,
        id: String?,
        params: Map<String, String>? = null
    ) {
        Log.e("openProductList", "from "+from)
        Log.e("openProductList", "id "+id)
        Log.e("openProductList", "itemParams "+params)


        findNavController().navigate(
            NewAdvancedSearchFragmentDirections.actionNewAdvancedSearchFragmentToProductListFragment(
                ProductListPageRequest(
                    from = from,
                    id = id ?: "0",
                    name = "",
                    parentName = "",
                    itemParams = params
                )
            )
        )
    }

    private val wishListCallBack = { productCode: Int, productItem: ProductModel? -> }
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val voiceResult =
                        data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    Log.e("result", voiceResult.toString())
                    // Only the first recognized string is used. setText fires the watcher while
                    // suggestionClicked is false, which requests suggestions and clears the
                    // category filter, because searchKeyword still holds the old text at that
                    // point. Only then are the keyword set and a fresh search run.
                    voiceResult?.get(0)?.let {
                        requireView().findViewById<AppCompatEditText>(R.id.searchView).setText(it)
                        searchKeyword = it
                        callAPI(0)
                    }
                }
            })

}
