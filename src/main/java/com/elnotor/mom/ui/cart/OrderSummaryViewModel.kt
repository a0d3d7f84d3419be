/*
 * Backs the order summary and checkout screens. Each public method starts one repository flow
 * through launchInBackGround in viewModelScope and routes its Resource results into a private
 * MutableLiveData, which screens observe through a read-only LiveData getter. Cart totals pick the
 * guest or account endpoint from PrefsKey.isGuestUser. Coupon changes trigger a totals refresh
 * when their flow ends. Some streams are shared, so observers of shippingMethodLiveData or
 * updateOrderStatusLiveData receive results from more than one call.
 */
package com.elnotor.mom.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.AddTransactionRequest
import com.elnotor.mom.data.model.request.CancelOrderRequest
import com.elnotor.mom.data.model.request.CreateOrder
import com.elnotor.mom.data.model.request.OrderCommentHistoryRequest
import com.elnotor.mom.data.model.request.ProcessOrderRequest
import com.elnotor.mom.data.model.request.ShippingMethodRequest
import com.elnotor.mom.data.model.response.CartResponse
import com.elnotor.mom.data.model.response.CartTotalResponse
import com.elnotor.mom.data.model.response.CreateOrderResponse
import com.elnotor.mom.data.model.response.GetTamaraCheckoutResponse
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.data.profile.ProfileRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import com.elnotor.mom.utils.mapSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.onCompletion

@HiltViewModel
class OrderSummaryViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    /**
     * Each pair below keeps the mutable holder private and exposes it only as LiveData, so only
     * this ViewModel can post values.
     */
    private val _cartLiveData = MutableLiveData<Resource<CartResponse>>()
    val cartLiveData: LiveData<Resource<CartResponse>> get() = _cartLiveData

    private val _cartTotalLiveData = MutableLiveData<Resource<CartTotalResponse>>()
    val cartTotalLiveData: LiveData<Resource<CartTotalResponse>> get() = _cartTotalLiveData

    /**
     * Written by both getPaymentMethodsForPickup and setShippingMethod. The latest value comes
     * from whichever of those flows emitted last, and the Resource carries no marker of its
     * source.
     */
    private val _shippingMethodLiveData = MutableLiveData<Resource<ShippingMethodResponse>>()
    val shippingMethodLiveData: LiveData<Resource<ShippingMethodResponse>> get() = _shippingMethodLiveData

    private val _invoiceIdLiveData = MutableLiveData<Resource<CreateOrderResponse>>()
    val invoiceIdLiveData: LiveData<Resource<CreateOrderResponse>> get() = _invoiceIdLiveData

    private val _orderCommentHistoryData = MutableLiveData<Resource<Any>>()
    val orderCommentHistoryData: LiveData<Resource<Any>> get() = _orderCommentHistoryData

    /**
     * Shared by updateOrderStatus and updateOrderStatusNew, so observers here handle both
     * processOrder and processOrderNewTabby results.
     */
    private val _updateOrderStatusLiveData = MutableLiveData<Resource<Any>>()
    val updateOrderStatusLiveData : LiveData<Resource<Any>> get() =  _updateOrderStatusLiveData

    private val _cancelOrderLiveData = MutableLiveData<Resource<Boolean>>()
    val cancelOrderLiveData : LiveData<Resource<Boolean>> get() = _cancelOrderLiveData

    private val _getGuestCartLiveData = MutableLiveData<Resource<String>>()
    val getGuestCartLiveData: LiveData<Resource<String>> get() = _getGuestCartLiveData


    private val _paymentStatusLiveData = MutableLiveData<Resource<Boolean>>()
    val paymentStatusLiveData : LiveData<Resource<Boolean>> get() = _paymentStatusLiveData

    private val _addCheckoutTransactionLiveData = MutableLiveData<Resource<Any>>()
    val addCheckoutTransactionLiveData : LiveData<Resource<Any>> get() = _addCheckoutTransactionLiveData

    private val _tamaraCheckoutResponseLiveData = MutableLiveData<Resource<GetTamaraCheckoutResponse>>()
    val tamaraCheckoutResponseLiveData : LiveData<Resource<GetTamaraCheckoutResponse>> get() = _tamaraCheckoutResponseLiveData


    /**
     * The guest check is read on each call, so a user who signs in between calls switches to the
     * account endpoint. Both branches publish to the same _cartTotalLiveData, and this is also
     * invoked after every coupon add or remove.
     */
    fun getCartTotal() {
        if (PrefsKey.isGuestUser){
            launchInBackGround(
                cartRepository.getCartTotalGuestUser(),
                viewModelScope,
                _cartTotalLiveData
            )
        }
        else {
            launchInBackGround(
                cartRepository.getCartTotal(),
                viewModelScope,
                _cartTotalLiveData
            )
        }
    }

    fun getPaymentMethodsForPickup(){
        launchInBackGround(
            cartRepository.getPaymentMethodsForPickup(),
            viewModelScope,
            _shippingMethodLiveData
        )
    }

    fun setShippingMethod(shippingMethodRequest: ShippingMethodRequest) {
        launchInBackGround(
            cartRepository.addShippingInformation(shippingMethodRequest),
            viewModelScope,
            _shippingMethodLiveData
        )
    }

    fun createOrder(createOrder: CreateOrder) {
        launchInBackGround(
            cartRepository.createOrder(createOrder),
            viewModelScope,
            _invoiceIdLiveData
        )
    }

    fun orderComments(orderId:String, orderCommentHistoryRequest: OrderCommentHistoryRequest) {
        launchInBackGround(
            cartRepository.orderComments(orderId, orderCommentHistoryRequest),
            viewModelScope,
            _orderCommentHistoryData
        )
    }

    /**
     * onCompletion fires when the coupon flow finishes normally, fails or is cancelled, so totals
     * are refetched even when the coupon is rejected. The coupon outcome goes to the shared
     * _resourceLiveData, while the new totals arrive separately on cartTotalLiveData.
     */
    fun applyCoupon(coupon: String, cartID:String) {
        launchInBackGround(
            cartRepository.addCoupons(coupon, cartID).onCompletion { getCartTotal() },
            viewModelScope,
            _resourceLiveData
        )
    }

    /**
     * Same pattern as applyCoupon: the removal result goes to _resourceLiveData, then totals
     * refresh however the flow ended.
     */
    fun removeCoupon(cartId:String) {
        launchInBackGround(
            cartRepository.removeCoupons(cartId).onCompletion { getCartTotal() },
            viewModelScope,
            _resourceLiveData
        )
    }

    fun updateOrderStatus(processOrderRequest: ProcessOrderRequest) {
        launchInBackGround(
            cartRepository.processOrder(processOrderRequest),
            viewModelScope,
            _updateOrderStatusLiveData
        )
    }

    fun updateOrderStatusNew(processOrderRequest: ProcessOrderRequest) {
        launchInBackGround(
            cartRepository.processOrderNewTabby(processOrderRequest),
            viewModelScope,
            _updateOrderStatusLiveData
        )
    }

    /**
     * Cancellation goes through profileRepository rather than the cart repository, and the Boolean
     * result is published on cancelOrderLiveData.
     */
    fun cancelOrders(entityId: String, request: CancelOrderRequest) {
        launchInBackGround(
            profileRepository.cancelOrder(entityId, request),
            viewModelScope,
            _cancelOrderLiveData
        )
    }

    fun getGuestCartId() {
        launchInBackGround(
            cartRepository.getGuestCartId().mapSuccess {
                // Trims the ends, then removes every line break and double quote before saving
                // with PrefsKey.setGuestUserCartID. For example, a quoted body "abc" with a
                // trailing newline is stored as abc. OrderConfirmViewModel applies the same
                // cleanup.
                PrefsKey.setGuestUserCartID(it.trim().toString().replace("\n", "").replace("\"", ""))
            },
            viewModelScope,
            _getGuestCartLiveData
        )
    }

    /**
     * The result arrives on paymentStatusLiveData as a Boolean Resource for the given order ID.
     */
    fun checkPaymentStatus(orderId: String){
        launchInBackGround(
            cartRepository.checkPaymentStatus(orderId),
            viewModelScope,
            _paymentStatusLiveData
        )
    }

    /**
     * Sends the transaction request and exposes the untyped result on
     * addCheckoutTransactionLiveData.
     */
    fun addCheckoutTransaction(data: AddTransactionRequest){
        launchInBackGround(
            cartRepository.addCheckoutTransaction(data),
            viewModelScope,
            _addCheckoutTransactionLiveData
        )
    }

    /**
     * Fetches the Tamara checkout response for the given ID into tamaraCheckoutResponseLiveData.
     */
    fun getTamaraCheckoutUrl(id:String) {
        launchInBackGround(
            cartRepository.getTamaraCheckoutUrl(id),
            viewModelScope,
            _tamaraCheckoutResponseLiveData
        )
    }

}
