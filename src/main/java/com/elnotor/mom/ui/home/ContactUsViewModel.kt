/*
 * Submits the contact-us form: contactUs passes the repository's result for the request to
 * launchInBackGround with viewModelScope, and the outcome reaches observers of contactUsLiveData
 * as a Resource.
 */
package com.elnotor.mom.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.home.HomeRepository
import com.elnotor.mom.data.model.request.ContactUsRequest
import com.elnotor.mom.data.model.response.ContactUsResponse
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ContactUsViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val cartRepository: CartRepository) : BaseViewModel() {

    private val _contactUsLiveData = MutableLiveData<Resource<ContactUsResponse>>()
    val contactUsLiveData: LiveData<Resource<ContactUsResponse>> = _contactUsLiveData

    /**
     * Every call writes to the same holder, so after repeated submissions observers are left with
     * the last result delivered.
     */
    fun contactUs(contactUsRequest: ContactUsRequest) {
        homeRepository.contactUs(contactUsRequest).launchInBackGround(
            viewModelScope,
            _contactUsLiveData
        )
    }
}
