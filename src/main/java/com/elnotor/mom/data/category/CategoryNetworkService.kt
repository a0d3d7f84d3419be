/*
 * Retrofit interface for fetching the menu category list; each call names its full URL and returns
 * the raw HTTP response.
 */
package com.elnotor.mom.data.category

import com.elnotor.mom.data.model.response.MenuCategoryListRS

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface CategoryNetworkService {
    @Headers("STATIC_ADMIN_TOKEN:true")
    @GET
    suspend fun getMenuCategories(@Url url: String): Response<MenuCategoryListRS>
}
