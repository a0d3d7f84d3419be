/*
 * Declares a Retrofit suspend call that POSTs a request body to v2/checkout with an Authorization
 * header and decodes a CheckoutSession.
 */
package com.elnotor.mom.ui.payment.tabby.model

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TabbyApi {

    @POST("v2/checkout")
    suspend fun checkout(
        @Header("Authorization") token: String,
        @Body body: RequestBody
    ) : CheckoutSession

}
