/*
 * Loads the signed-in cart for the address screen. getCart hands the repository's cart request to
 * launchInBackGround on viewModelScope, with _cartLiveData as the target, and AddressFragment
 * observes the read-only cartLiveData.
 */
package com.elnotor.mom.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddressViewModel @Inject constructor(
    private val cartRepository: CartRepository,
) : BaseViewModel(){
    /**
     * Holds a non-nullable CartResponse, unlike HomeViewModel, so observers can read customer
     * fields directly.
     */
    private val _cartLiveData = MutableLiveData<Resource<CartResponse>>()
    val cartLiveData: LiveData<Resource<CartResponse>> = _cartLiveData

    fun getCart() {
        launchInBackGround(
            cartRepository.getCart(),
            viewModelScope,
            _cartLiveData
        )
    }

}
