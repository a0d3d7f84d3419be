/*
 * With no SerializedName annotations, Gson uses these snake_case property names as the JSON keys.
 */
package com.elnotor.mom.data.model.request

data class AddTransactionRequest(
    val order_id: String,
    val authorise_txn_id: String,
    val captured_txn_id: String,
)
