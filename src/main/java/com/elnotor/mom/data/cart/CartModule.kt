/*
 * Supplies one app-wide CartNetworkService built by the injected Retrofit, and includes
 * CartSources so its bindings install together with this provider.
 */
package com.elnotor.mom.data.cart

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(includes = [CartSources::class])
object CartModule {
    @Provides
    @Singleton
    fun provideCartApiService(retrofit: Retrofit): CartNetworkService =
        retrofit.create(CartNetworkService::class.java)
}
