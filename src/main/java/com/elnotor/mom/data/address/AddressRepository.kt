/*
 * Contract through which callers reach address, directory, password and account-deletion
 * operations as Flows of Resource instead of raw Retrofit responses. Most of its methods pair by
 * name and type with calls in AddressNetworkService, and deleteAccount pairs with
 * AddressNetworkServiceV2. AddressSources binds AddressRepositoryImpl as its singleton
 * implementation.
 */
package com.elnotor.mom.data.address

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.model.request.AddAddressRequest
import com.elnotor.mom.data.model.request.ChangePasswordRequest
import com.elnotor.mom.data.model.response.AddressResponse
import com.elnotor.mom.data.model.response.Addresse
import com.elnotor.mom.data.model.response.AreaOfCityResponse
import com.elnotor.mom.data.model.response.CountryResponses
import kotlinx.coroutines.flow.Flow

interface AddressRepository {

    fun getAllShippingAddress(): Flow<Resource<Addresse>>
    fun getCountry(): Flow<Resource<CountryResponses>>
    /**
     * region_id matches the region_id query parameter of the area lookup in AddressNetworkService.
     */
    fun getAreaOfCity(region_id:String): Flow<Resource<AreaOfCityResponse>>
    fun getAllAddress(): Flow<Resource<AddressResponse>>

    fun addAddress(request: AddAddressRequest): Flow<Resource<AddressResponse>>

    fun changePassword(request: ChangePasswordRequest):Flow<Resource<Any>>

    fun deleteAccount(password:String):Flow<Resource<Any>>

}
