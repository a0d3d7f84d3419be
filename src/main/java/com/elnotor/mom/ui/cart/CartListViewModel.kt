/*
 * Drives the cart screen by turning cart repository flows into LiveData. Each public method picks
 * a repository call and hands it to launchInBackGround with viewModelScope and one of the private
 * MutableLiveData fields, while the screen sees only the read-only LiveData views. Update, delete
 * and coupon calls chain getCartTotal through onCompletion, so each of those changes is followed
 * by a fresh total fetch. The gift card queries stand alone and trigger no refresh.
 */
package com.elnotor.mom.ui.cart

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
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.onCompletion

/**
 * Cart screen state. Each call checks PrefsKey.isGuestUser when it runs and picks the guest or
 * signed-in repository method, so results land in different LiveData depending on that flag.
 */
@HiltViewModel
class CartListViewModel @Inject constructor(
    private val cartRepository: CartRepository
) : BaseViewModel() {

    private val _cartLiveData = MutableLiveData<Resource<CartResponse>>()
    val cartLiveData: LiveData<Resource<CartResponse>> = _cartLiveData

    private val _cartTotalLiveData = MutableLiveData<Resource<CartTotalResponse>>()
    val cartTotalLiveData: LiveData<Resource<CartTotalResponse>> = _cartTotalLiveData

    /**
     * Guest totals come from getCartGuestUser rather than getCartTotal but use the same
     * CartTotalResponse type, so an observer has to watch both this and cartTotalLiveData to cover
     * either user state.
     */
    private val _cartTotalGuestUserLiveData = MutableLiveData<Resource<CartTotalResponse>>()
    val cartTotalGuestUserLiveData: LiveData<Resource<CartTotalResponse>> =
        _cartTotalGuestUserLiveData

    /**
     * Only the guest update path writes here, and with a single CartItem; the signed-in update
     * writes a whole CartResponse to _cartLiveData instead.
     */
    private val _cartUpdateGuestUserLiveData = MutableLiveData<Resource<CartItem>>()
    val cartUpdateGuestUserLiveData: LiveData<Resource<CartItem>> =
        _cartUpdateGuestUserLiveData

    private val _giftCardEnabledLiveData = MutableLiveData<Resource<String>>()
    val giftCardEnabledLiveData: LiveData<Resource<String>> = _giftCardEnabledLiveData

    private val _giftCardValueLiveData = MutableLiveData<Resource<String>>()
    val giftCardValueLiveData: LiveData<Resource<String>> = _giftCardValueLiveData

    /**
     * onCompletion runs after the flow ends, whether it succeeded, failed or was cancelled, so the
     * total is fetched again even when the update fails. Example: a guest update posts its
     * CartItem to _cartUpdateGuestUserLiveData, then getCartTotal reads the flag again and fills
     * _cartTotalGuestUserLiveData.
     */
    fun updateToCart(cartRequest: AddToCartRequest, cartItemId: String) {
        if (PrefsKey.isGuestUser)
            cartRepository.updateToCartGuestUser(cartRequest, cartItemId)
                .onCompletion { getCartTotal() }
                .launchInBackGround(viewModelScope, _cartUpdateGuestUserLiveData)
        else
            cartRepository.updateToCart(cartRequest, cartItemId)
                .onCompletion { getCartTotal() }
                .launchInBackGround(viewModelScope, _cartLiveData)
    }

    fun deleteItemFromCart(itemId: Int) {
        if (PrefsKey.isGuestUser)
            cartRepository.deleteCartGuestUser(itemId).onCompletion { getCartTotal() }
                .launchInBackGround(viewModelScope, null)
        else
            cartRepository.deleteCart(itemId).onCompletion { getCartTotal() }
                .launchInBackGround(viewModelScope, _cartLiveData)
    }

    fun getCartTotal() {
        if (PrefsKey.isGuestUser)
            cartRepository.getCartGuestUser().launchInBackGround(
                viewModelScope,
                _cartTotalGuestUserLiveData
            )
        else
            cartRepository.getCartTotal().launchInBackGround(
                viewModelScope,
                _cartTotalLiveData
            )
    }

    /**
     * There is no guest branch here: both user states call addCoupons and report to the base
     * class's _resourceLiveData. The getCartTotal call that follows still picks the guest or
     * signed-in total by the flag.
     */
    fun applyCoupon(coupon: String, cartID: String) {
        cartRepository.addCoupons(coupon, cartID).onCompletion { getCartTotal() }
            .launchInBackGround(
                viewModelScope,
                _resourceLiveData
            )
    }

    fun removeCoupon(cartId: String) {
        cartRepository.removeCoupons(cartId).onCompletion { getCartTotal() }
            .launchInBackGround(
                viewModelScope,
                _resourceLiveData
            )
    }

    fun checkGiftCardEnabled() {
        cartRepository.checkGiftCardEnabled().launchInBackGround(
            viewModelScope,
            _giftCardEnabledLiveData
        )
    }

    fun getGiftCardValue() {
        cartRepository.getGiftCardValue().launchInBackGround(
            viewModelScope,
            _giftCardValueLiveData
        )
    }

}
