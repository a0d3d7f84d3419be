/*
 * Serves three actions on one order, each published as a Resource in its own LiveData: loading its
 * details, cancelling it and reordering it. Each public method takes a ProfileRepository call and
 * passes it to launchInBackGround together with viewModelScope and the matching private
 * MutableLiveData. This ties the work to the view model's lifetime. Screens get only the read-only
 * getters, so they can observe results but not post them.
 */
package com.elnotor.mom.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.CancelOrderRequest
import com.elnotor.mom.data.model.response.MyOrders
import com.elnotor.mom.data.model.response.ReorderResponse
import com.elnotor.mom.data.profile.ProfileRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val cartRepository: CartRepository
) : BaseViewModel() {

    private val _orderDetailsLiveData = MutableLiveData<Resource<MyOrders>>()
    val orderDetailsLiveData: LiveData<Resource<MyOrders>>
        get() = _orderDetailsLiveData

    /**
     * Resource<Boolean> carries the outcome of cancelOrders. Observers read it through
     * cancelOrderLiveData.
     */
    private val _cancelOrderLiveData = MutableLiveData<Resource<Boolean>>()
    val cancelOrderLiveData: LiveData<Resource<Boolean>>
        get() = _cancelOrderLiveData

    private val _reorderLiveData = MutableLiveData<Resource<ReorderResponse>>()
    val reorderLiveData: LiveData<Resource<ReorderResponse>>
        get() = _reorderLiveData

    /**
     * Every call targets the same _orderDetailsLiveData, whatever the orderId, so one observer
     * serves all detail requests.
     */
    fun getOrderDetails(orderId: String) {
        profileRepository.getOrderDetails(orderId)
            .launchInBackGround(viewModelScope, _orderDetailsLiveData)
    }

    fun cancelOrders(entityId: String, request: CancelOrderRequest) {
        profileRepository.cancelOrder(entityId, request)
            .launchInBackGround(viewModelScope, _cancelOrderLiveData)
    }

    fun reorder(orderId: String) {
        profileRepository.reorder(orderId)
            .launchInBackGround(viewModelScope, _reorderLiveData)
    }
}
