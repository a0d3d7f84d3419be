package com.elnotor.mom.data.home

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Including HomeSources means installing this module also binds HomeRepository.
 */
@Module(includes = [HomeSources::class])
object HomeModule {

    @Provides
    @Singleton
    fun provideHomeApiService(retrofit: Retrofit): HomeNetworkService {
        // Retrofit builds the implementation from the interface's annotations; the Singleton scope
        // shares one instance.
        return retrofit.create(HomeNetworkService::class.java)
    }
}
