/*
 * Runs account-creation work for the register screen. register sends a RegisterRequest through
 * AuthRepo, and mergeCart sends a MergeCartRequest. Each call gives its work to
 * launchInBackGround, together with viewModelScope and its own private MutableLiveData. The screen
 * reads the results through read-only LiveData: a CustomerRS for registration and a nullable
 * Boolean for the cart merge.
 */
package com.elnotor.mom.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.auth.AuthRepo
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.MergeCartRequest
import com.elnotor.mom.data.model.request.RegisterRequest
import com.elnotor.mom.data.model.response.CustomerRS
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val cartRepository: CartRepository
) : BaseViewModel() {

    /**
     * Holds the registered customer inside a Resource, and only this ViewModel can post to it.
     */
    private val _registerViewModelLiveData = MutableLiveData<Resource<CustomerRS>>()
    val registerViewModelLiveData: LiveData<Resource<CustomerRS>> = _registerViewModelLiveData

    /**
     * This is separate from the registration stream, so a merge result never replaces the customer
     * state.
     */
    private val _mergeGuestUserCartLiveData = MutableLiveData<Resource<Boolean?>>()
    val mergeGuestUserCartLiveData: LiveData<Resource<Boolean?>> = _mergeGuestUserCartLiveData

    fun register(registerRequest: RegisterRequest) {
        authRepo.postRegister(registerRequest).launchInBackGround(viewModelScope,_registerViewModelLiveData)
    }

    /**
     * This is the same AuthRepo call that LoginViewModel makes. Each ViewModel keeps its own merge
     * stream, so a screen only sees merges it started itself.
     */
    fun mergeCart(loginRequest: MergeCartRequest) {
        authRepo.mergeGuestUserCart(loginRequest).launchInBackGround(viewModelScope,_mergeGuestUserCartLiveData)
    }

}
