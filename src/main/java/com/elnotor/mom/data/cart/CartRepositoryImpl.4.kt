package com.elnotor.mom.data.cart

import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.exception.AppException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * One shared instance, which holds no state beyond networkService.
 */
@Singleton
class CartRepositoryImpl @Inject constructor(
    internal val networkService: CartNetworkService
) : CartRepository {

    override fun addCoupons(coupon: String, cartID: String): Flow<Resource<Any>> {
        // The flow is cold, so the guest check and the PrefsKey reads run on each collection, not
        // when this method is called.
        return flow {
            // Logged-in users use the "mine" cart endpoint, while guests use the guest cart ID
            // stored in PrefsKey.
            val response: Response<Any> = if (!PrefsKey.isGuestUser()) {
                val url =
                    "https://www.store.example/rest/ms_ae_en/V2/carts/mine/coupons/${coupon}/isapp/1"
                networkService.applyCouponV2(url)

            } else {
                val url =
                    "https://www.store.example/rest/ms_ae_en/V2/guest-carts/${PrefsKey.guestUserCartID}/coupons/${coupon}/isapp/1"
                networkService.applyCouponGuestV2(url)
            }

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        response.body(), response
                    )
                )
            } else {
                // A non-2xx status is emitted as an error Resource carrying the HTTP code instead
                // of being thrown. Only thrown exceptions, such as I/O failures, reach the catch
                // handler.
                val t = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        t,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { cause -> addCouponsCatch(this, cause) }
    }

    override fun removeCoupons(cartID: String): Flow<Resource<Any>> {
        return flow {
            val response: Response<Any> = if (!PrefsKey.isGuestUser()) {
                // Logged-in removal uses the given cartID, while guests use the stored guest cart
                // ID instead.
                networkService.removeCoupon(cartID) // Call API

            } else {
                networkService.removeGuestCoupon(PrefsKey.guestUserCartID) // Call API
            }

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        response.body(), response
                    )
                )
            } else {
                val t = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        t,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { cause -> removeCouponsCatch(this, cause) }
    }

    override fun getGuestCartId(): Flow<Resource<String>> {
        return flow {
            val response =
                networkService.getGuestCartId() // Call API to fetch the guest cart ID


            if (response.isSuccessful) {
                // Retrofit's body() can be null even on success, for example on an empty 204
                // response, so the Resource may hold null.
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val t = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        t,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { cause -> getGuestCartIdCatch(this, cause) }
    }

    override fun getCartGuestUser(): Flow<Resource<CartTotalResponse>> {
        return flow {
            // Expects PrefsKey.guestUserCartID to already hold this guest's cart ID.
            val response =
                networkService.getCartItemsGuestUser(PrefsKey.guestUserCartID)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val t = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        t,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { cause -> getCartGuestUserCatch(this, cause) }
    }

    override fun addToCartGuestUser(addToCartRequest: AddToCartRequest): Flow<Resource<com.elnotor.mom.data.model.response.CartItem>> {
        return flow {
            val response =
                networkService.addToCartGuestUser(
                    PrefsKey.guestUserCartID,
                    addToCartRequest
                )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val t = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        t,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { cause -> addToCartGuestUserCatch(this, cause) }
    }
}
