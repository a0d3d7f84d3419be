/*
 * Wraps a network service of product, search, category and wish-list calls, and exposes each one
 * as a cold Flow that emits a single Resource per collection. Most methods build a map of
 * searchCriteria query keys, run the call inside flow { }, and emit a success Resource with the
 * body and raw response, or an error Resource carrying an AppException built from the HTTP status
 * code. Exceptions thrown inside the flow block are turned into error Resources by catch. The
 * newer search, filter and popular calls hand that wrapping to getRemoteFlow. The helper map
 * builders share the same key scheme, and signed-in users get an extra customer_id filter read
 * from Prefs.
 */
package com.elnotor.mom.data.product

import android.net.Uri
import android.util.Log

import com.ralletro.app.ui.search_new.model.NewSearchBodyModel
import com.ralletro.app.ui.search_new.model.SearchResponseModel
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.getRemoteFlow
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.model.response.RelatedItemResponse
import com.elnotor.mom.data.model.response.SearchPopularRecentRS
import com.elnotor.mom.data.model.response.TopResultResponse
import com.elnotor.mom.exception.AppException
import com.elnotor.mom.ui.product.product_list_new.ProductFilterResponseModel
import com.pixplicity.easyprefs.library.Prefs

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import unnamed.PopularResponseModel

/**
 * One instance per injection graph; it holds no state of its own besides the injected service, so
 * concurrent collectors share nothing but Prefs.
 */
@Singleton
class ProductRepositoryImpl @Inject constructor(
    private val networkService: ProductNetworkService,
) : ProductRepository {

    /**
     * Adds a customer_id filter at index 5 of the product filter group; a guest sends an empty
     * value, and a signed-in user sends the stored user id, or "1" if none is stored. The request
     * runs again on every collection.
     */
    override fun getProductById(sku: String): Flow<Resource<ProductItem>> {
        return flow {
            val defaultMap = HashMap<String, String>()
            defaultMap["searchCriteria[filterGroups][product][filters][5][field]"] = "customer_id"
            defaultMap["searchCriteria[filterGroups][product][filters][5][value]"] =
                if (!PrefsKey.isGuestUser()) {
                    Prefs.getString(PrefsKey.USER_ID, "1")
                } else {
                    ""
                }
            val response = networkService.getProductDetails(sku, defaultMap)
            if (response.isSuccessful()) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                // Non-2xx responses still emit an error Resource rather than throw, so collectors
                // must check its status instead of relying on catch.
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }
        }
            .catch { e ->
                emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
            }
    }

    /**
     * Builds a fixed first-page search map: the term goes in as filter 0 of group 0, with a page
     * size of 300 and no currentPage key.
     */
    fun getQuickSearchMap(name: String): HashMap<String, String> {
        val defaultMap = HashMap<String, String>()
        defaultMap["searchCriteria[requestName]"] = "quick_search_container"
        defaultMap["searchCriteria[filterGroups][0][filters][0][field]"] = "search_term"
        defaultMap["searchCriteria[filterGroups][0][filters][0][value]"] = name
        defaultMap["searchCriteria[pageSize]"] = "300"
        return defaultMap
    }

    /**
     * Like the single-argument builder, but caller filters are merged in over the defaults, so a
     * query key for page size or the search term replaces the fixed value.
     */
    fun getQuickSearchMapForFilter(
        name: String,
        query: Map<String, String>
    ): HashMap<String, String> {
        val defaultMap = HashMap<String, String>()
        defaultMap["searchCriteria[requestName]"] = "quick_search_container"
        defaultMap["searchCriteria[filterGroups][0][filters][0][field]"] = "search_term"
        defaultMap["searchCriteria[filterGroups][0][filters][0][value]"] = name
        defaultMap["searchCriteria[pageSize]"] = "300"

        // query is merged only when it does not hold exactly one entry and has no key
        // "searchCriteria="; a one-entry query is dropped, and an empty query merges nothing.
        if (query.size != 1 && !query.containsKey("searchCriteria=")) {
            defaultMap.putAll(query)
        }
        Log.e("getQuickSearchForFilter", "productMap " + defaultMap)
        Log.e("getQuickSearchForFilter", "query " + query)
        return defaultMap
    }

    /**
     * Unlike the other builders, the caller's query goes in first and selected keys are then
     * forced on top. requestName, pageSize and currentPage always come from this method, whatever
     * query holds.
     */
    fun getQuickSearchMap(
        query: Map<String, String>,
        name: String,
        pageSize: Int,
        currentPage: Int
    ): HashMap<String, String> {
        val defaultMap = HashMap<String, String>()
        defaultMap.putAll(query)
        defaultMap["searchCriteria[requestName]"] = "quick_search_container"
        // A caller-supplied filter 0 field is kept, and name is then ignored. For example, a query
        // with field "category_id" and value "12" searches that category rather than the term.
        // Only the field key is checked, so a query holding just the value key still gets
        // search_term and name written over it.
        if (!defaultMap.containsKey("searchCriteria[filterGroups][0][filters][0][field]")) {
            defaultMap["searchCriteria[filterGroups][0][filters][0][field]"] = "search_term"
            defaultMap["searchCriteria[filterGroups][0][filters][0][value]"] = name
        }
        defaultMap["searchCriteria[pageSize]"] = pageSize.toString()
        defaultMap["searchCriteria[currentPage]"] = currentPage.toString()
        return defaultMap
    }

    /**
     * Paged quick search; the full criteria map comes from the four-argument getQuickSearchMap.
     */
    override fun quickSearchProduct(
        query: Map<String, String>,
        name: String,
        currentPage: Int,
        pageSize: Int
    ): Flow<Resource<ProductListRS>> {
        return flow {
            // The builder takes pageSize before currentPage, the reverse of this method's own
            // parameters; the named values are matched here, so keep them paired if either
            // signature changes.
            val defaultMap = getQuickSearchMap(query, name, pageSize, currentPage)
            val response = networkService.getQuickSearchProduct(
                "https://www.shop.example/rest/ms_ae_en/V2/search",
                defaultMap
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))

            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }
        }
            .catch { e ->
                emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
            }

    }

    /**
     * Unlike getProductById, this sends the stored user id even for guests, falling back to "1".
     */
    override fun getRelatedProducts(sku: String): Flow<Resource<RelatedItemResponse>> {
        return flow {
            val userId = Prefs.getString(PrefsKey.USER_ID, "1")
            val response = networkService.getRelatedProducts(sku, userId)

            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }

        }
            .catch { e ->
                emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
            }

    }

    /**
     * Takes no arguments; the request is fixed by the service method.
     */
    override fun getPopularSearches(): Flow<Resource<SearchPopularRecentRS>> {
        return flow {
            val response = networkService.getPopularSearch()
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))

            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }
        }
            .catch { e ->
                emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
            }
    }

    /**
     * Searches products by entity_id with a 20-item page; entities is sent as a single value
     * string.
     */
    private fun getProductSearchMap(
        entities: String,
        currentPage: String,
        query: Map<String, String>
    ): HashMap<String, String> {
        val defaultMap = HashMap<String, String>()
        defaultMap["searchCriteria[currentPage]"] = currentPage
        defaultMap["searchCriteria[pageSize]"] = "20"
        defaultMap["searchCriteria[filterGroups][product][filters][0][field]"] = "entity_id"
        defaultMap["searchCriteria[filterGroups][product][filters][0][value]"] = entities
        // The customer filter is only sent for signed-in users
        if (!PrefsKey.isGuestUser()) {
            defaultMap["searchCriteria[filterGroups][product][filters][5][field]"] = "customer_id"
            defaultMap["searchCriteria[filterGroups][product][filters][5][value]"] =
                Prefs.getString(PrefsKey.USER_ID, "1")
        }

        // Caller entries are copied last, so they override defaults. For example, a query with
        // "searchCriteria[pageSize]" = "40" replaces the 20.
        query.toList().forEach { defaultMap[it.first] = it.second }
        return defaultMap
    }

    /**
     * Category listing map. For example, categoryId "12" and currentPage "2" give page 2 with 20
     * items, filtered on category_id = 12.
     */
    fun getProductMap(categoryId: String, currentPage: String): HashMap<String, String> {
        val defaultMap = HashMap<String, String>()
        defaultMap["searchCriteria[currentPage]"] = currentPage
        defaultMap["searchCriteria[pageSize]"] = "20"
        defaultMap["searchCriteria[filterGroups][0][filters][0][field]"] = "category_id"
        defaultMap["searchCriteria[filterGroups][0][filters][0][value]"] = categoryId

        return defaultMap
    }

    /**
     * Single filter on sku, with no paging keys, so the server's own defaults apply.
     */
    fun getProductMapForSku(sku: String): HashMap<String, String> {
        val defaultMap = HashMap<String, String>()
        defaultMap["searchCriteria[filterGroups][0][filters][0][field]"] = "sku"
        defaultMap["searchCriteria[filterGroups][0][filters][0][value]"] = sku


        return defaultMap
    }

    /**
     * category_id is placed into the path as given, and query is sent unchanged, so all paging and
     * filter keys must come from the caller.
     */
    override fun getCategoryProductsWithFilter(
        category_id: String,
        query: Map<String, String>
    ): Flow<Resource<ProductListRS>> {
        return flow {
            val response = networkService.getCategoryProducts(
                "https://www.shop.example/rest/ms_ae_en/V2/category/$category_id/products",
                query
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))

            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }
        }
            .catch { e ->
                emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
            }
    }

    /**
     * Same wrapping as getCategoryProductsWithFilter, but against the general products listing
     * path, with query sent unchanged.
     */
    override fun getCategoryProductsWithBrandsAndFilter(
        category_id: String,
        query: Map<String, String>
    ): Flow<Resource<ProductListRS>> {
        return flow {
            val response = networkService.getCategoryProducts(
                "https://www.shop.example/rest/ms_ae_en/V1/products",
                query
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))

            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }
        }
            .catch { e ->
                emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
            }
    }

    /**
     * Asks for the filters available in a category rather than its products; the result is still
     * typed as ProductListRS.
     */
    override fun getCategoryProductsFilterList(
        category_id: String,
        query: Map<String, String>
    ): Flow<Resource<ProductListRS>> {
        return flow {
            val response = networkService.getCategoryProductsFilter(
                "https://www.shop.example/rest/ms_ae_en/V2/category/$category_id/products/available-filters",
                query
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))

            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }
        }.catch { e ->
            emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
        }
    }

    /**
     * Search-side counterpart of the category filter list. Its criteria come from
     * getQuickSearchMapForFilter, so a one-entry query is dropped and only the term filter is
     * sent.
     */
    override fun getCategoryProductsSearchFilterList(
        name: String,
        query: Map<String, String>
    ): Flow<Resource<ProductListRS>> {
        return flow {
            val defaultMap = getQuickSearchMapForFilter(name, query)
            val response = networkService.getCategoryProductsFilter(
                "https://www.shop.example/rest/ms_ae_en/V2/search/filters",
                defaultMap
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))

            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(),
                        null,
                        exception,
                        response,
                        response.errorBody()
                    )
                )
            }
        }
            .catch { e ->
                emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
            }
    }

    /**
     * A success emits whatever Boolean the body holds, which may be null when the body is empty.
     */
    override fun addToWishList(productId: String): Flow<Resource<Boolean>> {
        return flow {
            val response = networkService.addToWishList(productId)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))

            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(), null, exception, response, response.errorBody()
                    )
                )
            }
        }.catch { e ->
            emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
        }
    }

    /**
     * Typed as Any, so callers can rely only on the Resource status, not on the body's shape.
     */
    override fun removeFromWishList(productId: String): Flow<Resource<Any>> {
        return flow {
            val response = networkService.removeFromWishList(productId)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(), null, exception, response, response.errorBody()
                    )
                )
            }
        }.catch { e ->
            emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
        }
    }

    /**
     * The caller's query is passed through as the full criteria for the wish-list fetch.
     */
    override fun getWishList(query: Map<String, String>): Flow<Resource<ProductListRS>> {
        return flow {
            val response = networkService.getUserWishList(query)
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(), null, exception, response, response.errorBody()
                    )
                )
            }
        }.catch { e ->
            emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
        }
    }

    /**
     * The path already ends in a bare searchCriteria parameter, and the query map is supplied next
     * to it.
     */
    override fun getTopResults(query: Map<String, String>): Flow<Resource<RelatedItemResponse>> {
        return flow {
            val response = networkService.getTopResults(
                "https://www.shop.example/rest/ms_ae_en/V2/search/relatedProducts?searchCriteria",
                query
            )
            if (response.isSuccessful) {
                emit(Resource.successWithRetrofitResponse(response.body(), response))
            } else {
                val exception = AppException(response.code())
                emit(
                    Resource.errorWithRetrofitResponse(
                        response.message(), null, exception, response, response.errorBody()
                    )
                )
            }
        }
            .catch { e ->
                emit(Resource.errorWithRetrofitResponse(e.message.orEmpty(), null, e, null, null))
            }
    }

    override fun getTopCategoryAndBrand(query: String): Flow<Resource<TopResultResponse>> {
        // The API returns a list; the second lambda maps it to the single result
        return getRemoteFlow({
            networkService.getTopCategoryAndBrand(query)
        }) { it.first() }
    }

    /**
     * Sends the whole body model to the search service; response checking and error mapping are
     * left to getRemoteFlow, not to the inline pattern used above.
     */
    override fun newSearchProduct(body: NewSearchBodyModel): Flow<Resource<SearchResponseModel>> {
        return getRemoteFlow(apiCall = {
            networkService.newSearchProductAPI(
                " https://api.search.example/api/search", body
            )
        })
    }

    /**
     * Same body model as newSearchProduct, sent to the properties endpoint to get the available
     * filter facets.
     */
    override fun getProductFilterList(body: NewSearchBodyModel): Flow<Resource<ProductFilterResponseModel>> {
        return getRemoteFlow(apiCall = {
            networkService.getProductFilterList(
                " https://api.search.example/api/search/properties", body
            )
        })
    }

    /**
     * Takes no input; the two numbers in the path are fixed, so every call fetches the same
     * popular list.
     */
    override fun getPopular(): Flow<Resource<PopularResponseModel>> {
       return getRemoteFlow(apiCall = {networkService.getPopular(" https://api.search.example/api/search/popular/1/0")})
    }

    /**
     * For example, "red shoes" becomes "red%20shoes", and a slash in the keyword is encoded as
     * well, so it cannot add path segments.
     */
    override fun getPopularSuggestion(keyword: String): Flow<Resource<PopularResponseModel>> {
        // keyword is percent-encoded and placed into the path as a single segment.
        return getRemoteFlow(apiCall = {networkService.getPopularSuggestion(" https://api.search.example/api/search/autocomplete/1/1/${Uri.encode(keyword)}")})
    }

}
