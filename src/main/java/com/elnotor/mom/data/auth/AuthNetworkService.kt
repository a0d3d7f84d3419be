/*
 * Declares the Retrofit suspend calls the auth layer uses to obtain admin and customer tokens,
 * register, read the profile, merge a guest cart, run OTP and password flows, and fetch an update
 * flag. Each call returns a Retrofit Response, so non-success HTTP codes arrive as data instead of
 * exceptions, and callers must check isSuccessful. Token-dependent calls are tagged only by a
 * literal STATIC_ADMIN_TOKEN or AUTH_TOKEN header; untagged calls send no such marker.
 */
package com.elnotor.mom.data.auth

import com.elnotor.mom.data.model.request.AdminTokenRequest
import com.elnotor.mom.data.model.request.ForgotPasswordRequest
import com.elnotor.mom.data.model.request.GenerateOtpRequest
import com.elnotor.mom.data.model.request.LoginRequest
import com.elnotor.mom.data.model.request.MergeCartRequest
import com.elnotor.mom.data.model.request.RegisterRequest
import com.elnotor.mom.data.model.request.ResetPasswordRequest
import com.elnotor.mom.data.model.request.ValidateOtpRequest
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.data.model.response.CustomerRS
import com.elnotor.mom.data.model.response.ForceUpdateResponse
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import kotlin.random.Random
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface AuthNetworkService {

    @POST("integration/admin/token")
    suspend fun postAdminToken(@Body request: AdminTokenRequest): Response<String>

    @Headers("STATIC_ADMIN_TOKEN:true")
    @POST("customers")
    suspend fun registerUser(@Body request: RegisterRequest): Response<CustomerRS>

    @Headers("STATIC_ADMIN_TOKEN:true")
    @POST("integration/customer/token")
    suspend fun postCustomerToken(@Body request: LoginRequest): Response<String>

    @Headers("AUTH_TOKEN:true")
    @PUT("guest-carts/{cartId}")
    suspend fun mergeGuestUserCart(
        @Path("cartId") cartID: String,
        @Body request: MergeCartRequest
    ): Response<Boolean>

    @GET("customers/me")
    @Headers("AUTH_TOKEN:true")
    suspend fun getProfile(): Response<AddressResponse>

    @POST("otp/generate")
    suspend fun generateOtp(@Body generateOtpRequest: GenerateOtpRequest): Response<GenerateOtpResponse>

    /**
     * The default URL is built at each call that omits it and ends with Random.nextInt(100,
     * 999999), a value from 100 to 999998, as a bare query string. Successive calls therefore
     * usually differ, so an HTTP cache is unlikely to return a stored copy. Passing url replaces
     * the whole default.
     */
    @GET
    suspend fun getForceUpdate(@Url url: String= "https://www.retail.example/media/force_update.json?${Random.nextInt(100, 999999)}"): Response<ForceUpdateResponse>

    @POST("otp/validate")
    suspend fun validateOtp(@Body validateOtpRequest: ValidateOtpRequest): Response<GenerateOtpResponse>

    @POST("otp/resend")
    suspend fun resendOTP(@Body generateOtpRequest: GenerateOtpRequest): Response<GenerateOtpResponse>

    @POST
    suspend fun resetPassword(
        @Url url: String,
        @Body request: ResetPasswordRequest
    ): Response<GenerateOtpResponse>

    @PUT("customers/password")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): Response<Boolean>
}
