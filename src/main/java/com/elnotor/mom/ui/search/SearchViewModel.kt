/*
 * Runs product searches for the search screen and publishes results, paging info and side data
 * such as popular searches, top results and wishlist changes through LiveData. A search request
 * either starts at once through startProductSearch or, while the shared resource status reads
 * LOADING, is sent into searchFlow. The collector set up by initSearchFlow debounces those queued
 * requests and runs the last one with pendingQuery. initSearchFlow must run before queued requests
 * can be received, because a send on the rendezvous channel waits for that collector.
 * lastSearhTerm and quickSearchItems track the current term across calls.
 */
package com.elnotor.mom.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.model.response.QuickSearchItem
import com.elnotor.mom.data.model.response.RelatedItemResponse
import com.elnotor.mom.data.model.response.SearchPopularRecentRS
import com.elnotor.mom.data.model.response.TopResultResponse
import com.elnotor.mom.data.product.ProductRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import com.elnotor.mom.utils.mapSuccess
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
) :
    BaseViewModel() {

    /**
     * Page size passed to the repository on every product search.
     */
    val PAGE_SIZE = 20
    /**
     * Rendezvous channel carrying (term, page) pairs queued while a search is loading; the
     * initSearchFlow collector consumes each pair once.
     */
    private var searchFlow: Channel<Pair<String, Int>> = Channel()

    private val _totalCountLiveData = MutableLiveData<Int>()
    val totalCountLiveData: LiveData<Int> = _totalCountLiveData


    /**
     * Receives an empty list when a new term or first page starts, so observers can clear the
     * results they show.
     */
    private val _productListLiveData = MutableLiveData<MutableList<ProductItem>?>()
    val productListLiveData: LiveData<MutableList<ProductItem>?> = _productListLiveData

    /**
     * Receives the items of each page as it arrives, apart from the reset signal above.
     */
    private val _paggedProductListLiveData = MutableLiveData<MutableList<ProductItem>?>()
    val paggedProductListLiveData: LiveData<MutableList<ProductItem>?> =
        _paggedProductListLiveData


    private var quickSearchItems: MutableList<List<QuickSearchItem>> = ArrayList()

    private var lastSearhTerm = ""

    private var searchJob: Job? = null

    /**
     * Query map for the debounced run; it is read only when that run fires, so it holds whatever
     * the latest queued call stored.
     */
    private var pendingQuery: Map<String, String> = HashMap()

    private val _searchPopularRecentRsLiveData =
        MutableLiveData<Resource<SearchPopularRecentRS>>()
    val searchPopularRecentRsLiveData: LiveData<Resource<SearchPopularRecentRS>> =
        _searchPopularRecentRsLiveData

    private val _addToWishListLiveData = MutableLiveData<Resource<Boolean>>()
    val addToWishListLiveData: LiveData<Resource<Boolean>> = _addToWishListLiveData

    private val _removeFromWishListLiveData = MutableLiveData<Resource<Any>>()
    val removeFromWishListLiveData: LiveData<Resource<Any>> = _removeFromWishListLiveData


    private val _topResultsLiveData = MutableLiveData<Resource<RelatedItemResponse>>()
    val topResultsLiveData: LiveData<Resource<RelatedItemResponse>> = _topResultsLiveData

    private val _topCategoryAndBrandLiveData = MutableLiveData<Resource<TopResultResponse>>()
    val topCategoryAndBrandLiveData: LiveData<Resource<TopResultResponse>> =
        _topCategoryAndBrandLiveData


    private val _productListMainLiveData = MutableLiveData<ProductListRS>()
    val productListMainLiveData: LiveData<ProductListRS> = _productListMainLiveData


    /**
     * Starts a search or queues it; a new term or page 1 first resets the tracked term,
     * quickSearchItems and the shown list.
     */
    fun searchProduct(name: String, currentPage: Int) {

        if (name != lastSearhTerm || currentPage == 1) {
            lastSearhTerm = name
            quickSearchItems.clear()
            _productListLiveData.postValue(ArrayList<ProductItem>())

        }
        // While a search is loading, queue the request; initSearchFlow debounces the queue
        if (_resourceLiveData?.value?.status == Status.LOADING) {
            // Queued plain searches carry no extra query, so a map left by searchProductNew must
            // not reach the debounced run.
            pendingQuery = HashMap()
            viewModelScope.launch {
                searchFlow.send(Pair(name, currentPage))
            }
        } else {
            startProductSearch(name, currentPage)
        }
    }


    /**
     * Like searchProduct, but the term reset depends on isInitialCall, the list is cleared on page
     * 1 alone, and the caller's query map goes along with the request.
     */
    fun searchProductNew(
        name: String,
        currentPage: Int,
        isInitialCall: Boolean,
        query: Map<String, String>
    ) {
        if (name != lastSearhTerm || isInitialCall) {
            lastSearhTerm = name
            quickSearchItems.clear()

        }
        if (currentPage == 1) {
            _productListLiveData.postValue(ArrayList<ProductItem>())
        }

        if (_resourceLiveData?.value?.status == Status.LOADING) {
            pendingQuery = query
            viewModelScope.launch {
                // The query map of the latest queued request is kept in pendingQuery for the
                // debounced run.
                searchFlow.send(Pair(name, currentPage))
            }
        } else {
            startProductSearch(name, currentPage, query)
        }
    }


    private fun startProductSearch(name: String, currentPage: Int, query: Map<String, String> = HashMap()) {
        // Posts (currentPage + 1) * 20 as the total count; page 1 gives 40 and page 3 gives 80.
        val totalCount = (currentPage + 1) * 20
        _totalCountLiveData.postValue(totalCount)
        launchInBackGround(
            productRepository.quickSearchProduct(
                query,
                name,
                currentPage,
                PAGE_SIZE
            ).onEach {
                // Only first-page emissions reach the shared resource status, so the LOADING check
                // in the search methods reflects the first page only, and later pages load without
                // it.
                if (currentPage == 1) {
                    _resourceLiveData.postValue(it)
                }
            }.mapSuccess { res: ProductListRS ->
                _productListMainLiveData.postValue(res)
                // Each page's items are copied into a new mutable list for paged observers, while
                // the whole response goes to productListMainLiveData.
                _paggedProductListLiveData.postValue(res.productItems.toMutableList())
            }, viewModelScope
        )
    }

    fun initSearchFlow() {
        // Cancels any earlier collector, so repeated calls leave a single one reading the channel.
        searchJob?.cancel()
        searchJob = searchFlow
            .receiveAsFlow()
            .debounce(1500L)
            .onEach {
                startProductSearch(it.first, it.second, pendingQuery)
            }.launchIn(viewModelScope)
    }

    /**
     * This and the methods below each hand a repository flow, viewModelScope and their own
     * LiveData to launchInBackGround, and none of them touch the search state above.
     */
    fun getPopularSearches() {
        launchInBackGround(productRepository.getPopularSearches(), viewModelScope,_searchPopularRecentRsLiveData)
    }

    fun addToWishList(productId: String) {
        launchInBackGround(productRepository.addToWishList(productId), viewModelScope, _addToWishListLiveData
        )
    }

    fun removeFromWishList(productId: String) {
        launchInBackGround(
            productRepository.removeFromWishList(productId),viewModelScope, _removeFromWishListLiveData)
    }

    fun getTopResults(query: Map<String, String>) {
        launchInBackGround(
            productRepository.getTopResults(query), viewModelScope,  _topResultsLiveData
        )
    }

    fun getTopCategoryAndBrand(query: String) {
        launchInBackGround(
            productRepository.getTopCategoryAndBrand(query), viewModelScope,
            _topCategoryAndBrandLiveData
        )
    }
}
