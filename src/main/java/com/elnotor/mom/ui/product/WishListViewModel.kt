/*
 * Fetches the user's wish list with a query map and removes single products from it, each through
 * its own LiveData. Removing a product only updates removeFromWishListLiveData. wishListLiveData
 * keeps its last list until getWishList is called again.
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
class WishListViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository
) : BaseViewModel() {


    private val _wishListLiveData = MutableLiveData<Resource<ProductListRS>>()
    val wishListLiveData: LiveData<Resource<ProductListRS>> = _wishListLiveData

    private val _removeFromWishListLiveData = MutableLiveData<Resource<Any>>()
    val removeFromWishListLiveData: LiveData<Resource<Any>> = _removeFromWishListLiveData

    /**
     * The query map goes to the repository unchanged, and each call's results are written to the
     * same wishListLiveData.
     */
    fun getWishList(query: Map<String, String>) {
        productRepository.getWishList(query).launchInBackGround(
            viewModelScope, _wishListLiveData
        )
    }

    fun removeFromWishList(productId: String) {
        productRepository.removeFromWishList(productId).launchInBackGround(
            viewModelScope,
            _removeFromWishListLiveData
        )
    }


}
