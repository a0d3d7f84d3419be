/*
 * Picks the first TopResultResponse from a list, or an all-null one when it is empty.
 */
package com.elnotor.mom.data.product

import com.elnotor.mom.data.model.response.TopResultResponse

private fun topCategoryAndBrand(list: List<TopResultResponse>): TopResultResponse {
    // A three-item list returns its first item, while an empty list skips list[0] and gets
    // TopResultResponse(null, null, null).
    return if (list.isNullOrEmpty()) {
        TopResultResponse(null, null, null)
    } else {
        list[0]
    }
}
