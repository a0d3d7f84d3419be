/*
 * Defines the product-data contract the app layer calls: every operation returns a Flow of
 * Resource wrapping one response model, covering popular items, search, category listings, product
 * details, related items and the wishlist.
 */
package com.elnotor.mom.data.product

import com.ralletro.app.ui.search_new.model.NewSearchBodyModel
import com.ralletro.app.ui.search_new.model.SearchResponseModel
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.data.model.response.ProductListRS
import com.elnotor.mom.data.model.response.RelatedItemResponse
import com.elnotor.mom.data.model.response.SearchPopularRecentRS
import com.elnotor.mom.data.model.response.TopResultResponse
import com.elnotor.mom.ui.product.product_list_new.ProductFilterResponseModel
import kotlinx.coroutines.flow.Flow
import unnamed.PopularResponseModel

interface ProductRepository {

    fun getPopular(): Flow<Resource<PopularResponseModel>>

    fun getPopularSuggestion(keyword: String): Flow<Resource<PopularResponseModel>>

    fun getPopularSearches(): Flow<Resource<SearchPopularRecentRS>>

    /**
     * Paging values and the search name come as separate arguments beside the free-form query map.
     */
    fun quickSearchProduct(
        query: Map<String, String>,
        name: String,
        currentPage: Int,
        pageSize: Int
    ): Flow<Resource<ProductListRS>>

    /**
     * The four category methods share one signature, a category id plus extra query pairs, so only
     * the method chosen tells which listing is meant.
     */
    fun getCategoryProductsFilterList(
        category_id: String, query: Map<String, String>
    ): Flow<Resource<ProductListRS>>

    fun getCategoryProductsSearchFilterList(
        category_id: String, query: Map<String, String>
    ): Flow<Resource<ProductListRS>>

    fun getCategoryProductsWithFilter(
        category_id: String, query: Map<String, String>
    ): Flow<Resource<ProductListRS>>

    fun getCategoryProductsWithBrandsAndFilter(
        category_id: String, query: Map<String, String>
    ): Flow<Resource<ProductListRS>>

    /**
     * Takes one raw search string and yields a single TopResultResponse.
     */
    fun getTopCategoryAndBrand(query: String): Flow<Resource<TopResultResponse>>

    fun getTopResults(query: Map<String, String>): Flow<Resource<RelatedItemResponse>>

    fun getProductById(sku: String): Flow<Resource<ProductItem>>

    /**
     * Wishlist operations key on the product id as a string; removal yields Resource<Any>, so
     * callers get no typed body.
     */
    fun addToWishList(productId: String): Flow<Resource<Boolean>>
    fun removeFromWishList(productId: String): Flow<Resource<Any>>
    fun getWishList(query: Map<String, String>): Flow<Resource<ProductListRS>>
    fun getRelatedProducts(sku: String): Flow<Resource<RelatedItemResponse>>

    /**
     * Both this and newSearchProduct take the same NewSearchBodyModel and differ only in the
     * result model.
     */
    fun getProductFilterList(body: NewSearchBodyModel): Flow<Resource<ProductFilterResponseModel>>

    fun newSearchProduct(body: NewSearchBodyModel): Flow<Resource<SearchResponseModel>>
}
