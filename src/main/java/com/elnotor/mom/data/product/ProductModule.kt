/*
 * Registers a Hilt singleton provider that builds ProductNetworkService from the app's Retrofit
 * instance, and pulls in the bindings declared by ProductSources.
 */
package com.elnotor.mom.data.product

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(
    includes = [
        ProductSources::class
    ]
)
object ProductModule {

    @Provides
    @Singleton
    fun provideProductApiService(retrofit: Retrofit): ProductNetworkService =
        retrofit.create(ProductNetworkService::class.java)
}
