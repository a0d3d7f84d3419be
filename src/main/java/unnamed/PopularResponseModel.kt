/*
 * Data holder grouping categories, a redirect url, untyped suggestions and products; suggestions
 * is Any, so readers must cast it.
 */
package unnamed

import com.ralletro.app.ui.search_new.model.ProductModel

data class PopularResponseModel(
    val categories: List<NewCategoryModel>,
    val redirectUrl: String,
    val suggestions: Any,
    val products: List<ProductModel>
)
