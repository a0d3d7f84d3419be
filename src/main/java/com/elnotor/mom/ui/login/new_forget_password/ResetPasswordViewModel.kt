/*
 * Runs the password-reset call for ResetPasswordFragment and exposes its result as read-only
 * LiveData of Resource. resetPassword hands the repository result, viewModelScope and the private
 * mutable holder to launchInBackGround. The fragment observes resetPasswordLiveData to show the
 * message and navigate.
 */
package com.elnotor.mom.ui.login.new_forget_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.auth.AuthRepo
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.ResetPasswordRequest
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val authRepo: AuthRepo
) : BaseViewModel() {

    /**
     * Typed with GenerateOtpResponse, the same response type the OTP request uses.
     */
    private val _resetPasswordLiveData = MutableLiveData<Resource<GenerateOtpResponse>>()

    val resetPasswordLiveData: LiveData<Resource<GenerateOtpResponse>> = _resetPasswordLiveData

    fun resetPassword(resetRequest: ResetPasswordRequest) {
        authRepo.resetPassword(resetRequest).launchInBackGround(viewModelScope, _resetPasswordLiveData)
    }
}
