/*
 * A Hilt module that gives the app one TabbyApi, built by Retrofit on Tabby's API base URL. Calls
 * go through an OkHttp client with the LocalBackend interceptor, and Gson converts the bodies; the
 * trailing slash lets TabbyApi paths resolve under the base.
 */
package com.elnotor.mom.ui.payment.tabby.model

import com.elnotor.mom.di.LocalBackend
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object TabbyNetworkModule {

    @Provides
    @Singleton
    fun retrofitService(): TabbyApi = Retrofit.Builder()
        .baseUrl("https://api.tabby.ai/api/")
        .client(OkHttpClient.Builder().addInterceptor(LocalBackend).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TabbyApi::class.java)
}
