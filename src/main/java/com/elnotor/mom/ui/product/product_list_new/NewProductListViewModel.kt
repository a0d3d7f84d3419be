/*
 * Turns repository flows into LiveData for a product list screen. startSearch is the entry point:
 * for a first page it posts an empty list, then newSearchProduct runs the search flow. Each
 * successful emission replaces productListLiveData and updates totalCount, while the full Resource
 * goes to newSearchLiveData. Wish-list add and remove hand their flows, with their own LiveData,
 * to launchInBackGround in viewModelScope.
 */
package com.elnotor.mom.ui.product.product_list_new

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralletro.app.ui.search_new.model.NewSearchBodyModel
import com.ralletro.app.ui.search_new.model.ProductModel
import com.ralletro.app.ui.search_new.model.SearchResponseModel
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.product.ProductRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.onEach

@HiltViewModel
class NewProductListViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
) : BaseViewModel() {

    /**
     * Holds the total from the latest successful search, or 0 when that response has no total; it
     * is plain state, not observable.
     */
    var totalCount: Int = 0
    private val _newSearchLiveData = MutableLiveData<Resource<SearchResponseModel>>()
    val newSearchLiveData: LiveData<Resource<SearchResponseModel>> get() = _newSearchLiveData

    private val _productListLiveData = MutableLiveData<List<ProductModel>>()
    val productListLiveData: LiveData<List<ProductModel>> get() = _productListLiveData

    private val _addToWishListLiveData = MutableLiveData<Resource<Boolean>>()
    val addToWishListLiveData: LiveData<Resource<Boolean>> get() = _addToWishListLiveData

    private val _removeFromWishListLiveData = MutableLiveData<Resource<Any>>()
    val removeFromWishListLiveData: LiveData<Resource<Any>> get() = _removeFromWishListLiveData

    fun addToWishList(productId: String) {
        productRepository.addToWishList(productId).launchInBackGround(
            viewModelScope,
            _addToWishListLiveData
        )
    }

    fun removeFromWishList(productId: String) {
        productRepository.removeFromWishList(productId).launchInBackGround(
            viewModelScope,
            _removeFromWishListLiveData
        )
    }
    fun newSearchProduct(body: NewSearchBodyModel) {
        productRepository.newSearchProduct(body)
            .onEach {
                if (it.status == Status.SUCCESS) {
                    // The page's products replace the posted list instead of being appended; if
                    // data or products is null, nothing is posted and the previous list stays.
                    it.data?.products?.toMutableList()?.let { data ->
                        _productListLiveData.postValue(data)
                    }
                    totalCount = it.data?.total ?: 0
                }
            }.launchInBackGround(viewModelScope, _newSearchLiveData)
    }

    fun startSearch(body: NewSearchBodyModel){
        // A skip of 0 marks a fresh search, so the old list is cleared at once; with skip 20 the
        // old list stays until the new page is posted.
        if (body.skip == 0) {
            _productListLiveData.postValue(mutableListOf())
        }
        newSearchProduct(body)
    }
}
