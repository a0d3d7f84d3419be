/*
 * Hilt module in the singleton component that builds one Retrofit proxy for each address service.
 * It includes AddressSources so the repository binding joins the same graph.
 */
package com.elnotor.mom.data.address

import com.elnotor.mom.di.RetrofitV2
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@dagger.Module(includes = [AddressSources::class])
object AddressModule {

    @Provides
    @Singleton
    fun provideAddressApiService(
        retrofit : Retrofit
    ):AddressNetworkService{
        return retrofit.create(AddressNetworkService::class.java)
    }

    @Provides
    @Singleton
    fun provideAddressApiServiceV2(
        @RetrofitV2 retrofit: Retrofit
    ): AddressNetworkServiceV2{
        return retrofit.create(AddressNetworkServiceV2::class.java)
    }

}
