package com.elnotor.mom.data.cart

import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.CreateOrder
import com.elnotor.mom.data.model.request.EstimateShippingAddress
import com.elnotor.mom.data.model.request.OrderCommentHistoryRequest
import com.elnotor.mom.data.model.request.ProcessOrderRequest
import com.elnotor.mom.data.model.response.CreateOrderResponse
import com.elnotor.mom.data.model.response.EstimateShippingResponse
import com.elnotor.mom.exception.AppException
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Every method follows the same pattern. Each returns a flow that emits exactly one Resource,
 * either success or error.
 */
@Singleton
class CartRepositoryImpl(
    private val networkService: CartNetworkService
) : CartRepository {

    override fun estimateShippingInformation(estimateShippingAddress: EstimateShippingAddress): Flow<Resource<EstimateShippingResponse>> = flow {
        val response = networkService.estimateShippingInformation(estimateShippingAddress)
        if (response.isSuccessful) {
            // Retrofit's body() can be null even on success, for example with an empty body, so
            // callers must allow for a null payload.
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            // A non-2xx reply is emitted as an error. AppException carries the HTTP status code,
            // and the raw response and error body are kept so callers can read server error
            // details.
            emit(
                Resource.errorWithRetrofitResponse(
                    response.message(),
                    null,
                    AppException(response.code()),
                    response,
                    response.errorBody()
                )
            )
        }
    }.catch {
        // Any exception thrown while making the call, such as a network failure, becomes an error
        // Resource with no response. Collectors therefore get a value instead of a thrown
        // exception.
        emit(Resource.errorWithRetrofitResponse(it.message.orEmpty(), null, it, null, null))
    }

    override fun createOrder(createOrder: CreateOrder): Flow<Resource<CreateOrderResponse>> = flow {
        // Guest status and the guest cart ID are read when the flow is collected, not when
        // createOrder is called, because the flow is cold. Each new collection re-reads them.
        if (!PrefsKey.isGuestUser()) {
            val baseUrl: String = "https://www.shop.example/rest/ms_ae_en/"
            // A full URL is passed instead of a relative path. Both branches build it from the
            // same base.
            val response = networkService.createOrder(
                "${baseUrl}V2/carts/mine/payment-information",
                createOrder
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        AppException(response.code()),
                        response,
                        response.errorBody()
                    )
                )
            }
        } else {
            val baseUrl: String = "https://www.shop.example/rest/ms_ae_en/"
            // Guests have no "mine" cart, so the order is posted to the guest-cart path keyed by
            // the cart ID stored in PrefsKey.
            val response = networkService.createOrderGuestUser(
                "${baseUrl}V2/guest-carts/${PrefsKey.guestUserCartID}/order",
                createOrder
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        AppException(response.code()),
                        response,
                        response.errorBody()
                    )
                )
            }
        }
    }.catch {
        emit(Resource.errorWithRetrofitResponse(it.message.orEmpty(), null, it, null, null))
    }

    override fun orderComments(
        orderId: String,
        orderCommentHistory: OrderCommentHistoryRequest
    ): Flow<Resource<Any>> = flow {
        val response = networkService.orderComments(orderId, orderCommentHistory)
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            emit(
                Resource.errorWithRetrofitResponse(
                    response.message(),
                    null,
                    AppException(response.code()),
                    response,
                    response.errorBody()
                )
            )
        }
    }.catch {
        emit(Resource.errorWithRetrofitResponse(it.message.orEmpty(), null, it, null, null))
    }

    override fun processOrder(processOrderRequest: ProcessOrderRequest): Flow<Resource<Any>> = flow {
        val response = networkService.processOrder(processOrderRequest)
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            emit(Resource.errorWithRetrofitResponse(response.message(),
                null, AppException(response.code()), response, response.errorBody()))
        }
    }.catch {
        emit(Resource.errorWithRetrofitResponse(it.message.orEmpty(), null, it, null, null))
    }

    override fun processOrderNewTabby(processOrderRequest: ProcessOrderRequest): Flow<Resource<Any>> = flow {
        val baseUrl: String = "https://www.shop.example/rest/ms_ae_en/"
        val response = networkService.processOrderNew(
            "${baseUrl}async/V1/orders",
            processOrderRequest
        )
        if (response.isSuccessful) {
            emit(Resource.successWithRetrofitResponse(response.body(), response))
        } else {
            emit(Resource.errorWithRetrofitResponse(response.message(),
                null, AppException(response.code()), response, response.errorBody()))
        }
    }.catch {
        emit(Resource.errorWithRetrofitResponse(it.message.orEmpty(), null, it, null, null))
    }

}
