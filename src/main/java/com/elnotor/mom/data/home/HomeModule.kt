/*
 * Installs into the singleton component, creates one HomeNetworkService from the shared Retrofit,
 * and includes HomeSources so the repository binding comes along.
 */
package com.elnotor.mom.data.home

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(includes = [HomeSources::class])
object HomeModule {

    @Provides
    @Singleton
    fun provideHomeApiService(retrofit: Retrofit): HomeNetworkService {
        return retrofit.create(HomeNetworkService::class.java)
    }
}
