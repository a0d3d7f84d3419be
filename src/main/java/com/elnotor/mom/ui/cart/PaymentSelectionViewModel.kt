/*
 * Exposes cart payment, store-credit and return operations to the UI as LiveData of Resource
 * values. Each public method calls one CartRepository method and passes its return value,
 * viewModelScope and the matching private MutableLiveData to launchInBackGround. Screens observe
 * the read-only LiveData getters, while only this class holds the mutable fields. The repository
 * call is evaluated when the public method runs, before launchInBackGround receives it. There is
 * no required call order, because each method is independent and writes into its own field, apart
 * from the two shipping calls that share one.
 */
package com.elnotor.mom.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.AddReturnCommentRequest
import com.elnotor.mom.data.model.request.ShippingMethodRequest
import com.elnotor.mom.data.model.response.BaseResponse
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.data.model.response.return_items.GetMyReturnResponse
import com.elnotor.mom.data.model.response.return_items.GetReturnDetailsResponse
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentSelectionViewModel @Inject constructor(
    private val cartRepository: CartRepository
) : BaseViewModel() {
    /**
     * Written by both getPaymentMethodsForPickup and setShippingMethod, so an observer of
     * shippingMethodLiveData receives results from either call and cannot tell from the stream
     * alone which one produced a value.
     */
    private val _shippingMethodLiveData =
        MutableLiveData<Resource<ShippingMethodResponse>>()
    /**
     * The getter returns the same MutableLiveData upcast to LiveData, so observers can read the
     * value but cannot post to it.
     */
    val shippingMethodLiveData: LiveData<Resource<ShippingMethodResponse>> get() = _shippingMethodLiveData
    /**
     * Holds the store-credit amount as a Double wrapped in Resource, filled by getStoreCredit.
     */
    private val _getStoreCreditLiveData =
        MutableLiveData<Resource<Double>>()
    val getStoreCreditLiveData: LiveData<Resource<Double>> get() = _getStoreCreditLiveData

    private val _getMyReturnLiveData =
        MutableLiveData<Resource<GetMyReturnResponse>>()
    val getMyReturnLiveData: LiveData<Resource<GetMyReturnResponse>> get() = _getMyReturnLiveData
    /**
     * Each getReturnDetails call posts into this one field, so a later call for another returnID
     * replaces what observers see.
     */
    private val _getReturnDetailsLiveData =
        MutableLiveData<Resource<GetReturnDetailsResponse>>()
    val getReturnDetailsLiveData: LiveData<Resource<GetReturnDetailsResponse>> get() = _getReturnDetailsLiveData
    private val _addReturnCommentLiveData =
        MutableLiveData<Resource<BaseResponse>>()
    val addReturnCommentLiveData: LiveData<Resource<BaseResponse>> get() = _addReturnCommentLiveData

    /**
     * Carries the Boolean outcome of applying store credit, kept apart from the removal result
     * below.
     */
    private val _applyStoreCreditLiveData= MutableLiveData<Resource<Boolean>>()
    val applyStoreCreditLiveData: LiveData<Resource<Boolean>> get() = _applyStoreCreditLiveData

    private val _removeStoreCreditLiveData= MutableLiveData<Resource<Boolean>>()
    val removeStoreCreditLiveData: LiveData<Resource<Boolean>> get() = _removeStoreCreditLiveData


    private val _setPaymentLiveData =
        MutableLiveData<Resource<String>>()
    val setPaymentLiveData: LiveData<Resource<String>> get() = _setPaymentLiveData

    fun getPaymentMethodsForPickup() {
        // The result is typed as ShippingMethodResponse and goes into the shared shipping field
        // rather than a field of its own.
        launchInBackGround(cartRepository.getPaymentMethodsForPickup(), viewModelScope,_shippingMethodLiveData)
    }

    fun setShippingMethod(shippingMethodRequest: ShippingMethodRequest) {
        launchInBackGround(
            cartRepository.addShippingInformation(shippingMethodRequest),
            viewModelScope,
            _shippingMethodLiveData
        )
    }

    fun getStoreCredit() {
        launchInBackGround(cartRepository.getStoreCredit(), viewModelScope,_getStoreCreditLiveData)
    }

    fun getMyReturn() {
        launchInBackGround(cartRepository.getMyReturn(), viewModelScope,_getMyReturnLiveData)
    }

    /**
     * returnID is forwarded unchanged, and this method does not check whether it is empty.
     */
    fun getReturnDetails(returnID: String) {
        launchInBackGround(
            cartRepository.getReturnDetails(returnID),
            viewModelScope,
            _getReturnDetailsLiveData
        )
    }

    /**
     * Both the returnID and the comment body go straight to the repository, and the BaseResponse
     * result lands in _addReturnCommentLiveData.
     */
    fun addReturnComment(returnID: String, commentRequest: AddReturnCommentRequest) {
        launchInBackGround(
            cartRepository.addReturnComment(returnID, commentRequest),
            viewModelScope,
            _addReturnCommentLiveData
        )
    }

    /**
     * Calls applyStoreCredit on the repository, and the result lands in _applyStoreCreditLiveData.
     */
    fun getApplyStoreCredit() {
        launchInBackGround(cartRepository.applyStoreCredit(), viewModelScope,_applyStoreCreditLiveData)
    }

    fun removeStoreCredit() {
        // The removal result stays separate from the apply result, so observers of one do not fire
        // for the other.
        launchInBackGround(cartRepository.removeStoreCredit(), viewModelScope,_removeStoreCreditLiveData)
    }
}
