/*
 * Loads a category's product list, with or without brand filtering, and adds or removes wish-list
 * entries for products on that list. Both list loaders write to the same LiveData, so observers
 * see whichever request emitted last and cannot tell which method produced it. Wish-list add and
 * remove report through separate LiveData with different result types.
 */
package com.elnotor.mom.ui.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.product.ProductRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductListViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository
) : BaseViewModel() {

    private val _productListLiveData = MutableLiveData<Resource<ProductListRS>>()
    val productListLiveData: LiveData<Resource<ProductListRS>> = _productListLiveData


    fun getCategoryProductsWithFilter(category_id: String,query:Map<String,String>) {

        productRepository.getCategoryProductsWithFilter(category_id,query).launchInBackGround(
            viewModelScope, _productListLiveData
        )
    }


    /**
     * Writes to the same LiveData as getCategoryProductsWithFilter; only the repository call
     * differs, and it takes the same category id and query map.
     */
    fun getCategoryProductsWithBrandsAndFilter(category_id: String,query:Map<String, String>) {

        productRepository.getCategoryProductsWithBrandsAndFilter(category_id,query).launchInBackGround(
            viewModelScope, _productListLiveData
        )
    }


    private val _addToWishListLiveData = MutableLiveData<Resource<Boolean>>()
    val addToWishListLiveData: LiveData<Resource<Boolean>> = _addToWishListLiveData


    private val _removeFromWishListLiveData = MutableLiveData<Resource<Any>>()
    val removeFromWishListLiveData: LiveData<Resource<Any>> = _removeFromWishListLiveData

    /**
     * Adding reports a Boolean result, while removal reports an untyped one, so the screen has to
     * handle the two outcomes separately.
     */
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



}
