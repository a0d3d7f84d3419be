/*
 * Hilt module in the singleton component that pulls in the StoreSources bindings and creates one
 * shared StoreNetworkService.
 */
package com.elnotor.mom.data.store

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(includes = [StoreSources::class])
object StoreModule {
    /**
     * Takes the unqualified Retrofit, so relative paths resolve against the V1 base URL.
     */
    @Provides
    @Singleton
    fun provideStoreApiService(retrofit: Retrofit): StoreNetworkService =
        retrofit.create<StoreNetworkService>(StoreNetworkService::class.java)
}
