/*
 * Registers, for the app-wide singleton component, a single Retrofit-created AuthNetworkService
 * and pulls in AuthSources so the auth repository binding comes with it.
 */
package com.elnotor.mom.data.auth

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(includes = [AuthSources::class])
object AuthModule {

    @Provides
    @Singleton
    fun provideAuthApiService(retrofit: Retrofit): AuthNetworkService =
        retrofit.create(AuthNetworkService::class.java)
}
