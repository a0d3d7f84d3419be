/*
 * Mirrors ProfileNetworkService one to one. It takes non-null ids and request objects and returns
 * a Flow of Resource around the same response types instead of a raw Response.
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

import kotlinx.coroutines.flow.Flow

interface ProfileRepository{
    /**
     * Takes a userId, whereas the matching network call takes a map of query parameters.
     */
    fun getMyOrders(userId:String): Flow<Resource<MyOrderResponse>>
    fun reorder(orderID: String): Flow<Resource<ReorderResponse>>
    fun getOrderDetails(orderID: String): Flow<Resource<MyOrders>>
    fun cancelOrder(orderID: String, request: CancelOrderRequest): Flow<Resource<Boolean>>
    fun getReturnsItemInfo(orderID: String): Flow<Resource<GetReturnItemsResponse>>
    fun createReturnInfo(orderID: String,createReturnRequest:CreateReturnRequest): Flow<Resource<BaseResponse>>
}
