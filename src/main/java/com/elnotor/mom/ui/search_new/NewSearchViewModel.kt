/*
 * Drives the new search screen. Each public method passes a repository call to launchInBackGround,
 * together with viewModelScope and a private MutableLiveData. The screen observes the matching
 * read-only LiveData. A successful search response is also split into category, brand and product
 * lists. getPopular and getPopularSuggestion both target _popularLiveData. Only startSearch clears
 * the product list when a search starts at skip 0; newSearchProduct alone does not.
 */
package com.elnotor.mom.ui.search_new

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralletro.app.ui.search_new.model.CategoryModel
import com.ralletro.app.ui.search_new.model.NewSearchBodyModel
import com.ralletro.app.ui.search_new.model.ProductModel
import com.ralletro.app.ui.search_new.model.SearchResponseModel
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.product.ProductRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround

import javax.inject.Inject

import kotlinx.coroutines.flow.onEach

import unnamed.PopularResponseModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class NewSearchViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository
) : BaseViewModel() {

    /**
     * Set only from the categories of a successful search response. The brand and product lists
     * below follow the same rule.
     */
    private var _categoryListLiveData = MutableLiveData<MutableList<CategoryModel>>()
    val categoryListLiveData: LiveData<MutableList<CategoryModel>> = _categoryListLiveData

    private var _brandsListLiveData = MutableLiveData<MutableList<CategoryModel>>()
    val brandsListLiveData: LiveData<MutableList<CategoryModel>> = _brandsListLiveData

    private var _productListLiveData = MutableLiveData<MutableList<ProductModel>>()
    val productListLiveData: LiveData<MutableList<ProductModel>> = _productListLiveData

    /**
     * Receives results from both getPopular and getPopularSuggestion, so its observer sees
     * whichever call delivered last.
     */
    private val _popularLiveData = MutableLiveData<Resource<PopularResponseModel>>()
    val popularLiveData = _popularLiveData as LiveData<Resource<PopularResponseModel>>

    /**
     * Gets the whole search response as a Resource, whatever its status. The three lists above
     * change only on SUCCESS.
     */
    private val _newSearchLiveData = MutableLiveData<Resource<SearchResponseModel>>()
    val newSearchLiveData = _newSearchLiveData as LiveData<Resource<SearchResponseModel>>

    private var _productsLiveData = MutableLiveData<MutableList<ProductModel>>()
    val productsLiveData = _productsLiveData as LiveData<MutableList<ProductModel>>

    private val _addToWishListLiveData = MutableLiveData<Resource<Boolean>>()
    val addToWishListLiveData = _addToWishListLiveData as LiveData<Resource<Boolean>>


    private val _removeFromWishListLiveData = MutableLiveData<Resource<Any>>()
    val removeFromWishListLiveData = _removeFromWishListLiveData as LiveData<Resource<Any>>


    /**
     * The result of this request goes only to _addToWishListLiveData. No product list here is
     * touched.
     */
    fun addToWishList(productId: String) {
        launchInBackGround(
            productRepository.addToWishList(productId),
            viewModelScope, _addToWishListLiveData
        )
    }

    fun removeFromWishList(productId: String) {
        launchInBackGround(
            productRepository.removeFromWishList(productId),
            viewModelScope, _removeFromWishListLiveData
        )
    }

    /**
     * Each emission of the search flow passes through onEach before it goes to _newSearchLiveData.
     * Only SUCCESS emissions with non-null data update the lists.
     */
    fun newSearchProduct(body: NewSearchBodyModel) {
        launchInBackGround(
            productRepository.newSearchProduct(body = body).onEach {
                if (it.status == Status.SUCCESS) {
                            it.data?.let {
                                // A null field leaves that list's previous value in place. A
                                // present field is copied with toMutableList and posted in place
                                // of the old value.
                                it.categories?.let { it1 -> _categoryListLiveData.postValue(it1.toMutableList()) }
                                it.brands?.let { it1 -> _brandsListLiveData.postValue(it1.toMutableList()) }
                                it.products?.let { it1 -> _productListLiveData.postValue(it1.toMutableList()) }
                            }
                }
            },
            viewModelScope,
            _newSearchLiveData
        )
    }

    /**
     * Example: a body with skip 0 first posts an empty product list and then runs the search. With
     * skip 20, the previous list stays until the response posts its products.
     */
    fun startSearch(body: NewSearchBodyModel){
        // A fresh search (first page) clears the previous results
        if (body.skip == 0){
            _productListLiveData.postValue(mutableListOf())
        }
        newSearchProduct(body)
    }


    fun getPopular() {
        launchInBackGround(
            productRepository.getPopular(),
            viewModelScope,
            _popularLiveData
        )
    }


    /**
     * Shares _popularLiveData with getPopular, so suggestions for a keyword take the place of the
     * popular result in the same stream.
     */
    fun getPopularSuggestion(keyword: String) {
        launchInBackGround(
            productRepository.getPopularSuggestion(keyword),
            viewModelScope,
            _popularLiveData
        )
    }

}
