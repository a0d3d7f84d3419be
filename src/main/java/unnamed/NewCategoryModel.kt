/*
 * Data holder pairing a category's item count with its id, title and url.
 */
package unnamed

data class NewCategoryModel(
    val count: Int,
    val id: String,
    val title: String,
    val url: String
)
