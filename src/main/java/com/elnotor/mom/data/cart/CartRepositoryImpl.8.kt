package com.elnotor.mom.data.cart

import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.data.model.request.AddTransactionRequest
import com.elnotor.mom.data.model.request.VerifyOTPRequest
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.data.model.response.GetTamaraCheckoutResponse
import com.elnotor.mom.exception.AppException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Holds no state beyond the network service, so one shared instance serves every caller. Each
 * method returns a cold flow that emits exactly one Resource per collection.
 */
@Singleton
class CartRepositoryImpl @Inject constructor(
    private val networkService: CartNetworkService
) : CartRepository {

    /**
     * The catch below only sees failures upstream of it: thrown network calls, I/O errors,
     * cancellation aside. Those become an error Resource with no response or errorBody. Exceptions
     * thrown by the collector are not caught here.
     */
    override fun resendOTP(orderId: String): Flow<Resource<GenerateOtpResponse>> = flow {
        val response = networkService.resendOTP(orderId)
        // A 2xx with no body still counts as success, with null data. Callers must handle a null
        // payload.
        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    data = response.body(),
                    response = response
                )
            )
        } else {
            // The HTTP status goes into AppException and code stays null. response.message() is
            // the HTTP reason phrase, not the server's error text, which stays in errorBody.
            emit(
                Resource.errorWithRetrofitResponse(
                    message = response.message(),
                    code = null,
                    exception = AppException(response.code()),
                    response = response,
                    errorBody = response.errorBody()
                )
            )
        }
    }.catch { cause ->
        emit(
            Resource.errorWithRetrofitResponse(
                message = cause.message,
                code = null,
                exception = cause,
                response = null,
                errorBody = null
            )
        )
    }

    override fun verifyOTP(data: VerifyOTPRequest): Flow<Resource<GenerateOtpResponse>> = flow {
        val response = networkService.verifyOTP(data)
        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    data = response.body(),
                    response = response
                )
            )
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    message = response.message(),
                    code = null,
                    exception = AppException(response.code()),
                    response = response,
                    errorBody = response.errorBody()
                )
            )
        }
    }.catch { cause ->
        emit(
            Resource.errorWithRetrofitResponse(
                message = cause.message,
                code = null,
                exception = cause,
                response = null,
                errorBody = null
            )
        )
    }

    override fun addCheckoutTransaction(
        data: AddTransactionRequest
    ): Flow<Resource<Any>> = flow {
        // Only this call and the cart calls take a full endpoint URL. The OTP and checkout-URL
        // calls pass just their arguments.
        val response = networkService.addTransaction(
            "https://www.store.example/rest/ms_ae_en/V2/sales/add/transaction",
            data
        )
        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    data = response.body(),
                    response = response
                )
            )
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    message = response.message(),
                    code = null,
                    exception = AppException(response.code()),
                    response = response,
                    errorBody = response.errorBody()
                )
            )
        }
    }.catch { cause ->
        emit(
            Resource.errorWithRetrofitResponse(
                message = cause.message,
                code = null,
                exception = cause,
                response = null,
                errorBody = null
            )
        )
    }

    override fun addToCartBTS(
        data: AddToCartRequest
    ): Flow<Resource<Any>> = flow {
        // Guest users add items through their guest cart, signed-in users through their own cart
        val response = if (!PrefsKey.isGuestUser) {
            networkService.addToCartBTS(
                "https://www.store.example/rest/ms_ae_en/V1/custom-cart/mine/items",
                data
            )
        } else {
            // PrefsKey.isGuestUser and guestUserCartID are read when the flow is collected, not
            // when addToCartBTS is called. A login or cart change between those two moments picks
            // the newer cart.
            networkService.addToCartBTSGuest(
                "https://www.store.example/rest/ms_ae_en/V1/custom-guest-carts/" + PrefsKey.guestUserCartID + "/items",
                data
            )
        }
        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    data = response.body(),
                    response = response
                )
            )
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    message = response.message(),
                    code = null,
                    exception = AppException(response.code()),
                    response = response,
                    errorBody = response.errorBody()
                )
            )
        }
    }.catch { cause ->
        emit(
            Resource.errorWithRetrofitResponse(
                message = cause.message,
                code = null,
                exception = cause,
                response = null,
                errorBody = null
            )
        )
    }

    override fun getTamaraCheckoutUrl(
        id: String
    ): Flow<Resource<GetTamaraCheckoutResponse>> = flow {
        // Every new collection of this flow sends a fresh request. Re-collecting it after a screen
        // rebuild therefore repeats the call.
        val response = networkService.getTamaraCheckoutUrl(
            id
        )
        if (response.isSuccessful) {
            emit(
                Resource.successWithRetrofitResponse(
                    data = response.body(),
                    response = response
                )
            )
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    message = response.message(),
                    code = null,
                    exception = AppException(response.code()),
                    response = response,
                    errorBody = response.errorBody()
                )
            )
        }
    }.catch { cause ->
        emit(
            Resource.errorWithRetrofitResponse(
                message = cause.message,
                code = null,
                exception = cause,
                response = null,
                errorBody = null
            )
        )
    }
}
