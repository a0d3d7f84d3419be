/*
 * Loads the cart for the home screen along one of two routes, chosen by PrefsKey.isGuestUser:
 * guests first need a stored cart id and then a cart total, while signed-in users fetch the full
 * cart and copy it into SessionManager. Each request goes to launchInBackGround together with
 * viewModelScope and the LiveData it should feed, and views observe the read-only views of those
 * fields.
 */
package com.elnotor.mom.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.AvailableFilter
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import com.elnotor.mom.utils.mapSuccess
import com.elnotor.mom.utils.SessionManager
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {
    private val _cartResponseLiveData =
        MutableLiveData<Resource<CartResponse?>>()
    val cartResponseLiveData: LiveData<Resource<CartResponse?>> = _cartResponseLiveData

  private val _guestCartTotalResponseLiveData =
        MutableLiveData<Resource<CartTotalResponse?>>()
    val guestCartTotalResponseLiveData: LiveData<Resource<CartTotalResponse?>> =
        _guestCartTotalResponseLiveData
    var availableFilter: List<AvailableFilter> = emptyList()

    private val _guestCartIdLiveData =
        MutableLiveData<Resource<String>>()
    val guestCartIdLiveData: LiveData<Resource<String>> = _guestCartIdLiveData

    fun checkCart() {
        if (PrefsKey.isGuestUser) {
            // Fetching a new guest id only stores it in PrefsKey, and the guest total is loaded
            // only when an id was already stored. A first-time guest therefore needs another
            // checkCart or getCartGuestUser call after guestCartIdLiveData reports success.
            if (PrefsKey.guestUserCartID.isNullOrEmpty()) {
                launchInBackGround(
                    cartRepository.getGuestCartId().mapSuccess {
                        // The raw id can arrive quoted and with line breaks: "\"abc123\"\n" trims
                        // to "\"abc123\"" and then loses its quotes, leaving abc123.
                        PrefsKey.guestUserCartID =
                            it.trim().toString().replace("\n", "").replace("\"", "")
                    }, viewModelScope, _guestCartIdLiveData
                )
            } else {
                getCartGuestUser()
            }
        } else {
            launchInBackGround(
                cartRepository.getCart()
                    .mapSuccess { data ->
                        Log.e("sessionLiveData","updateCart HomeViewModel "+data.toString().length)
                        sessionManager.updateCart(data)
                    },
                viewModelScope, _cartResponseLiveData
            )
        }
    }

    /*forGuest User Cart */
    fun getCartGuestUser() {
        launchInBackGround(
            cartRepository.getCartGuestUser(),
            viewModelScope,
            _guestCartTotalResponseLiveData
        )
    }

    /**
     * Lets callers that already hold a fresh cart refresh SessionManager and publish that cart as
     * a success without making a new request.
     */
    fun updateCart(cartResponse: CartResponse) {
        Log.e("sessionLiveData","updateCart HomeViewModel2 "+cartResponse.toString().length)
        sessionManager.updateCart(cartResponse)
        _cartResponseLiveData.postValue(
            Resource.success(
                cartResponse
            )
        )
    }
}
