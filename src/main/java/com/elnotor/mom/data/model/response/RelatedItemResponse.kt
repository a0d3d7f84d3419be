/*
 * Wraps the list of RelatedItem tiles that arrives under the JSON key items.
 */
package com.elnotor.mom.data.model.response

import com.google.gson.annotations.SerializedName

data class RelatedItemResponse(
    @SerializedName("items")
    val items: List<RelatedItem>
)
