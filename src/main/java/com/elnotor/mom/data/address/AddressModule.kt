package com.elnotor.mom.data.address

import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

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
        retrofit: Retrofit
    ): AddressNetworkServiceV2{
        return retrofit.create(AddressNetworkServiceV2::class.java)
    }

}
