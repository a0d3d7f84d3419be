package com.elnotor.mom.data.cart

import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.Resource.Companion.errorWithRetrofitResponse
import com.elnotor.mom.data.core.Resource.Companion.successWithRetrofitResponse
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.data.model.request.CartItem
import com.elnotor.mom.data.model.request.EstimateShippingAddress
import com.elnotor.mom.data.model.request.ShippingMethodRequest
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.data.model.response.EstimateShippingResponse
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.data.model.response.return_items.GetMyReturnResponse
import com.elnotor.mom.exception.AppException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * One shared instance. It keeps no state of its own, and the guest cart id is read from PrefsKey
 * on every call rather than stored here.
 */
@Singleton
class CartRepositoryImpl @Inject constructor(private val networkService: CartNetworkService) :
    CartRepository {

    override fun updateToCartGuestUser(
        addToCartRequest: AddToCartRequest,
        cartItemId: String
    ): Flow<Resource<com.elnotor.mom.data.model.response.CartItem?>> {
        // The flow is cold, so nothing is sent until it is collected, and each collection sends
        // the request again. It emits exactly one Resource per collection.
        return flow {
            // The guest cart id is read when the flow is collected, not when it is built, so a
            // cart id that changed in between is the one used.
            val response =
                networkService.updateToCartGuestUser(
                    PrefsKey.guestUserCartID,
                    cartItemId, addToCartRequest
                )
            if (response.isSuccessful) {
                // A successful response can still carry a null body, so callers must handle a
                // success whose data is null.
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                // A non-2xx status becomes an error carrying the HTTP code in AppException. The
                // error body is passed along unread; an OkHttp ResponseBody can be consumed only
                // once, so only one reader should parse it.
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        retrofitResponse = response,
                        retrofitErrorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }
    }

    /**
     * Failures follow the same path as updateToCartGuestUser: an HTTP error or a thrown exception
     * both arrive as an error Resource.
     */
    override fun deleteCartGuestUser(itemId: Int): Flow<Resource<Any?>> {
        return flow {
            val response =
                networkService.deleteItemFromCartGuestUser(PrefsKey.guestUserCartID, itemId)
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        retrofitResponse = response,
                        retrofitErrorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }
    }

    override fun guestEstimateShippingInformation(estimateShippingAddress: EstimateShippingAddress): Flow<Resource<EstimateShippingResponse?>> {
        return flow {
            val response = networkService.guestEstimateShippingInformation(
                PrefsKey.guestUserCartID,
                estimateShippingAddress
            )
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        retrofitResponse = response,
                        retrofitErrorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }

    }

    /**
     * Unlike the other calls, this one returns the raw Retrofit Response. Network exceptions are
     * not caught here and reach the caller, which must also check isSuccessful itself.
     */
    override suspend fun addShippingInformationGuestUser(shippingMethodRequest: ShippingMethodRequest): Response<ShippingMethodResponse?> {
        return networkService.addShippingInformationGuestUser(
            PrefsKey.guestUserCartID,
            shippingMethodRequest
        )

    }

    override fun getCartTotalGuestUser(): Flow<Resource<CartTotalResponse?>> {
        return flow {
            val response = networkService.getCartTotalGuestUser(
                PrefsKey.guestUserCartID,
            )
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        retrofitResponse = response,
                        retrofitErrorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }
    }

    override fun getStoreCredit(): Flow<Resource<Double?>> {
        return flow {
            val response =
                networkService.getStoreCredit()
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        retrofitResponse = response,
                        retrofitErrorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }
    }

    override fun getMyReturn(): Flow<Resource<GetMyReturnResponse?>> {
        return flow {
            // The sort map is built inside the flow, so it is rebuilt on every collection.
            val sortMap = getSortMap()
            val response =
                networkService.getMyReturn(sortMap)
            if (response.isSuccessful) {
                emit(successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        retrofitResponse = response,
                        retrofitErrorBody = response.errorBody()
                    )
                )
            }
        }.catch { emit(errorWithRetrofitResponse(it.message ?: "", exception = it)) }
    }

}
