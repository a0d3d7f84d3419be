/*
 * Declares the two Retrofit calls the store repository chains: the store config under the base
 * URL, and the static page JSON fetched from a full URL.
 */
package com.elnotor.mom.data.store

import com.elnotor.mom.data.model.response.StaticPageResponse
import com.elnotor.mom.data.model.response.StoreConfigRS
import kotlin.random.Random
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface StoreNetworkService {

    /**
     * This relative path is resolved against whichever Retrofit instance creates this service.
     */
    @GET("store/storeConfigs")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getStoreConfig(): Response<StoreConfigRS>

    // The random query parameter keeps caches from serving an old copy
    @GET
    suspend fun getStaticPageData(
        @Url url: String = "https://www.shop.example/media/static_page.json?${Random.nextInt(100, 999999)}"
    ): Response<StaticPageResponse>
}
