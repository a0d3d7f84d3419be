package com.elnotor.mom.data.auth

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module(includes = [AuthSources::class])
object AuthModule {

    @Provides
    @Singleton
    fun provideAuthApiService(retrofit: Retrofit): AuthNetworkService =
        retrofit.create(AuthNetworkService::class.java)
}
