/*
 * Runs the guest OTP step: resendOTP and verifyOTP each pass a CartRepository flow to
 * launchInBackGround with viewModelScope. Both carry GenerateOtpResponse, but their results go to
 * separate LiveData, so the screen can tell a resend from a verification. It extends plain
 * ViewModel rather than BaseViewModel, so it has no shared _resourceLiveData.
 */
package com.elnotor.mom.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.VerifyOTPRequest
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GuestOTPVerificationViewModel @Inject constructor(
    private val cartRepository: CartRepository
) : ViewModel() {

    private val _resendOtpData = MutableLiveData<Resource<GenerateOtpResponse>>()
    val resendOtpData: LiveData<Resource<GenerateOtpResponse>> = _resendOtpData

    private val _verifyOtpData = MutableLiveData<Resource<GenerateOtpResponse>>()
    val verifyOtpData: LiveData<Resource<GenerateOtpResponse>> = _verifyOtpData

    fun resendOTP(orderId: String) {
        cartRepository.resendOTP(orderId).launchInBackGround(viewModelScope, _resendOtpData)
    }

    fun verifyOTP(data: VerifyOTPRequest) {
        cartRepository.verifyOTP(data).launchInBackGround(viewModelScope, _verifyOtpData)
    }

}
