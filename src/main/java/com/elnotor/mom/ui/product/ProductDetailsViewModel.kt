/*
 * Backs the product details screen. It loads one product by SKU and then that product's related
 * items, and it sends cart, cart-total and wish-list requests to the two repositories. Each public
 * method starts a repository flow and hands it to launchInBackGround with viewModelScope and one
 * private MutableLiveData. The screen observes that LiveData through its read-only twin. Work
 * started here is tied to viewModelScope, so it ends with the ViewModel. Logged-in and guest users
 * write to separate cart LiveData pairs, so the screen has to observe the pair that matches its
 * user type.
 */
package com.elnotor.mom.ui.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.data.model.response.CartItem
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.RelatedItemResponse
import com.elnotor.mom.data.product.ProductRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.SessionManager
import com.elnotor.mom.utils.launchInBackGround
import com.elnotor.mom.utils.mapSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.onCompletion

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    private val _cartItemLiveData = MutableLiveData<Resource<CartResponse>>()
    val cartItemLiveData: LiveData<Resource<CartResponse>> = _cartItemLiveData

    fun addToCart(cartRequest: AddToCartRequest) {
        // Only the logged-in path runs the response through mapSuccess, whose lambda calls
        // sessionManager.updateCart with the value it receives; the guest path in
        // addToCartGuestUser skips that step.
        cartRepository.addToCart(cartRequest).mapSuccess {
            sessionManager.updateCart(it)
        }.launchInBackGround(
            viewModelScope, _cartItemLiveData
        )
    }


    private val _cartTotalLiveData = MutableLiveData<Resource<CartTotalResponse>>()
    val cartTotalLiveData: LiveData<Resource<CartTotalResponse>> = _cartTotalLiveData

    private val _cartTotalGuestUserLiveData = MutableLiveData<Resource<CartTotalResponse>>()
    val cartTotalGuestUserLiveData: LiveData<Resource<CartTotalResponse>> = _cartTotalGuestUserLiveData


    private val _productLiveData = MutableLiveData<Resource<ProductItem>>()
    val productLiveData: LiveData<Resource<ProductItem>> = _productLiveData

    fun getProduct(sku: String) {

        // onCompletion runs once the product flow ends, whether it finished, failed or was
        // cancelled, so related items are requested even when the product fetch fails.
        productRepository.getProductById(sku).onCompletion {
            //fetch product related items
            getRelatedItems(sku)
        }.launchInBackGround(
            viewModelScope, _productLiveData
        )
    }

    private val _relatedItemLiveData = MutableLiveData<Resource<RelatedItemResponse>>()
    val relatedItemLiveData: LiveData<Resource<RelatedItemResponse>> = _relatedItemLiveData

    /**
     * Private because only getProduct starts it, always with the same SKU it was given.
     */
    private fun getRelatedItems(sku: String) {
        productRepository.getRelatedProducts(sku).launchInBackGround(
            viewModelScope, _relatedItemLiveData
        )
    }


    /**
     * A guest add-to-cart yields a single CartItem rather than the CartResponse used for logged-in
     * users.
     */
    private val _cartItemGuestUserLiveData = MutableLiveData<Resource<CartItem>>()
    val cartItemGuestUserLiveData: LiveData<Resource<CartItem>> = _cartItemGuestUserLiveData


    private val _addToWishListLiveData = MutableLiveData<Resource<Boolean>>()
    val addToWishListLiveData: LiveData<Resource<Boolean>> = _addToWishListLiveData


    private val _removeFromWishListLiveData = MutableLiveData<Resource<Any>>()
    val removeFromWishListLiveData: LiveData<Resource<Any>> = _removeFromWishListLiveData


    fun addToCartGuestUser(cartRequest: AddToCartRequest) {
        cartRepository.addToCartGuestUser(cartRequest).launchInBackGround(
            viewModelScope,
            _cartItemGuestUserLiveData
        )
    }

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


    /*
    * A logged-in user gets the cart total,
    * a guest user gets the guest cart. */

    fun getCartTotal() {
        // The flag is read on every call, so a user who signs in between two calls moves from the
        // guest LiveData to the logged-in one; each call updates only one of the two.
        if (PrefsKey.isGuestUser) {
            cartRepository.getCartGuestUser().launchInBackGround(
                viewModelScope,
                _cartTotalGuestUserLiveData)
        } else {
            cartRepository.getCartTotal().launchInBackGround(
                viewModelScope,
                _cartTotalLiveData)
        }
    }
}
