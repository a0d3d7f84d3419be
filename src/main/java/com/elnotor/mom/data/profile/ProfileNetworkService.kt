/*
 * Declares the Retrofit endpoints for a user's orders, reorder, order details, cancellation and
 * returns. Each is a suspend call that returns the raw Response, so callers must check the HTTP
 * status and body themselves. Each call carries one of two marker headers set to true: order
 * details and cancel send STATIC_ADMIN_TOKEN, and the rest send AUTH_TOKEN.
 */
package com.elnotor.mom.data.profile

import com.elnotor.mom.data.model.request.CancelOrderRequest
import com.elnotor.mom.data.model.request.CreateReturnRequest
import com.elnotor.mom.data.model.response.BaseResponse
import com.elnotor.mom.data.model.response.MyOrderResponse
import com.elnotor.mom.data.model.response.MyOrders
import com.elnotor.mom.data.model.response.ReorderResponse
import com.elnotor.mom.data.model.response.return_items.GetReturnItemsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProfileNetworkService {
    @Headers("AUTH_TOKEN:true")
    @GET("orders/mine")
    suspend fun getMyOrders(@QueryMap query: Map<String, String>): Response<MyOrderResponse>
    @Headers("AUTH_TOKEN:true")
    @POST("reorder/{orderID}")
    suspend fun reorder(@Path("orderID") orderID: String?): Response<ReorderResponse>
    @Headers("STATIC_ADMIN_TOKEN:true")
    @GET("orders/{orderID}")
    suspend fun getMyOrderDetails(@Path("orderID") orderID: String?): Response<MyOrders>
    @Headers("STATIC_ADMIN_TOKEN:true")
    @POST("orders/{orderID}/cancel")
    suspend fun cancelOrder(@Path("orderID") orderID: String?, @Body request: CancelOrderRequest?):Response<Boolean>
    @Headers("AUTH_TOKEN:true")
    @GET("returns/{orderID}/returnItemsInfo")
    suspend fun getReturnsItemInfo(@Path("orderID") orderID: String?):Response<GetReturnItemsResponse>
    @Headers("AUTH_TOKEN:true")
    @POST("returns/create/{orderID}")
    suspend fun createReturn(@Path("orderID") orderID: String?,@Body createReturnRequest:CreateReturnRequest):Response<BaseResponse>
}
