package com.elnotor.mom.ui.payment.tabby.model

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object TabbyNetworkModule {

    /**
     * Tabby's own host; the system property "mom.tabby.url" points it elsewhere (a local stand-in).
     */
    @Provides
    @Singleton
    fun retrofitService(): TabbyApi = Retrofit.Builder()
        .baseUrl(System.getProperty("mom.tabby.url") ?: "https://api.tabby.ai/api/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TabbyApi::class.java)
}
