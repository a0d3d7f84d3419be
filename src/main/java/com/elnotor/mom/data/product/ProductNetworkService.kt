/*
 * Declares the Retrofit endpoints for product lists, search, product details, related items and
 * the wishlist. Each call is a suspend function returning Retrofit's Response, so an HTTP error
 * status comes back as an unsuccessful Response instead of an exception. Methods taking @Url use
 * the caller's address, resolved against the base URL when relative.
 */
package com.elnotor.mom.data.product

import com.ralletro.app.ui.search_new.model.NewSearchBodyModel
import com.ralletro.app.ui.search_new.model.SearchResponseModel
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.model.response.RelatedItemResponse
import com.elnotor.mom.data.model.response.SearchPopularRecentRS
import com.elnotor.mom.data.model.response.TopResultResponse
import com.elnotor.mom.ui.product.product_list_new.ProductFilterResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import unnamed.PopularResponseModel

interface ProductNetworkService {

    /**
     * Popular data and its keyword suggestions come from caller-built URLs and, unlike most read
     * calls here, carry no marker header.
     */
    @GET
    suspend fun getPopular(
        @Url url: String,
    ): Response<PopularResponseModel>

    @GET
    suspend fun getPopularSuggestion(
        @Url url: String,
    ): Response<PopularResponseModel>

    /**
     * The fixed path carries a bare searchCriteria key with no value, and no query parameters are
     * added at call time.
     */
    @GET("search/click?searchCriteria")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getPopularSearch(
    ): Response<SearchPopularRecentRS>

    /**
     * Each map entry becomes one query parameter appended to the caller's URL; this call and the
     * next three share that shape.
     */
    @GET
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getCategoryProducts(
        @Url url: String,
        @QueryMap query: Map<String, String>,
    ): Response<ProductListRS>

    @GET
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getTopResults(
        @Url url: String,
        @QueryMap query: Map<String, String>,
    ): Response<RelatedItemResponse>

    @GET
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getCategoryProductsFilter(
        @Url url: String,
        @QueryMap query: Map<String, String>,
    ): Response<ProductListRS>

    @GET
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getQuickSearchProduct(
        @Url url: String,
        @QueryMap query: Map<String, String>,
    ): Response<ProductListRS>

    /**
     * Unlike the other search calls, this one expects a JSON array, parsed into a list of
     * TopResultResponse.
     */
    @GET("search/related_categories?searchCriteria")
    suspend fun getTopCategoryAndBrand(
        @Query("q") key: String,
    ): Response<List<TopResultResponse>>

    @GET("products/detail/{sku}")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getProductDetails(
        @Path("sku") sku: String,
        @QueryMap query: Map<String, String>
    ): Response<ProductItem>

    /**
     * Wishlist calls put the product id in the path; removal parses its body loosely as Any.
     */
    @Headers("AUTH_TOKEN:true")
    @POST("wishlist/product/{product_id}")
    suspend fun addToWishList(
        @Path("product_id") product_id: String
    ): Response<Boolean>

    @Headers("AUTH_TOKEN:true")
    @DELETE("wishlist/product/{product_id}")
    suspend fun removeFromWishList(
        @Path("product_id") product_id: String
    ): Response<Any>

    @Headers("AUTH_TOKEN:true")
    @GET("wishlist/products")
    suspend fun getUserWishList(
        @QueryMap query: Map<String, String>
    ): Response<ProductListRS>

    /**
     * Callers that omit searchCriteria send the literal "[]" through the Kotlin default argument.
     */
    @GET("products/{sku}/link")
    @Headers("STATIC_ADMIN_TOKEN:true")
    suspend fun getRelatedProducts(
        @Path("sku") sku: String,
        @Query("customer_id") customerId: String,
        @Query("searchCriteria") searchCriteria: String = "[]"
    ): Response<RelatedItemResponse>

    /**
     * Both POST calls send a NewSearchBodyModel as the request body to a caller-given URL and
     * differ only in how the reply is parsed.
     */
    @POST
    suspend fun getProductFilterList(
        @Url url: String, @Body body: NewSearchBodyModel
    ): Response<ProductFilterResponseModel>

    @POST
    suspend fun newSearchProductAPI(
        @Url url: String, @Body body: NewSearchBodyModel
    ): Response<SearchResponseModel>

}
