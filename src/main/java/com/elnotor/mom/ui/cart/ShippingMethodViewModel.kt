/*
 * Drives shipping and store-pickup selection for the cart by setting a shipping method, loading
 * warehouse pickup locations and saving the chosen pickup location. Each operation hands a
 * repository call to launchInBackGround with viewModelScope and its own MutableLiveData. For the
 * two pickup operations, both the guest and the signed-in branch post into the same field, so a
 * screen observes one stream whichever branch ran.
 */
package com.elnotor.mom.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.GuestPickUpLocationRequest
import com.elnotor.mom.data.model.request.PickUpLocationRequest
import com.elnotor.mom.data.model.request.ShippingMethodRequest
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.data.model.response.WarehousePickUpLocationResponse
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Guest and signed-in users reach different repository calls. PrefsKey.isGuestUser is read on
 * every call, so a sign-in between calls switches the endpoint.
 */
@HiltViewModel
class ShippingMethodViewModel @Inject constructor(
    private val cartRepository: CartRepository
) : BaseViewModel() {
    /**
     * Written only by setShippingMethod in this class.
     */
    private val _shippingMethodLiveData = MutableLiveData<Resource<ShippingMethodResponse>>()
    val shippingMethodLiveData: LiveData<Resource<ShippingMethodResponse>> get() = _shippingMethodLiveData
    /**
     * Shared by the guest and signed-in branches of getWarehousePickUpLocation, so the response
     * type is the same for both.
     */
    private val _warehousePickupLocationLiveData = MutableLiveData<Resource<WarehousePickUpLocationResponse>>()
    val warehousePickupLocationLiveData: LiveData<Resource<WarehousePickUpLocationResponse>> get() = _warehousePickupLocationLiveData

    /**
     * Receives the Boolean result of either setGuestPickupLocation or setPickupLocation.
     */
    private val _setPickupLocationLiveData = MutableLiveData<Resource<Boolean>>()
    val setPickupLocationLiveData: LiveData<Resource<Boolean>> get() = _setPickupLocationLiveData

    /**
     * Unlike the pickup methods, this has no guest branch, and every user goes through
     * addShippingInformation.
     */
    fun setShippingMethod(shippingMethodRequest: ShippingMethodRequest) {
        launchInBackGround(
            cartRepository.addShippingInformation(shippingMethodRequest), viewModelScope,
            _shippingMethodLiveData
        )
    }

    fun getWarehousePickUpLocation() {
        if (PrefsKey.isGuestUser) {
            launchInBackGround(
                cartRepository.getGuestWarehousePickupLocation(), viewModelScope,
                _warehousePickupLocationLiveData
            )
        } else {
            launchInBackGround(
                cartRepository.getWarehousePickupLocation(), viewModelScope,
                _warehousePickupLocationLiveData
            )
        }
    }


    fun setPickUpLocation(pickUpLocationRequest: PickUpLocationRequest) {
        // Guest requests must carry the cart number, read from PrefsKey.getGuestUserCartID() at call
        // time. Store, date and time are copied unchanged from the signed-in request.
        if (PrefsKey.isGuestUser) {
            // The GuestPickUpLocationRequest, including the cart number, is built before
            // launchInBackGround is called, so it uses the cart ID stored at that moment.
            launchInBackGround(
                cartRepository.setGuestPickupLocation(
                    GuestPickUpLocationRequest(
                        store = pickUpLocationRequest.store,
                        date = pickUpLocationRequest.date,
                        time = pickUpLocationRequest.time,
                        cartId = PrefsKey.getGuestUserCartID()
                    )
                ), viewModelScope, _setPickupLocationLiveData
            )

        } else {
            // The signed-in request is passed as received, with no cart number added.
            launchInBackGround(
                cartRepository.setPickupLocation(pickUpLocationRequest), viewModelScope,
                _setPickupLocationLiveData
            )
        }
    }
}
