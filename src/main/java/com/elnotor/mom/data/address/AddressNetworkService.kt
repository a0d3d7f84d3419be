/*
 * Retrofit endpoints for the signed-in customer's addresses, the country and area directory, and
 * password change. Every call suspends and returns the raw Response, leaving status and body
 * checks to the caller. Calls that declare AUTH_TOKEN:true carry the marker that TokenInterceptor
 * looks for to add the user's bearer token.
 */
package com.elnotor.mom.data.address

import com.elnotor.mom.data.model.request.AddAddressRequest
import com.elnotor.mom.data.model.request.ChangePasswordRequest
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.data.model.response.AreaOfCityResponse
import com.elnotor.mom.data.model.response.CountryResponses
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

interface AddressNetworkService {

    /**
     * This call declares no marker header, so TokenInterceptor adds no Authorization to it.
     */
    @GET("customers/me/shippingAddress")
    suspend fun getShippingAddresses(): Response<Addresse>
    @GET("customers/me")
    @Headers("AUTH_TOKEN:true")
    suspend fun getAddresses(): Response<AddressResponse>

    @GET("directory/countries")
    suspend fun getCountry(): Response<CountryResponses>

    /**
     * Retrofit appends region_id as a query parameter after the searchCriteria part already in the
     * path.
     */
    @GET("directory/areas/?searchCriteria")
    suspend fun getArea(@Query("region_id") region_id: String): Response<AreaOfCityResponse>
    /**
     * Adding an address is a PUT of the whole customer record. Its reply is the same
     * AddressResponse type that getAddresses returns.
     */
    @Headers("AUTH_TOKEN:true")
    @PUT("customers/me")
    suspend fun addAddress(@Body request: AddAddressRequest): Response<AddressResponse>

    @Headers("AUTH_TOKEN:true")
    @PUT("customers/me/password")
    suspend fun changePassowrd(@Body request: ChangePasswordRequest): Response<Any>

}
