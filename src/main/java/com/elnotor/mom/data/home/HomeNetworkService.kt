/*
 * Retrofit endpoints for the home area: the home and Ramadan layout lists, product lists and
 * blogs, plus posts for the shopping consultant, contact form and newsletter. Each call is suspend
 * and returns a Response, so HTTP error codes come back as an unsuccessful Response rather than an
 * exception, and callers must check it before reading the body.
 */
package com.elnotor.mom.data.home

import com.elnotor.mom.data.model.request.ContactUsRequest
import com.elnotor.mom.data.model.request.NewsletterSubscriptionRequest
import com.elnotor.mom.data.model.request.ShoppingConsultantRequest
import com.elnotor.mom.data.model.response.BlogResponse
import com.elnotor.mom.data.model.response.ContactUsResponse
import com.elnotor.mom.data.model.response.HomeScreenListItem
import com.elnotor.mom.data.model.response.NewsletterSubscriptionResponse
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.model.response.RamadanHomeListItem
import com.elnotor.mom.data.model.response.ShoppingConsultantResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HomeNetworkService {

    @GET
    suspend fun getHomeScreenData(
        @Url url: String = "https://www.retailer.example/media/v2/home.json?"
    ): Response<List<HomeScreenListItem>>

    @GET
    suspend fun getRamadanHome(@Url url: String): Response<List<RamadanHomeListItem>>

    /**
     * The header goes out as STATIC_ADMIN_TOKEN with the value true, and each map entry is
     * appended to the given URL as a query parameter.
     */
    @GET
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getNewProducts(
        @Url url: String,
        @QueryMap queryParams: Map<String, String>,
    ): Response<ProductListRS>

    @POST("shopping/consultant")
    suspend fun postShoppingConsultant(
        @Body body: ShoppingConsultantRequest,
    ): Response<ShoppingConsultantResponse>

    @POST("contactus")
    suspend fun postContactUs(
        @Body body: ContactUsRequest,
    ): Response<ContactUsResponse>

    /**
     * This relative path resolves against the Retrofit base URL, and searchCriteria is sent as a
     * query key with no value.
     */
    @GET("blog?searchCriteria")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getBlogs(
    ): Response<BlogResponse>

    @POST("newsletter/subscribe")
    suspend fun postNewsletterSubscription(
        @Body body: NewsletterSubscriptionRequest,
    ): Response<NewsletterSubscriptionResponse>

}
