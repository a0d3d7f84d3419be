package com.elnotor.mom.data.profile

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [ProfileSources::class])
object CartModule{

    @Provides
    @Singleton
    fun provideCartApiService(retrofit: Retrofit):ProfileNetworkService{
        return retrofit.create(ProfileNetworkService::class.java)
    }
}
