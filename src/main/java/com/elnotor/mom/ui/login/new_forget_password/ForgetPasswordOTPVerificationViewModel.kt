/*
 * Runs the two OTP calls for the verification screen. Each method passes the repository's call to
 * launchInBackGround together with viewModelScope and its own private MutableLiveData, and each
 * stream is exposed read-only. Generate and validate use separate streams, even though both carry
 * GenerateOtpResponse, so the fragment can handle each one differently. Because the LiveData lives
 * in the view model, its last value outlasts the fragment's view and is delivered again to the
 * next observer.
 */
package com.elnotor.mom.ui.login.new_forget_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.auth.AuthRepo
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.GenerateOtpRequest
import com.elnotor.mom.data.model.request.ValidateOtpRequest
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForgetPasswordOTPVerificationViewModel @Inject constructor(private val authRepo: AuthRepo) :
    BaseViewModel() {

    private val _generateOTPLiveData: MutableLiveData<Resource<GenerateOtpResponse>> =
        MutableLiveData()
    val generateOTPLiveData: LiveData<Resource<GenerateOtpResponse>>
        get() = _generateOTPLiveData

    private val _validateOtpLiveData: MutableLiveData<Resource<GenerateOtpResponse>> =
        MutableLiveData()
    val validateOtpLiveData: LiveData<Resource<GenerateOtpResponse>>
        get() = _validateOtpLiveData

    /**
     * The fragment calls this only once enteredOtp is not blank.
     */
    fun validateOTP(validateOtpRequest: ValidateOtpRequest) {
        authRepo.validateOtp(validateOtpRequest).launchInBackGround(
            viewModelScope, _validateOtpLiveData
        )
    }

    fun resendOTP(generateOtpRequest: GenerateOtpRequest) {
        authRepo.resendOTP(generateOtpRequest).launchInBackGround(
            viewModelScope, _generateOTPLiveData
        )
    }
}
