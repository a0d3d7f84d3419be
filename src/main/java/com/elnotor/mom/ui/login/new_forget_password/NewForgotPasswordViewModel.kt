/*
 * Requests an OTP for the given GenerateOtpRequest and publishes the outcome, wrapped in Resource,
 * through read-only LiveData. generateOTP passes the repository result, viewModelScope and the
 * private mutable holder to launchInBackGround. Observers read generateOTPLiveData, and this class
 * never sets the holder itself.
 */
package com.elnotor.mom.ui.login.new_forget_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.auth.AuthRepo
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.GenerateOtpRequest
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewForgotPasswordViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val cartRepository: CartRepository
) : BaseViewModel() {
    /**
     * The only writable reference, handed solely to launchInBackGround.
     */
    private val _generateOTPLiveData = MutableLiveData<Resource<GenerateOtpResponse>>()

    val generateOTPLiveData: LiveData<Resource<GenerateOtpResponse>> = _generateOTPLiveData
    fun generateOTP(generateOtpRequest: GenerateOtpRequest) {
        authRepo.generateOtp(generateOtpRequest).launchInBackGround(
            viewModelScope,
            _generateOTPLiveData)
    }

}
