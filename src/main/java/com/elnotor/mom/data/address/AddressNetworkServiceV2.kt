/*
 * Retrofit endpoint on the V2 Retrofit instance that deletes the signed-in account. It sends the
 * password as a URL path segment, along with the user's bearer-token marker.
 */
package com.elnotor.mom.data.address

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Path

interface AddressNetworkServiceV2 {


    @Headers("AUTH_TOKEN:true")
    @DELETE("customer/account/delete/{password}")
    suspend fun deleteAccount(@Path("password") password: String): Response<Any>

}
