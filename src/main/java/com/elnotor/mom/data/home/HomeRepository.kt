/*
 * Defines the contract the home feature uses instead of HomeNetworkService directly, and
 * HomeSources binds it to HomeRepositoryImpl as a singleton. Every operation returns a Flow of
 * Resource wrapping the matching response type, so callers get results by collecting rather than
 * by a direct return.
 */
package com.elnotor.mom.data.home

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.ContactUsRequest
import com.elnotor.mom.data.model.request.NewsletterSubscriptionRequest
import com.elnotor.mom.data.model.request.ShoppingConsultantRequest
import com.elnotor.mom.data.model.response.BlogResponse
import com.elnotor.mom.data.model.response.ContactUsResponse
import com.elnotor.mom.data.model.response.HomeScreenItem
import com.elnotor.mom.data.model.response.HomeScreenListItem
import com.elnotor.mom.data.model.response.NewsletterSubscriptionResponse
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.model.response.RamadanHomeListItem
import com.elnotor.mom.data.model.response.ShoppingConsultantResponse
import kotlinx.coroutines.flow.Flow

interface HomeRepository {

    fun getHome(): Flow<Resource<List<HomeScreenListItem>>>
    /**
     * Both product calls yield ProductListRS but take different inputs: a HomeScreenListItem here
     * and a HomeScreenItem in getNewProducts.
     */
    fun getHomeProducts(homeScreenListItem: HomeScreenListItem): Flow<Resource<ProductListRS>>
    /**
     * Callers pass only a file name, whereas the service's getRamadanHome takes a full URL.
     */
    fun getRamadanHome(fileName: String): Flow<Resource<List<RamadanHomeListItem>>>
    fun getNewProducts(items: HomeScreenItem): Flow<Resource<ProductListRS>>
    fun postShoppingConsultant(shoppingConsultantRequest: ShoppingConsultantRequest): Flow<Resource<ShoppingConsultantResponse>>
    fun contactUs(contactUsRequest: ContactUsRequest): Flow<Resource<ContactUsResponse>>
    fun getBlogs(): Flow<Resource<BlogResponse>>
    fun subscribeForNewsletter(newsletterSubscriptionRequest: NewsletterSubscriptionRequest): Flow<Resource<NewsletterSubscriptionResponse>>

}
