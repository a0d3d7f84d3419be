/*
 * Feeds the address, account and shipping-estimate screens from two repositories. Address,
 * country, area, password and account calls go to AddressRepository, and shipping estimates go to
 * CartRepository. Each method hands a repository flow to launchInBackGround with viewModelScope
 * and one private MutableLiveData, and the screen observes the matching read-only LiveData. No
 * method uses another's result, so they can be called in any order.
 */
package com.elnotor.mom.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.address.AddressRepository
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.AddAddressRequest
import com.elnotor.mom.data.model.request.ChangePasswordRequest
import com.elnotor.mom.data.model.request.EstimateShippingAddress
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.data.model.response.AreaOfCityResponse
import com.elnotor.mom.data.model.response.CountryResponses
import com.elnotor.mom.data.model.response.EstimateShippingResponse
import com.elnotor.mom.data.model.response.ShippingMethodResponse
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditAddressViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val addressRepository: AddressRepository
) : BaseViewModel() {
    /**
     * Both addAddress and getAllAddress write here, so an observer cannot tell which call produced
     * a value; the LiveData keeps whichever one arrives last.
     */
    private val _addressLiveData = MutableLiveData<Resource<AddressResponse>>()
    val addressLiveData: LiveData<Resource<AddressResponse>> = _addressLiveData

    private val _countryLiveData = MutableLiveData<Resource<CountryResponses>>()
    val countryLiveData: LiveData<Resource<CountryResponses>> = _countryLiveData

    private val _areaLiveData = MutableLiveData<Resource<AreaOfCityResponse>>()
    val areaLiveData: LiveData<Resource<AreaOfCityResponse>> = _areaLiveData

    private val _changePasswordLiveData = MutableLiveData<Resource<Any>>()
    val changePasswordLiveData: LiveData<Resource<Any>> = _changePasswordLiveData

    private val _deleteAccountLiveData = MutableLiveData<Resource<Any>>()
    val deleteAccountLiveData: LiveData<Resource<Any>> = _deleteAccountLiveData

    private val _resourceEstimateShippingLiveData =
        MutableLiveData<Resource<EstimateShippingResponse>>()
    val estimateShippingLiveData: LiveData<Resource<EstimateShippingResponse>> =
        _resourceEstimateShippingLiveData

    private val _shippingMethodResponseLiveData =
        MutableLiveData<Resource<ShippingMethodResponse>>()
    val shippingMethodResponseLiveData: LiveData<Resource<ShippingMethodResponse>> =
        _shippingMethodResponseLiveData

    fun addAddress(request: AddAddressRequest) {
        addressRepository.addAddress(request).launchInBackGround(viewModelScope, _addressLiveData)
    }

    fun getCountry() {
        addressRepository.getCountry().launchInBackGround(viewModelScope, _countryLiveData)
    }

    /**
     * region_id is passed through unchanged, and each result replaces the previous area list in
     * _areaLiveData.
     */
    fun getAreaOfCity(region_id: String) {
        addressRepository.getAreaOfCity(region_id).launchInBackGround(viewModelScope, _areaLiveData)
    }

    fun getAllAddress() {
        addressRepository.getAllAddress().launchInBackGround(viewModelScope, _addressLiveData)
    }

    fun changePassword(request: ChangePasswordRequest) {
        addressRepository.changePassword(request).launchInBackGround(
            viewModelScope,
            _changePasswordLiveData
        )
    }

    /**
     * The password goes straight to the repository with no checking here, and the outcome arrives
     * as Resource<Any> in _deleteAccountLiveData.
     */
    fun deleteAccount(password: String) {
        addressRepository.deleteAccount(password).launchInBackGround(
            viewModelScope,
            _deleteAccountLiveData
        )
    }

    /**
     * The previous estimate in the LiveData is replaced with Resource.consumed() before the new
     * request starts. postValue hands the value to the main thread, so it may land after this
     * method returns.
     */
    fun getEstimateDelivery(estimateShippingAddress: EstimateShippingAddress) {
        _resourceEstimateShippingLiveData.postValue(Resource.consumed())
        cartRepository.estimateShippingInformation(estimateShippingAddress).launchInBackGround(
            viewModelScope,
            _resourceEstimateShippingLiveData
        )
    }

    /**
     * This is the same reset-then-fetch sequence as getEstimateDelivery, but it calls the guest
     * estimate. Nothing in this class reads PrefsKey.isGuestUser, so the caller chooses which of
     * the two methods fits the user. Both methods write to the same LiveData.
     */
    fun getGuestEstimateDelivery(estimateShippingAddress: EstimateShippingAddress) {
        _resourceEstimateShippingLiveData.postValue(Resource.consumed())
        cartRepository.guestEstimateShippingInformation(estimateShippingAddress).launchInBackGround(
            viewModelScope,
            _resourceEstimateShippingLiveData
        )
    }
}
