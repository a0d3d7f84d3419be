/*
 * Runs sign-in work for the login screen. Each public call gets work from AuthRepo and gives it to
 * launchInBackGround, together with viewModelScope and a private MutableLiveData. The screen
 * watches the matching read-only LiveData. The login token and the guest-cart merge use separate
 * streams, so a screen can handle each result on its own.
 */
package com.elnotor.mom.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.auth.AuthRepo
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.LoginRequest
import com.elnotor.mom.data.model.request.MergeCartRequest
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val cartRepository: CartRepository
) : BaseViewModel() {

    /**
     * Only this ViewModel can post here; observers get the read-only loginTokenLiveData below.
     */
    private val _loginTokenLiveData = MutableLiveData<Resource<String>>()
    val loginTokenLiveData: LiveData<Resource<String>> = _loginTokenLiveData

    /**
     * The Boolean inside the Resource is nullable, so observers must handle a merge result that
     * has no value.
     */
    private val _mergeGuestUserCartLiveData = MutableLiveData<Resource<Boolean?>>()
    val mergeGuestUserCartLiveData: LiveData<Resource<Boolean?>> = _mergeGuestUserCartLiveData

    /**
     * The work is tied to viewModelScope and does not outlive this ViewModel.
     */
    fun loginToken(loginRequest: LoginRequest) {
        authRepo.postLogin(loginRequest).launchInBackGround(viewModelScope,_loginTokenLiveData)
    }

    /**
     * The parameter is named loginRequest, but its type is MergeCartRequest.
     */
    fun mergeCart(loginRequest: MergeCartRequest) {
        authRepo.mergeGuestUserCart(loginRequest).launchInBackGround(viewModelScope,_mergeGuestUserCartLiveData)
    }

}
