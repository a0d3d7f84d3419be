/*
 * Provides a singleton ProfileNetworkService built by Retrofit, and includes the ProfileSources
 * repository binding.
 */
package com.elnotor.mom.data.profile

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(includes = [ProfileSources::class])
object CartModule{

    /**
     * Needs a Retrofit instance that is bound in another module.
     */
    @Provides
    @Singleton
    fun provideCartApiService(retrofit: Retrofit):ProfileNetworkService{
        return retrofit.create(ProfileNetworkService::class.java)
    }
}
