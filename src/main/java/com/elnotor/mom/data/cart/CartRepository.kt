/*
 * Declares the data contract for cart and checkout: cart setup and item edits, totals, shipping
 * estimates and methods, warehouse pickup, coupons, store credit, order creation and processing,
 * OTP checks, payment status, gift cards and returns. Many operations come as a signed-in and a
 * guest variant that take the same request types. Almost every call returns a Flow of Resource
 * around its response type, so results arrive by collecting. The one exception is
 * addShippingInformationGuestUser, a suspend function that returns a raw Retrofit Response.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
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

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

interface CartRepository {
    /**
     * The payload type is Any, so callers get no typed cart data from this call.
     */
    fun createCart(): Flow<Resource<Any>>
    fun getCartTotal(): Flow<Resource<CartTotalResponse>>

    fun getCartTotalGuestUser(): Flow<Resource<CartTotalResponse>>

    fun addToCart(addToCartRequest: AddToCartRequest): Flow<Resource<CartResponse>>

    /**
     * The cart item id is a String here, while deleteCart takes an Int item id, so callers may
     * need to convert between the two forms.
     */
    fun updateToCart(
        addToCartRequest: AddToCartRequest,
        cartItemId: String
    ): Flow<Resource<CartResponse>>

    fun getCart(): Flow<Resource<CartResponse>>
    fun deleteCart(itemId: Int): Flow<Resource<CartResponse>>
    /**
     * Because this returns a Retrofit Response and not a Resource, callers must run it in a
     * coroutine and check the status and body themselves.
     */
    suspend fun addShippingInformationGuestUser(shippingMethodRequest: ShippingMethodRequest): Response<ShippingMethodResponse>
    fun addShippingInformation(shippingMethodRequest: ShippingMethodRequest): Flow<Resource<ShippingMethodResponse>>
    fun getPaymentMethodsForPickup(): Flow<Resource<ShippingMethodResponse>>
    fun getGuestCartId(): Flow<Resource<String>>
    fun getCartGuestUser(): Flow<Resource<CartTotalResponse>>
    fun getGuestWarehousePickupLocation(): Flow<Resource<WarehousePickUpLocationResponse>>
    fun getWarehousePickupLocation(): Flow<Resource<WarehousePickUpLocationResponse>>
    fun setPickupLocation(pickUpLocationRequest: PickUpLocationRequest): Flow<Resource<Boolean>>
    fun setGuestPickupLocation(guestPickUpLocationRequest: GuestPickUpLocationRequest): Flow<Resource<Boolean>>
    fun estimateShippingInformation(estimateShippingAddress: EstimateShippingAddress): Flow<Resource<EstimateShippingResponse>>

    fun guestEstimateShippingInformation(estimateShippingAddress: EstimateShippingAddress): Flow<Resource<EstimateShippingResponse>>

    /**
     * The guest variant yields a single CartItem, whereas addToCart yields a whole CartResponse,
     * so guest callers need a different result type.
     */
    fun addToCartGuestUser(addToCartRequest: AddToCartRequest): Flow<Resource<CartItem>>

    fun updateToCartGuestUser(
        addToCartRequest: AddToCartRequest,
        cartItemId: String
    ): Flow<Resource<CartItem>>

    fun deleteCartGuestUser(itemId: Int): Flow<Resource<Any>>
    fun addToCartBTS(addToCartRequest: AddToCartRequest): Flow<Resource<Any>>
    fun createOrder(createOrder: CreateOrder): Flow<Resource<CreateOrderResponse>>
    /**
     * Unlike most methods here, the coupon calls take the cart id explicitly, so the caller must
     * already hold it.
     */
    fun addCoupons(coupon: String, cartID: String): Flow<Resource<Any>>

    fun removeCoupons(cartID: String): Flow<Resource<Any>>
    fun processOrder(processOrderRequest: ProcessOrderRequest): Flow<Resource<Any>>
    /**
     * The three store-credit calls share no parameters, so they act on whatever cart the
     * implementation resolves itself.
     */
    fun getStoreCredit(): Flow<Resource<Double>>
    fun removeStoreCredit(): Flow<Resource<Boolean>>
    fun applyStoreCredit(): Flow<Resource<Boolean>>
    fun verifyOTP(data: VerifyOTPRequest): Flow<Resource<GenerateOtpResponse>>
    fun getMyReturn(): Flow<Resource<GetMyReturnResponse>>
    fun orderComments(orderId: String,orderCommentHistory:OrderCommentHistoryRequest): Flow<Resource<Any>>

    fun resendOTP(orderId: String): Flow<Resource<GenerateOtpResponse>>
    fun getReturnDetails(returnID: String): Flow<Resource<GetReturnDetailsResponse>>

    fun checkPaymentStatus(orderId: String): Flow<Resource<Boolean>>
    fun getTamaraCheckoutUrl(id: String): Flow<Resource<GetTamaraCheckoutResponse>>
    /**
     * This takes the same ProcessOrderRequest as processOrder, so both methods can be fed the same
     * request object.
     */
    fun processOrderNewTabby(processOrderRequest: ProcessOrderRequest): Flow<Resource<Any>>

    /**
     * Both gift-card results are plain Strings, so callers must interpret the enabled flag and the
     * value themselves.
     */
    fun checkGiftCardEnabled(): Flow<Resource<String>>
    fun getGiftCardValue(): Flow<Resource<String>>
    fun addCheckoutTransaction(data: AddTransactionRequest): Flow<Resource<Any>>
    fun addReturnComment(returnID: String, commentRequest: AddReturnCommentRequest): Flow<Resource<BaseResponse>>
}
