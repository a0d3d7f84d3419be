/*
 * Declares the Retrofit suspend calls behind cart and checkout: cart items, shipping, coupons,
 * pickup locations, payment methods, orders and their OTPs, store credit, gift cards, returns and
 * Tamara checkout. Most operations exist twice: a customer form on carts/mine tagged AUTH_TOKEN,
 * and a guest form addressed by guest-carts/{cartId} without that marker, whose cart ID
 * getGuestCartId supplies. Order, coupon-removal and gift-card calls carry STATIC_ADMIN_TOKEN
 * instead. Every call returns a Retrofit Response, so callers must check the status themselves.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.model.request.AddReturnCommentRequest
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.data.model.request.AddTransactionRequest
import com.elnotor.mom.data.model.request.CreateOrder
import com.elnotor.mom.data.model.request.EstimateShippingAddress
import com.elnotor.mom.data.model.request.GuestPickUpLocationRequest
import com.elnotor.mom.data.model.request.OrderCommentHistoryRequest
import com.elnotor.mom.data.model.request.PickUpLocationRequest
import com.elnotor.mom.data.model.request.ProcessOrderRequest
import com.elnotor.mom.data.model.request.ShippingMethodRequest
import com.elnotor.mom.data.model.request.VerifyOTPRequest
import com.elnotor.mom.data.model.response.BaseResponse
import com.elnotor.mom.data.model.response.CartItem
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.data.model.response.CreateOrderResponse
import com.elnotor.mom.data.model.response.EstimateShippingResponse
import com.elnotor.mom.data.model.response.GenerateOtpResponse
import com.elnotor.mom.data.model.response.GetTamaraCheckoutResponse
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.data.model.response.WarehousePickUpLocationResponse
import com.elnotor.mom.data.model.response.return_items.GetMyReturnResponse
import com.elnotor.mom.data.model.response.return_items.GetReturnDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CartNetworkService {

    @Headers("AUTH_TOKEN:true")
    @POST("carts/mine")
    suspend fun createCart(): Response<Any>

    @Headers("AUTH_TOKEN:true")
    @POST("carts/mine/items")
    suspend fun addToCart(@Body cartRequest: AddToCartRequest): Response<CartItem>

    /**
     * The cartItemId path segment comes from the second parameter, and the body carries the new
     * item data; updateToCartGuestUser follows the same pattern with the guest cart ID added.
     */
    @Headers("AUTH_TOKEN:true")
    @PUT("carts/mine/items/{cartItemId}")
    suspend fun updateToCart(
        @Body cartRequest: AddToCartRequest,
        @Path("cartItemId") cartItemId: String
    ): Response<CartItem>

    @POST
    suspend fun addToCartBTSGuest(
        @Url url: String,
        @Body cartRequest: AddToCartRequest
    ): Response<Any>

    @Headers("AUTH_TOKEN:true")
    @POST
    suspend fun addToCartBTS(
        @Url url: String,
        @Body cartRequest: AddToCartRequest
    ): Response<Any>

    @DELETE("carts/mine/items/{itemId}")
    @Headers("AUTH_TOKEN:true")
    suspend fun deleteItemFromCart(@Path("itemId") itemId: Int): Response<Any>

    /**
     * Guest deletion needs both the guest cart ID and the numeric item ID in the path, whereas the
     * customer version needs only the item ID.
     */
    @DELETE("guest-carts/{cartId}/items/{itemId}")
    suspend fun deleteItemFromCartGuestUser(@Path("cartId") cartID: String, @Path("itemId") itemId: Int): Response<Any>

    @Headers("AUTH_TOKEN:true")
    @POST("carts/mine/estimate-shipping-methods")
    suspend fun estimateShippingInformation(
        @Body estimateShippingAddress: EstimateShippingAddress
    ): Response<EstimateShippingResponse>

    @POST("guest-carts/{cartId}/estimate-shipping-methods")
    suspend fun guestEstimateShippingInformation(
        @Path("cartId") cartID: String,
        @Body estimateShippingAddress: EstimateShippingAddress
    ): Response<EstimateShippingResponse>


    /**
     * Sends no body and reads the response body as a plain String, which the guest-carts/{cartId}
     * calls take as their cart ID.
     */
    @POST("guest-carts")
    suspend fun getGuestCartId(): Response<String>

    /**
     * The fixed test, device_type and tamara query parameters are part of the path string, so
     * every call sends them; the guest shipping call and both payment-information calls carry the
     * same set.
     */
    @Headers("AUTH_TOKEN:true")
    @POST("carts/mine/shipping-information?test=1&device_type=0&tamara=1")
    suspend fun addShippingInformation(
        @Body shippingMethodRequest: ShippingMethodRequest
    ): Response<ShippingMethodResponse>

    /**
     * No path or body parameters are declared, so whatever identifies the cart and coupon must
     * already be in the caller-built URL; the guest form omits the AUTH_TOKEN marker.
     */
    @PUT
    suspend fun applyCouponGuestV2(@Url url: String): Response<Any>

    @Headers("AUTH_TOKEN:true")
    @PUT
    suspend fun applyCouponV2(@Url url: String): Response<Any>

    /**
     * Removal targets carts/{cartId} with an explicit cart ID and the STATIC_ADMIN_TOKEN marker,
     * rather than carts/mine with the customer marker.
     */
    @DELETE("carts/{cartId}/coupons")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun removeCoupon(@Path("cartId") cartID: String): Response<Any>

    @DELETE("guest-carts/{cartId}/coupons")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun removeGuestCoupon(@Path("cartId") cartID: String): Response<Any>

    @POST("guest-carts/{cartId}/shipping-information?test=1&device_type=0&tamara=1")
    suspend fun addShippingInformationGuestUser(
        @Path("cartId") cartID: String, @Body shippingMethodRequest: ShippingMethodRequest
    ): Response<ShippingMethodResponse>

    @Headers("STATIC_ADMIN_TOKEN:true")
    @POST
    suspend fun addTransaction(
        @Url url: String,
        @Body data: AddTransactionRequest
    ): Response<Any>

    @Headers("AUTH_TOKEN:true")
    @POST
    suspend fun createOrder(@Url url: String, @Body order: CreateOrder): Response<CreateOrderResponse>

    /**
     * Guest orders use PUT with no token marker, while createOrder uses POST with AUTH_TOKEN; both
     * take the full URL from the caller.
     */
    @PUT
    suspend fun createOrderGuestUser(@Url url: String, @Body order: CreateOrder): Response<CreateOrderResponse>

    /**
     * Sends the same GET to guest-carts/{cartId}/totals as getCartTotalGuestUser.
     */
    @GET("guest-carts/{cartId}/totals")
    suspend fun getCartItemsGuestUser(@Path("cartId") cartID: String): Response<CartTotalResponse>

    @GET("carts/mine/totals")
    @Headers("AUTH_TOKEN:true")
    suspend fun getCartTotal(): Response<CartTotalResponse>

    @GET("guest-carts/{cartId}/totals")
    suspend fun getCartTotalGuestUser(@Path("cartId") cartID: String): Response<CartTotalResponse>

    @POST("guest-carts/{cartId}/items")
    suspend fun addToCartGuestUser(@Path("cartId") cartID: String, @Body cartRequest: AddToCartRequest): Response<CartItem>

    @PUT("guest-carts/{cartId}/items/{cartItemId}")
    suspend fun updateToCartGuestUser(@Path("cartId") cartID: String, @Path("cartItemId") cartItemId: String, @Body cartRequest: AddToCartRequest): Response<CartItem>

    @GET("carts/mine")
    @Headers("AUTH_TOKEN:true")
    suspend fun getEmptyCart(): Response<CartResponse>

    @GET("carts/mine/payment-information?test=1&device_type=0&tamara=1")
    @Headers("AUTH_TOKEN:true")
    suspend fun getPaymentMethodsForPickup(): Response<ShippingMethodResponse>

    @Headers("AUTH_TOKEN:true")
    @POST("shipment/set-locations")
    suspend fun setPickupLocation(
        @Body pickUpLocationRequest: PickUpLocationRequest
    ): Response<Boolean>

    /**
     * The argument, although named returnID, fills the orderID path segment.
     */
    @GET("orders/{orderID}/status")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun checkPaymentStatus(@Path("orderID") returnID: String): Response<Boolean>

    @Headers("AUTH_TOKEN:true")
    @GET("shipment/get-locations?pickup=1")
    suspend fun getWarehousePickupLocation(): Response<WarehousePickUpLocationResponse>

    /**
     * The cart ID goes into the path ahead of the fixed pickup=1 query; the customer version has
     * no path parameter.
     */
    @GET("guest-shipment/get-locations/{cartId}?pickup=1")
    suspend fun getGuestWarehousePickupLocation(@Path("cartId") cartID: String): Response<WarehousePickUpLocationResponse>

    @POST("guest-shipment/set-locations")
    suspend fun setGuestPickupLocation(
        @Body guestPickUpLocationRequest: GuestPickUpLocationRequest
    ): Response<Boolean>

    @POST("orders")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun processOrder(
        @Body processOrderRequest: ProcessOrderRequest
    ): Response<Any>

    /**
     * Order OTP calls send no token marker. Resend is a GET with the order ID in the path, and
     * verify POSTs a VerifyOTPRequest body.
     */
    @GET("resend/otp/order/{orderId}")
    suspend fun resendOTP(@Path("orderId") orderId: String): Response<GenerateOtpResponse>

    @POST("verify/order/otp")
    suspend fun verifyOTP(@Body data: VerifyOTPRequest): Response<GenerateOtpResponse>

    /**
     * Uses the same body type and admin marker as processOrder, but takes the endpoint from the
     * caller-supplied URL instead of the fixed orders path.
     */
    @Headers("STATIC_ADMIN_TOKEN:true")
    @POST
    suspend fun processOrderNew(
        @Url url: String,
        @Body data: ProcessOrderRequest
    ): Response<Any>

    @GET("guest-carts/{cartId}/payment-information?test=1&device_type=0&tamara=1")
    suspend fun getPaymentMethodsForPickupGuest(@Path("cartId") cartID: String): Response<ShippingMethodResponse>

    @GET("customer/store-credit")
    @Headers("AUTH_TOKEN:true")
    suspend fun getStoreCredit(): Response<Double>


    /**
     * Apply and remove take no arguments and return a Boolean. Removal DELETEs
     * customer/store-credit rather than the carts/mine/balance path used to apply.
     */
    @POST("carts/mine/balance/apply")
    @Headers("AUTH_TOKEN:true")
    suspend fun applyStoreCredit(): Response<Boolean>

    @DELETE("customer/store-credit")
    @Headers("AUTH_TOKEN:true")
    suspend fun removeStoreCredit(): Response<Boolean>

    /**
     * Gift-card status and value both come back as raw String bodies from caller-built URLs, so
     * parsing is left to the caller.
     */
    @GET
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun checkGiftCardEnabled(@Url url: String): Response<String>


    @GET
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getGiftCardValue(@Url url: String): Response<String>

    @GET("returns/{returnID}")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getReturnDetails(@Path("returnID") returnID: String): Response<GetReturnDetailsResponse>

    /**
     * The bare searchCriteria key stays in the URL, and Retrofit appends each map entry as a
     * further URL-encoded query parameter; an empty map sends only searchCriteria.
     */
    @GET("returns/history?searchCriteria")
    @Headers("AUTH_TOKEN:true")
    suspend fun getMyReturn(@QueryMap map: Map<String, String>): Response<GetMyReturnResponse>

    @GET("tamara/checkout/{id}")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getTamaraCheckoutUrl(@Path("id") id: String): Response<GetTamaraCheckoutResponse>

    /**
     * Return comments use the customer's AUTH_TOKEN marker, while the order comments call below
     * uses STATIC_ADMIN_TOKEN and returns an untyped body.
     */
    @Headers("AUTH_TOKEN:true")
    @POST("returns/{returnID}/comment")
    suspend fun addReturnComment(@Path("returnID") returnID: String, @Body commentRequest: AddReturnCommentRequest): Response<BaseResponse>

    @Headers("STATIC_ADMIN_TOKEN:true")
    @POST("orders/{orderId}/comments")
    suspend fun orderComments(
        @Path("orderId") orderId: String,
        @Body orderCommentHistoryRequest: OrderCommentHistoryRequest
    ): Response<Any>
}
