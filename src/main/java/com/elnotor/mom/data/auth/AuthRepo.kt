/*
 * Defines the authentication operations the app consumes, each returning a Flow of Resource that
 * wraps the matching AuthNetworkService result type; AuthSources binds AuthRepoImpl to it. Several
 * methods carry default requests, which Kotlin evaluates anew at every call that omits the
 * argument.
 */
package com.elnotor.mom.data.auth

import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.AdminTokenRequest
import com.elnotor.mom.data.model.request.ForgotPasswordRequest
import com.elnotor.mom.data.model.request.GenerateOtpRequest
import com.elnotor.mom.data.model.request.LoginRequest
import com.elnotor.mom.data.model.request.MergeCartRequest
import com.elnotor.mom.data.model.request.RegisterRequest
import com.elnotor.mom.data.model.request.ResetPasswordRequest
import com.elnotor.mom.data.model.request.ValidateOtpRequest
import com.elnotor.mom.data.model.response.CustomerRS
import com.elnotor.mom.data.model.response.ForceUpdateResponse
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import kotlinx.coroutines.flow.Flow

interface AuthRepo {

    fun postAdminToken(request: AdminTokenRequest = AdminTokenRequest("YOUR_PASSWORD", "app_user")): Flow<Resource<String>>
    fun postRegister(request: RegisterRequest): Flow<Resource<CustomerRS>>
    /**
     * When called without a request, PrefsKey.getUserID() is read at that moment, so the merge
     * uses whichever user ID is stored then, not the one present at injection time.
     */
    fun mergeGuestUserCart(request: MergeCartRequest = MergeCartRequest(PrefsKey.getUserID(), "13".toInt())): Flow<Resource<Boolean>>
    fun postLogin(request: LoginRequest= LoginRequest("YOUR_PASSWORD", "app_user")): Flow<Resource<String>>
    fun generateOtp(generateOtpRequest: GenerateOtpRequest): Flow<Resource<GenerateOtpResponse>>
    fun validateOtp(validateOtpRequest: ValidateOtpRequest): Flow<Resource<GenerateOtpResponse>>
    fun resendOTP(generateOtpRequest: GenerateOtpRequest): Flow<Resource<GenerateOtpResponse>>
    fun postForgotPassword(request: ForgotPasswordRequest = ForgotPasswordRequest("YOUR_PASSWORD", "email_reset", "7".toInt())): Flow<Resource<Boolean>>
    fun resetPassword(resetRequest: ResetPasswordRequest): Flow<Resource<GenerateOtpResponse>>
    fun checkForAppUpdate(): Flow<Resource<ForceUpdateResponse>>
}
