/*
 * Starts a cart for checkout. Guests fetch a guest cart ID, which is cleaned and saved in
 * PrefsKey; signed-in users call createCart. Both flows run in viewModelScope and report to the
 * base _resourceLiveData.
 */
package com.elnotor.mom.ui.cart

import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import com.elnotor.mom.utils.mapSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrderConfirmViewModel @Inject constructor(
    private val cartRepository: CartRepository
) : BaseViewModel() {
    fun createCart() {
        if (PrefsKey.isGuestUser){
            launchInBackGround(
                cartRepository.getGuestCartId().mapSuccess {
                    // Trims the ends, then removes every line break and double quote, so a quoted
                    // body such as "abc" is saved as abc.
                    PrefsKey.setGuestUserCartID(it.trim().toString().replace("\n", "").replace("\"", ""))
                },
                viewModelScope,
                _resourceLiveData
            )
        }else {
            launchInBackGround(
                cartRepository.createCart(),
                viewModelScope,
                _resourceLiveData
            )
        }
    }

}
