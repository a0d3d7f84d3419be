/*
 * Runs two separate repository calls for an order's returns. Each call writes into its own private
 * MutableLiveData, and screens observe it through a read-only LiveData property. getReturnItemList
 * loads an order's items, and createReturn submits a CreateReturnRequest. Both pass the repository
 * result, viewModelScope and the matching mutable holder to launchInBackGround, so the Resource
 * outcome shows up in the paired public property.
 */
package com.elnotor.mom.ui.profile.return_items.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.CreateReturnRequest
import com.elnotor.mom.data.model.response.BaseResponse
import com.elnotor.mom.data.model.response.return_items.GetReturnItemsResponse
import com.elnotor.mom.data.profile.ProfileRepository
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreateReturnViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val cartRepository: CartRepository
) :
    BaseViewModel() {
    private val _returnsItemsLiveData = MutableLiveData<Resource<GetReturnItemsResponse>>()
    val returnsItemsLiveData: LiveData<Resource<GetReturnItemsResponse>> = _returnsItemsLiveData
    /**
     * Results for every order id go into the same LiveData, which holds only one value at a time.
     */
    fun getReturnItemList(orderId: String) {
        profileRepository.getReturnsItemInfo(orderId).launchInBackGround(
            viewModelScope,
            _returnsItemsLiveData
        )
    }


    private val _createReturnLiveData: MutableLiveData<Resource<BaseResponse>> = MutableLiveData()
    val createReturnLiveData: LiveData<Resource<BaseResponse>> = _createReturnLiveData


    fun createReturn(orderId: String, request: CreateReturnRequest) {
        profileRepository.createReturnInfo(orderId, request).launchInBackGround(
            viewModelScope,
            _createReturnLiveData
        )
    }

}
