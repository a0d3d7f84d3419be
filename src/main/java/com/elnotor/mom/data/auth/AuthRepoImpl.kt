/*
 * Runs the account and session network calls and turns each one into a cold Flow that emits a
 * single Resource, either a success built from the Retrofit response or an error. Login and
 * registration chain several calls in order: get a customer token, store it, fetch the profile,
 * then copy profile and default address fields into global Prefs keys that other code reads. A
 * non-successful HTTP response becomes an AppException carrying the status code. Anything thrown
 * while the flow runs is caught and emitted as an error, so callers never see a thrown exception
 * from these methods.
 */
package com.elnotor.mom.data.auth

import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.getRemoteFlow
import com.elnotor.mom.data.model.request.AdminTokenRequest
import com.elnotor.mom.data.model.request.ForgotPasswordRequest
import com.elnotor.mom.data.model.request.GenerateOtpRequest
import com.elnotor.mom.data.model.request.LoginRequest
import com.elnotor.mom.data.model.request.MergeCartRequest
import com.elnotor.mom.data.model.request.RegisterRequest
import com.elnotor.mom.data.model.request.ResetPasswordRequest
import com.elnotor.mom.data.model.request.ValidateOtpRequest
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.data.model.response.CustomerRS
import com.elnotor.mom.data.model.response.ForceUpdateResponse
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.exception.AppException
import com.pixplicity.easyprefs.library.Prefs
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@Singleton
class AuthRepoImpl
@Inject
constructor(
    private val networkService: AuthNetworkService,
) :
    AuthRepo {

    // The second lambda maps the successful body: it strips the quotes and stores the result under
    // ADMIN_TOKEN, but emits the body unchanged. For example, a body of "\"abc\"" stores abc and
    // emits the quoted form.
    override fun postAdminToken(request: AdminTokenRequest) = getRemoteFlow(
        {
            networkService.postAdminToken(request)
        },
        {
            // Set admin token in global prefs
            Prefs.putString(
                "ADMIN_TOKEN",
                it.removePrefix("\n\"").removePrefix("\"").removeSuffix("\"")
            )
            it
        },
    )

    // Emits the raw token body on success. Nothing is emitted until both the token call and the
    // profile call have finished.
    override fun postLogin(request: LoginRequest): Flow<Resource<String>> {
        return flow {
            val response = networkService.postCustomerToken(request)
            // A successful response with a null body is treated like a failure, so the error
            // branch reports that response's code.
            if (response.isSuccessful && response.body() != null) {
                val token = response.body()!!
                    // Stripping the leading newline-plus-quote before the plain quote handles
                    // bodies such as "\n\"abc\"" as well as "\"abc\"". The token is saved before
                    // the profile is requested, so it stays in Prefs even if the profile call then
                    // fails.
                    Prefs.putString(
                        "AUTH_TOKEN",
                        token.removePrefix("\n\"").removePrefix("\"").removeSuffix("\"")
                    )

                // The profile request sends no customer id. Only the token call comes before it.
                val cust = networkService.getProfile()
                if (cust.isSuccessful && cust.body() != null) {
                    val customer = cust.body()!!

                    // Each profile field overwrites its key on every login, so the last signed-in
                    // customer's values win.
                    Prefs.putString("USER_ID", customer.id.toString())
                    Prefs.putString("LANGUAGE", customer.createdIn)
                    Prefs.putString("USER_CREATED_AT", customer.createdAt)

                    Prefs.putString("USER_FIRST_NAME", customer.firstname.toString())
                    Prefs.putString("USER_LAST_NAME", customer.lastname.toString())
                    if (customer.customAttributes != null) {
                        // When the attribute list is non-null, the phone is saved only if it
                        // contains a phone_number entry.
                        val phone = customer.customAttributes.firstOrNull {
                            it.attributeCode == "phone_number"
                        }?.let { it.value.toString() }

                        if (phone != null) Prefs.putString("USER_REGISTERED_PHONE", phone)
                    }
                    Prefs.putString("USER_EMAIL", customer.email.toString())
                    Prefs.putString("USER_TITLE", customer.prefix)

                    // If there are no addresses, the shipping and billing keys are left as they
                    // were.
                    if (customer.addresses != null && customer.addresses.isNotEmpty()) {
                        setAddressPreferances(customer.addresses)
                    }

                    // The emitted success wraps the token response and its body, not the profile.
                    emit(
                        Resource.successWithRetrofitResponse(
                            response.body(),
                            response
                        )
                    )
                } else {
                    // Here the token is already stored, but the error carries the profile call's
                    // code and message.
                    val exception = AppException(cust.code())
                    emit(
                        Resource.errorWithRetrofitResponse(
                            cust.message(),
                            null,
                            exception,
                            cust,
                            cust.errorBody()
                        )
                    )
                }

            } else {
                // The token request failed or returned no body, so no Prefs are written on this
                // path.
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { throwable: Throwable ->
            val exception = AppException(throwable)
            // catch only handles exceptions thrown inside the flow block above, such as network
            // I/O failures. It does not handle exceptions raised by the collector.
            // localizedMessage may be null.
            emit(Resource.error(throwable.localizedMessage, null, exception, null))
        }

    }

    // Registers first, then logs in with the same password and email, then fetches the profile,
    // mirroring postLogin. On success it emits the registration response's body, so the result is
    // typed CustomerRS rather than a token.
    override fun postRegister(request: RegisterRequest): Flow<Resource<CustomerRS>> {
        return flow {
            val response = networkService.registerUser(request)
            // Only isSuccessful is checked for registration. Its body may be null and is still
            // emitted later.
            if (response.isSuccessful) {
                val cust = networkService.postCustomerToken(
                    LoginRequest(
                        request.password,
                        request.customer.email
                    )
                )

                // The plain quote is removed before the newline-plus-quote here, the reverse of
                // postLogin. Both turn "\"abc\"" and "\n\"abc\"" into abc.
                if (cust.isSuccessful && cust.body() != null) {
                    Prefs.putString(
                        "AUTH_TOKEN",
                        cust.body().toString().removePrefix("\"").removePrefix("\n\"").removeSuffix("\"")
                    )

                    val userData = networkService.getProfile()
                    if (userData.isSuccessful && userData.body() != null) {
                        val customer = userData.body()!!

                        Prefs.putString("USER_ID", customer.id.toString())
                        Prefs.putString("LANGUAGE", customer.createdIn)
                        Prefs.putString("USER_CREATED_AT", customer.createdAt)

                        Prefs.putString("USER_FIRST_NAME", customer.firstname.toString())
                        Prefs.putString("USER_LAST_NAME", customer.lastname.toString())
                        if (customer.customAttributes != null) {
                            val phone = customer.customAttributes.firstOrNull {
                                it.attributeCode == "phone_number"
                            }?.let { it.value.toString() }

                            if (phone != null) Prefs.putString("USER_REGISTERED_PHONE", phone)
                        }
                        Prefs.putString("USER_EMAIL", customer.email.toString())
                        Prefs.putString("USER_TITLE", customer.prefix)

                        if (customer.addresses != null && customer.addresses.isNotEmpty()) {
                            setAddressPreferances(customer.addresses)
                        }

                        // The payload comes from the registration response, not from the token or
                        // profile responses.
                        emit(
                            Resource.successWithRetrofitResponse(
                                response.body(),
                                response
                            )
                        )
                    } else {
                        val exception = AppException(userData.code())
                         emit(
                            Resource.errorWithRetrofitResponse(
                                userData.message(),
                                null,
                                exception,
                                userData,
                                userData.errorBody()
                            )
                        )
                    }
                } else {
                    // Registration has already succeeded when this error is emitted, so the
                    // account exists even though the caller receives an error.
                    val exception = AppException(cust.code())
                    emit(
                        Resource.errorWithRetrofitResponse(
                            cust.message(),
                            null,
                            exception,
                            cust,
                            cust.errorBody()
                        )
                    )
                }

            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { throwable: Throwable ->
            val exception = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, exception, null))
        }
    }

    // Success needs only isSuccessful, so a success may carry a null body.
    override fun postForgotPassword(request: ForgotPasswordRequest): Flow<Resource<Boolean>> {
        return flow {
            val response = networkService.forgotPassword(request)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { throwable: Throwable ->
            val exception = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, exception, null))
        }
    }

    // The guest cart id is read from PrefsKey when the flow runs, not when this method is called.
    override fun mergeGuestUserCart(
        request: MergeCartRequest
    ): Flow<Resource<Boolean>> = getRemoteFlow(
        {
            networkService.mergeGuestUserCart(PrefsKey.guestUserCartID, request)
        }
    )

    override fun checkForAppUpdate(): Flow<Resource<ForceUpdateResponse>> = getRemoteFlow({
        networkService.getForceUpdate()
    })


    // Copies the first default-shipping and first default-billing address into flat Prefs keys. A
    // section with no default address leaves its existing keys untouched.
    private fun setAddressPreferances(addresses: ArrayList<Addresse>) {
        // If several addresses are marked default for shipping, only the first in list order is
        // used.
        val shipping = addresses.filter {
            it.defaultShipping
        }
        if (shipping.isNotEmpty()) {
            Prefs.putString("USER_SHIPPING_FIRSTNAME", shipping[0].firstname)
            Prefs.putString("USER_SHIPPING_LASTNAME", shipping[0].lastname)
            // Each street line gets a ", " prefix. Dropping the first character and trimming then
            // removes the leading separator: ["12 Main", "Apt 4"] becomes ", 12 Main, Apt 4" and
            // then "12 Main, Apt 4".
            var streets = ""
            shipping[0].street.forEach {
                streets += ", $it"
            }
            Prefs.putString("USER_SHIPPING_ADDRESS", streets.substring(1).trim())
            Prefs.putString("USER_SHIPPING_COUNTRY", shipping[0].countryId)
            Prefs.putString("USER_SHIPPING_CITY", shipping[0].city)
            Prefs.putString("USER_SHIPPING_AREA", shipping[0].region.region)
            Prefs.putString("USER_SHIPPING_PHONE", shipping[0].telephone)
        }
        // This is filtered separately from shipping, so one address marked default for both fills
        // both key sets.
        val billing = addresses.filter {
            it.defaultBilling
        }
        if (billing.isNotEmpty()) {
            Prefs.putString("USER_BILLING_FIRSTNAME", billing[0].firstname)
            Prefs.putString("USER_BILLING_LASTNAME", billing[0].lastname)
            var streets = ""
            billing[0].street.forEach {
                streets += ", $it"
            }
            Prefs.putString("USER_BILLING_ADDRESS", streets.substring(1).trim())
            Prefs.putString("USER_BILLING_COUNTRY", billing[0].countryId)
            Prefs.putString("USER_BILLING_CITY", billing[0].city)
            Prefs.putString("USER_BILLING_AREA", billing[0].region.region)
            Prefs.putString("USER_BILLING_PHONE", billing[0].telephone)
        }

    }

    // The explicit type argument on flow lets the catch block emit Resource.error into the same
    // stream. Success is decided only by isSuccessful.
    override fun generateOtp(generateOtpRequest: GenerateOtpRequest): Flow<Resource<GenerateOtpResponse>> {
        return  flow<Resource<GenerateOtpResponse>>{
            val response = networkService.generateOtp(generateOtpRequest)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val exception = AppException(response.code())
                emit(Resource.errorWithRetrofitResponse(response.message(), null, exception, response, response.errorBody()))
            }
        }.catch { throwable: Throwable ->
            val exception = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, exception, null))
        }}

    // The result is typed GenerateOtpResponse, the same type generateOtp returns. The error
    // mapping is identical to generateOtp.
    override fun validateOtp(validateOtpRequest : ValidateOtpRequest): Flow<Resource<GenerateOtpResponse>> {
        return  flow<Resource<GenerateOtpResponse>>{
            val response = networkService.validateOtp(validateOtpRequest)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val exception = AppException(response.code())
                emit(Resource.errorWithRetrofitResponse(response.message(), null, exception, response, response.errorBody()))
            }
        }.catch { throwable: Throwable ->
            val exception = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, exception, null))
        }
    }

    // This calls a separate resend endpoint with the same request type as generateOtp and handles
    // success and failure the same way.
    override fun resendOTP(generateOtpRequest: GenerateOtpRequest): Flow<Resource<GenerateOtpResponse>> {
        return  flow<Resource<GenerateOtpResponse>>{
            val response = networkService.resendOTP(generateOtpRequest)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val exception = AppException(response.code())
                emit(Resource.errorWithRetrofitResponse(response.message(), null, exception, response, response.errorBody()))
            }
        }.catch { throwable: Throwable ->
            val exception = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, exception, null))
        }
    }

    // Unlike the other calls, this one passes a complete fixed endpoint address together with the
    // request. Success and failure are handled like the OTP calls.
    override fun resetPassword(resetRequest: ResetPasswordRequest) : Flow<Resource<GenerateOtpResponse>> {
        return  flow<Resource<GenerateOtpResponse>>{

            val response = networkService.resetPassword(
                "https://api.example/rest/ms_ae_en/V2/customer/resetPassword",
                resetRequest
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val exception = AppException(response.code())
                emit(Resource.errorWithRetrofitResponse(response.message(), null, exception, response, response.errorBody()))
            }
        }.catch { throwable: Throwable ->
            val exception = AppException(throwable)
            emit(Resource.error(throwable.localizedMessage, null, exception, null))
        }
    }
}
