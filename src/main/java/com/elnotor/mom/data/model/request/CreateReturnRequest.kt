/*
 * Wraps one Return under the JSON key return in a reassignable property.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class CreateReturnRequest(
    @SerializedName("return")
    var returnD: Return
)
