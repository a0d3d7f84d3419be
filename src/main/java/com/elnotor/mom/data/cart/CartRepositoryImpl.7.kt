package com.elnotor.mom.data.cart

import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.GuestPickUpLocationRequest
import com.elnotor.mom.data.model.request.PickUpLocationRequest
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.data.model.response.WarehousePickUpLocationResponse
import com.elnotor.mom.exception.AppException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The only state here is the injected service, so one shared instance can serve any number of
 * concurrent flows.
 */
@Singleton
class CartRepositoryImpl @Inject constructor(
    private val networkService: CartNetworkService
) : CartRepository {

    /** Check the payment status of a placed order. */
    override fun checkPaymentStatus(orderId: String): Flow<Resource<Boolean?>> {
        // The flow is cold, so the request runs again on every collection and not when this method
        // is called. Each collection emits exactly one Resource and then completes.
        return flow {
            val response = networkService.checkPaymentStatus(orderId)

            // isSuccessful covers only 2xx statuses. A 2xx reply with an empty body still counts
            // as success, with null data, which the nullable Boolean allows.
            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                // The HTTP status reaches callers only through this exception and the attached
                // response, because code is passed as null.
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /** Fetch the warehouse pickup locations. */
    override fun getWarehousePickupLocation(): Flow<Resource<WarehousePickUpLocationResponse?>> {
        // The flow emits one Resource per collection. A non-2xx status becomes an error carrying
        // the response and its error body.
        return flow {
            val response = networkService.getWarehousePickupLocation()

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /** Fetch the warehouse pickup locations for the guest cart. */
    override fun getGuestWarehousePickupLocation(): Flow<Resource<WarehousePickUpLocationResponse?>> {
        return flow {
            // The guest cart id is read when the flow is collected, so a flow built earlier uses
            // whatever id is stored at collection time.
            val guestCartId = PrefsKey.guestUserCartID
            val response = networkService.getGuestWarehousePickupLocation(guestCartId)

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /** Set the selected pickup location on the cart. */
    override fun setPickupLocation(pickUpLocationRequest: PickUpLocationRequest): Flow<Resource<Boolean?>> {
        // The request object is passed through unchanged. The server's 2xx or error reply is the
        // only result callers see.
        return flow {
            val response = networkService.setPickupLocation(pickUpLocationRequest)

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /** Set the pickup location for the guest cart. */
    override fun setGuestPickupLocation(
        guestPickUpLocationRequest: GuestPickUpLocationRequest
    ): Flow<Resource<Boolean?>> {
        // The guest cart is identified only by what the request carries, because this method reads
        // no stored cart id.
        return flow {
            val response = networkService.setGuestPickupLocation(guestPickUpLocationRequest)

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }

    /**
     * Fetch payment methods available for the pickup flow. Uses the guest or
     * authenticated endpoint based on the current user type.
     */
    override fun getPaymentMethodsForPickup(): Flow<Resource<ShippingMethodResponse?>> {
        return flow {
            // The user type is also checked at collection time. Guest users go to the cart-scoped
            // endpoint with the stored guest cart id, and everyone else goes to the authenticated
            // endpoint.
            val response = if (!PrefsKey.isGuestUser) {
                networkService.getPaymentMethodsForPickup()
            } else {
                val guestCartId = PrefsKey.guestUserCartID
                networkService.getPaymentMethodsForPickupGuest(guestCartId)
            }

            if (response.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = response.body(), response = response
                    )
                )
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        message = response.message(),
                        code = null,
                        exception = exception,
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch { throwable ->
            emit(
                Resource.errorWithRetrofitResponse(
                    message = throwable.message,
                    code = null,
                    exception = throwable,
                    response = null,
                    errorBody = null
                )
            )
        }
    }
}
