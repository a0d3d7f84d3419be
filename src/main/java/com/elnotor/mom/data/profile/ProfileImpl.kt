/*
 * Turns order-related calls on the profile network service into flows that each emit one Resource.
 * Each method builds a cold flow, so the request runs only when the flow is collected and runs
 * again on every new collection. A successful HTTP status emits the body together with the raw
 * Retrofit response. Any other status emits an error built from the status message and code, the
 * response and its error body. A trailing catch turns exceptions thrown by the call into an error
 * Resource, so collectors receive a value instead of an exception.
 */
package com.elnotor.mom.data.profile

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.CancelOrderRequest
import com.elnotor.mom.data.model.request.CreateReturnRequest
import com.elnotor.mom.data.model.response.BaseResponse
import com.elnotor.mom.data.model.response.MyOrderResponse
import com.elnotor.mom.data.model.response.MyOrders
import com.elnotor.mom.data.model.response.ReorderResponse
import com.elnotor.mom.data.model.response.return_items.GetReturnItemsResponse
import com.elnotor.mom.exception.AppException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The class keeps no mutable state beyond the injected service, so the one shared instance can
 * serve every caller.
 */
@Singleton
class ProfileImpl @Inject constructor(private val networkService: ProfileNetworkService) :
    ProfileRepository {

    /**
     * The request takes only the sort query map; userId is not read in this method.
     */
    override fun getMyOrders(userId: String): Flow<Resource<MyOrderResponse>> {
        // The bracketed keys form nested searchCriteria query parameters, and index 0 marks the
        // first and only sort rule.
        val queryMap = HashMap<String, String>()
        queryMap["searchCriteria[sortOrders][0][field]"] = "increment_id"
        // With DESC, the order with the highest increment_id comes first in the result.
        queryMap["searchCriteria[sortOrders][0][direction]"] = "DESC"
        // The query map is captured by the flow lambda and built once per call to getMyOrders, not
        // once per collection.
        return flow {
            val response = networkService.getMyOrders(queryMap)
            if (response.isSuccessful) {
                // Retrofit's body() is passed on as it is, so it can be null on a successful
                // status with no content, such as 204.
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                // This branch covers statuses outside 200..299; for example, a 404 yields
                // AppException(404) and the HTTP reason phrase as the message.
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch {
            // This catches upstream failures such as an IOException when the device is offline;
            // localizedMessage may be null.
            emit(Resource.error(it.localizedMessage, exception = AppException(it)))
        }
    }


    /**
     * This uses the same success, error and catch handling as getMyOrders, with the order id sent
     * to getMyOrderDetails.
     */
    override fun getOrderDetails(orderID: String): Flow<Resource<MyOrders>> {
        return flow {
            val response = networkService.getMyOrderDetails(orderID)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch {
            emit(Resource.error(it.localizedMessage, exception = AppException(it)))
        }
    }


    /**
     * The success body is the server's Boolean result for the cancellation and may be null.
     */
    override fun cancelOrder(
        orderID: String,
        request: CancelOrderRequest
    ): Flow<Resource<Boolean>> {
        return flow {
            val response = networkService.cancelOrder(orderID, request)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch {
            emit(Resource.error(it.localizedMessage, exception = AppException(it)))
        }
    }

    /**
     * This uses the same single-emission pattern for the reorder call.
     */
    override fun reorder(orderID: String): Flow<Resource<ReorderResponse>> {
        return flow {
            val response = networkService.reorder(orderID)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch {
            emit(Resource.error(it.localizedMessage, exception = AppException(it)))
        }
    }

    /**
     * This fetches the return item information for one order, with the same error mapping.
     */
    override fun getReturnsItemInfo(orderID: String): Flow<Resource<GetReturnItemsResponse>> {
        return flow {
            val response = networkService.getReturnsItemInfo(orderID)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch {
            emit(Resource.error(it.localizedMessage, exception = AppException(it)))
        }
    }

    /**
     * This submits createReturnRequest for the order and emits a BaseResponse, or an error
     * Resource built the same way as above.
     */
    override fun createReturnInfo(
        orderID: String,
        createReturnRequest: CreateReturnRequest
    ): Flow<Resource<BaseResponse>> {
        return flow {
            val response = networkService.createReturn(orderID, createReturnRequest)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        exception = AppException(response.code()),
                        response = response,
                        errorBody = response.errorBody()
                    )
                )
            }
        }.catch {
            emit(Resource.error(it.localizedMessage, exception = AppException(it)))
        }
    }
}
