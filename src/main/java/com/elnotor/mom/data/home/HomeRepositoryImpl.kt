/*
 * Fetches home-screen content, product lists and blogs, and sends newsletter, contact and
 * shopping-consultant requests through HomeNetworkService, returning each result as a Flow of
 * Resource. Most methods share one pattern: a cold flow calls the service once and emits a success
 * Resource carrying the body and the Retrofit response, or an error Resource built around an
 * AppException holding the HTTP code. A trailing catch turns any exception thrown inside the flow
 * into Resource.error with no response. The product queries read guest status and user ID from
 * PrefsKey when the method is called, not when the flow is collected.
 */
package com.elnotor.mom.data.home

import android.app.Application

import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.getRemoteFlow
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
import com.elnotor.mom.exception.AppException

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.random.Random

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@Singleton
class HomeRepositoryImpl @Inject constructor(private val networkService: HomeNetworkService, private val context: Application) :
    HomeRepository {
    /**
     * Nothing is requested until the returned flow is collected, and each collection makes a fresh
     * request with a new random suffix.
     */
    override fun getHome(): Flow<Resource<List<HomeScreenListItem>>> {

        return flow {
            // Random query parameter avoids cached copies of the home JSON
            val randomizedUrl = "https://www.store.example/media/shop/home.json?" + Random.nextInt(100, 999999)
            val result = networkService.getHomeScreenData(randomizedUrl)
            // Retrofit treats only codes 200 to 299 as successful, and body() is passed through as
            // it is, so a success Resource may still carry null data.
            if (result.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = result.body(),
                        response = result
                    )
                )
            } else {
                // The status code alone seeds the exception, for example 404; the message and raw
                // error body travel separately in the Resource.
                val ex = AppException(result.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        result.message(),
                        null,
                        ex,
                        result,
                        result.errorBody()
                    )
                )
            }
        }.catch {
            // Only exceptions thrown upstream, such as network I/O failures inside
            // getHomeScreenData, reach here; localizedMessage can be null, in which case the
            // Resource message is null too.
            val e = AppException(it)
            emit(Resource.error(it.localizedMessage, null, e, null))
        }
    }

    override fun getHomeProducts(
        homeScreenListItem: HomeScreenListItem,
    ): Flow<Resource<ProductListRS>> {
        // The map is built eagerly at call time, so a login or logout between calling this method
        // and collecting the flow still sends the earlier user state.
        val productMap = HashMap<String, String>()
        // These bracketed keys go to getNewProducts as a query map; filter slot 6 carries the SKU
        // filter and slot 5 the customer filter.
        productMap["searchCriteria[filterGroups][product][filters][6][field]"] = "sku"
        // A null skus still sends the key, with an empty value.
        productMap["searchCriteria[filterGroups][product][filters][6][value]"] =
            homeScreenListItem.skus ?: ""

        productMap["searchCriteria[filterGroups][product][filters][5][field]"] = "customer_id"
        // Guests send an empty customer_id value rather than omitting the key.
        productMap["searchCriteria[filterGroups][product][filters][5][value]"] =
            if (PrefsKey.isGuestUser) "" else PrefsKey.getUserID()

        return flow {
            val productUrl =
                "https://www.store.example/rest/ms_ae_en/V2/category/${homeScreenListItem.rootId ?: 170}/products"
            // This uses the same service call as getNewProducts; the two methods differ only in
            // where the slot-6 field name comes from.
            val result = networkService.getNewProducts(productUrl, productMap)
            if (result.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = result.body(),
                        response = result
                    )
                )
            } else {
                // Non-2xx responses are emitted as one error item rather than thrown, so the catch
                // below does not see them.
                val ex = AppException(result.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        result.message(),
                        null,
                        ex,
                        result,
                        result.errorBody()
                    )
                )
            }
        }.catch {
            val e = AppException(it)
            emit(Resource.error(it.localizedMessage, null, e, null))
        }
    }

    override fun getNewProducts(items: HomeScreenItem): Flow<Resource<ProductListRS>> {
        val productMap = HashMap<String, String>()
        // The slot-6 field name is taken from items.type instead of being fixed to "sku", so the
        // caller decides which attribute the skus value filters on.
        productMap["searchCriteria[filterGroups][product][filters][6][field]"] = items.type
        productMap["searchCriteria[filterGroups][product][filters][6][value]"] = items.skus ?: ""

        productMap["searchCriteria[filterGroups][product][filters][5][field]"] = "customer_id"
        // Same guest rule as getHomeProducts: an empty value for guests, otherwise the stored user
        // ID read now.
        productMap["searchCriteria[filterGroups][product][filters][5][value]"] =
            if (PrefsKey.isGuestUser) "" else PrefsKey.getUserID()

        return flow {
            val productUrl =
                "https://www.store.example/rest/ms_ae_en/V2/category/${items.rootId ?: 170}/products"
            val result = networkService.getNewProducts(productUrl, productMap)
            if (result.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = result.body(),
                        response = result
                    )
                )
            } else {
                val ex = AppException(result.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        result.message(),
                        null,
                        ex,
                        result,
                        result.errorBody()
                    )
                )
            }
        }.catch {
            val e = AppException(it)
            emit(Resource.error(it.localizedMessage, null, e, null))
        }
    }

    override fun postShoppingConsultant(shoppingConsultantRequest: ShoppingConsultantRequest): Flow<Resource<ShoppingConsultantResponse>> {
        // Wrapping is handed to getRemoteFlow instead of the inline success/error/catch pattern
        // used by the other methods.
        return getRemoteFlow {
            networkService.postShoppingConsultant(shoppingConsultantRequest)
        }
    }

    override fun getBlogs(): Flow<Resource<BlogResponse>> {
        return flow {
            // Takes no parameters and uses no cache-busting suffix, unlike getHome and
            // getRamadanHome.
            val result = networkService.getBlogs()
            if (result.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = result.body(),
                        response = result
                    )
                )
            } else {
                // As in the other methods, the error Resource carries no data, only the message,
                // the exception, the response and its error body.
                val ex = AppException(result.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        result.message(),
                        null,
                        ex,
                        result,
                        result.errorBody()
                    )
                )
            }
        }.catch {
            val e = AppException(it)
            emit(Resource.error(it.localizedMessage, null, e, null))
        }
    }

    override fun subscribeForNewsletter(newsletterSubscriptionRequest: NewsletterSubscriptionRequest): Flow<Resource<NewsletterSubscriptionResponse>> {
        return flow {
            // The request object is passed as it is; any validation happens before this call or in
            // the service.
            val result = networkService.postNewsletterSubscription(newsletterSubscriptionRequest)
            if (result.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = result.body(),
                        response = result
                    )
                )
            } else {
                // A rejected subscription with a non-2xx status surfaces here as an error
                // Resource.
                val ex = AppException(result.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        result.message(),
                        null,
                        ex,
                        result,
                        result.errorBody()
                    )
                )
            }
        }.catch {
            val e = AppException(it)
            emit(Resource.error(it.localizedMessage, null, e, null))
        }
    }

    override fun contactUs(contactUsRequest: ContactUsRequest): Flow<Resource<ContactUsResponse>> {
        return flow {
            // The contact request is sent once per collection, so collecting the flow twice
            // submits it twice.
            val result = networkService.postContactUs(contactUsRequest)
            if (result.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = result.body(),
                        response = result
                    )
                )
            } else {
                val ex = AppException(result.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        result.message(),
                        null,
                        ex,
                        result,
                        result.errorBody()
                    )
                )
            }
        }.catch {
            // Exceptions raised by downstream collectors are not caught here, because catch only
            // handles failures in the flow above it.
            val e = AppException(it)
            emit(Resource.error(it.localizedMessage, null, e, null))
        }
    }

    override fun getRamadanHome(fileName: String): Flow<Resource<List<RamadanHomeListItem>>> {

        return flow {
            // fileName is appended to the media path without encoding, so "x.json" becomes
            // ".../media/x.json?52731" with a fresh random suffix on each collection.
            val randomizedUrl =
                "https://www.store.example/media/" + fileName + "?" + Random.nextInt(100, 999999)
            val result = networkService.getRamadanHome(randomizedUrl)
            if (result.isSuccessful) {
                emit(
                    Resource.successWithRetrofitResponse(
                        data = result.body(),
                        response = result
                    )
                )
            } else {
                // The HTTP code goes into the exception, and the whole Retrofit response is kept
                // so callers can inspect headers or the error body.
                val ex = AppException(result.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        result.message(),
                        null,
                        ex,
                        result,
                        result.errorBody()
                    )
                )
            }
        }.catch {
            // A parse or network failure ends the flow after this single error item.
            val e = AppException(it)
            emit(Resource.error(it.localizedMessage, null, e, null))
        }
    }

}
