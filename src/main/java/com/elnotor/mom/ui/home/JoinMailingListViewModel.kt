/*
 * Holds the newsletter subscription result for the join-mailing-list screen.
 * subscribeForNewsletter takes the HomeRepository call for the request and hands it viewModelScope
 * and the private mutable LiveData through launchInBackGround. The fragment observes the read-only
 * view of that LiveData.
 */
package com.elnotor.mom.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.home.HomeRepository
import com.elnotor.mom.data.model.request.NewsletterSubscriptionRequest
import com.elnotor.mom.data.model.response.NewsletterSubscriptionResponse
import com.elnotor.mom.ui.core.BaseViewModel
import com.elnotor.mom.utils.launchInBackGround
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class JoinMailingListViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val cartRepository: CartRepository
) : BaseViewModel() {
    /**
     * Only this class writes it; callers get the LiveData view below.
     */
    private val _newsletterSubscriptionLiveData =
        MutableLiveData<Resource<NewsletterSubscriptionResponse>>()
    val newsletterSubscriptionLiveData: LiveData<Resource<NewsletterSubscriptionResponse>> =
        _newsletterSubscriptionLiveData

    /**
     * Each call starts a new launch. viewModelScope cancels it when the view model is cleared.
     */
    fun subscribeForNewsletter(newsletterSubscriptionRequest: NewsletterSubscriptionRequest) {
        homeRepository.subscribeForNewsletter(newsletterSubscriptionRequest).launchInBackGround(
            viewModelScope,
            _newsletterSubscriptionLiveData
        )
    }


}
