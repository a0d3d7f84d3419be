/*
 * Backs order screens in the profile area, publishing each result as a Resource in its own
 * LiveData. It lists a user's orders, cancels an order, updates an order's status and posts order
 * comments. Listing and cancelling go through ProfileRepository, while status updates and comments
 * go through CartRepository. Each public method hands the repository call to launchInBackGround
 * with viewModelScope and the matching private MutableLiveData. This binds the work to the view
 * model and gives screens only read-only access.
 */
package com.elnotor.mom.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.CancelOrderRequest
import com.elnotor.mom.data.model.request.OrderCommentHistoryRequest
import com.elnotor.mom.data.model.request.ProcessOrderRequest
import com.elnotor.mom.data.model.response.MyOrderResponse
import com.elnotor.mom.data.profile.ProfileRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val cartRepository: CartRepository
) : BaseViewModel() {

    private val _myOrdersLiveData = MutableLiveData<Resource<MyOrderResponse>>()
    val myOrdersLiveData: LiveData<Resource<MyOrderResponse>>
        get() = _myOrdersLiveData

    private val _cancelOrderLiveData = MutableLiveData<Resource<Boolean>>()
    val cancelOrderLiveData: LiveData<Resource<Boolean>>
        get() = _cancelOrderLiveData

    /**
     * This is typed Any because nothing here reads the result of processOrder. Observers of this
     * LiveData and of orderCommentHistoryData can only check the Resource state, or must cast the
     * data themselves.
     */
    private val _updateOrderStatusLiveData = MutableLiveData<Resource<Any>>()
    val updateOrderStatusLiveData: LiveData<Resource<Any>>
        get() = _updateOrderStatusLiveData

    private val _orderCommentHistoryData = MutableLiveData<Resource<Any>>()
    val orderCommentHistoryData: LiveData<Resource<Any>>
        get() = _orderCommentHistoryData

    fun getMyOrders(userId: String) {
        profileRepository.getMyOrders(userId)
            .launchInBackGround(viewModelScope, _myOrdersLiveData)
    }

    fun cancelOrders(userId: String, request: CancelOrderRequest) {
        profileRepository.cancelOrder(userId, request)
            .launchInBackGround(viewModelScope, _cancelOrderLiveData)
    }

    fun updateOrderStatus(processOrderRequest: ProcessOrderRequest) {
        cartRepository.processOrder(processOrderRequest)
            .launchInBackGround(viewModelScope, _updateOrderStatusLiveData)
    }

    fun orderComments(
        orderId: String,
        orderCommentHistoryRequest: OrderCommentHistoryRequest
    ) {
        cartRepository.orderComments(orderId, orderCommentHistoryRequest)
            .launchInBackGround(viewModelScope, _orderCommentHistoryData)
    }
}
