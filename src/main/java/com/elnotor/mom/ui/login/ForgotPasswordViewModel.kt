/*
 * Holds the forgot-password request state. forgotPassword hands the repository's
 * postForgotPassword call to launchInBackGround, together with viewModelScope and the private
 * MutableLiveData. The fragment observes forgotPasswordLiveData, which is a read-only view of that
 * same object.
 */
package com.elnotor.mom.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.auth.AuthRepo
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.ForgotPasswordRequest
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val authRepo: AuthRepo
) : BaseViewModel() {

    private val _forgotPasswordLiveData = MutableLiveData<Resource<Boolean>>()
    val forgotPasswordLiveData: LiveData<Resource<Boolean>>
        get() = _forgotPasswordLiveData

    fun forgotPassword(
        forgotPasswordRequest: ForgotPasswordRequest
    ) {
        authRepo.postForgotPassword(forgotPasswordRequest).launchInBackGround(
            viewModelScope,
            _forgotPasswordLiveData
        )
    }


}
