/*
 * Guest pickup request serialized by Gson, naming the store, date, time and cart; every field is
 * nullable.
 */
package com.elnotor.mom.data.model.request

import com.google.gson.annotations.SerializedName

data class GuestPickUpLocationRequest(
    @SerializedName("store")  val store: String?,
    @SerializedName("date")  val date: String?,
    @SerializedName("time")  val time: String?,
    @SerializedName("cartId")  val cartId: String?
)
