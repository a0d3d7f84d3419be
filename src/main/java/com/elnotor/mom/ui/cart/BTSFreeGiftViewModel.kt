/*
 * Sends an AddToCartRequest through the repository's addToCartBTS call on viewModelScope.
 */
package com.elnotor.mom.ui.cart

import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BTSFreeGiftViewModel @Inject constructor(private val cartRepository: CartRepository) :
    BaseViewModel() {
    fun btsAddToCart(data: AddToCartRequest) {
        // The outcome goes to _resourceLiveData, declared in BaseViewModel, so screens observe
        // that shared stream instead of a LiveData of their own.
        launchInBackGround(
            cartRepository.addToCartBTS(data),
            viewModelScope,
            _resourceLiveData
        )
    }
}
