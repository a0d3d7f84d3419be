/*
 * Builds the shared networking stack for the app's singleton component. One Gson instance feeds
 * one converter factory, and a disk cache and a logging interceptor feed one OkHttpClient. That
 * client and converter back two Retrofit instances: the unqualified one for V1 paths and one
 * tagged RetrofitV2 for V2 paths. It also provides the SessionManager from three repositories.
 */
package com.elnotor.mom.di

import android.app.Application
import com.google.gson.Gson
import com.elnotor.mom.data.TokenInterceptor
import com.elnotor.mom.data.auth.AuthRepo
import com.elnotor.mom.data.cart.CartRepository
import com.elnotor.mom.data.category.CategoryRepository
import com.elnotor.mom.data.model.response.StoreConfigItem
import com.elnotor.mom.utils.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Plain mutable field on the object that starts as null and is not managed by Dagger.
     */
    var storeConfig: StoreConfigItem? = null

    @Provides
    @Singleton
    fun provideRetrofit(
        client: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://www.shop.example/rest/ms_ae_en/V1/")
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Provides
    @Singleton
    @RetrofitV2
    fun provideRetrofitV2(
        client: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://www.shop.example/rest/ms_ae_en/V2/")
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun provideGsonConverterFactor(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        cache: Cache,
        interceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added: LocalBackend first, then
        // TokenInterceptor, then logging.
        val builder = OkHttpClient.Builder()
            .addInterceptor(LocalBackend)
            .addInterceptor(TokenInterceptor())
            .addInterceptor(interceptor)
            .cache(cache)
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
        return builder.build()
    }


    @Provides
    @Singleton
    fun provideCache(context: Application): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the cap OkHttp keeps the app's cache directory
        // under.
        val cacheSize = 10 * 1024 * 1024 // 10 MB
        return Cache(context.cacheDir, cacheSize.toLong())
    }



    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

    }

    /**
     * The parameter order differs from the constructor's, which takes the category repository
     * before the cart repository.
     */
    @Provides
    @Singleton
    fun provideSessionManager(
        cartRepository: CartRepository,
        categoryRepository: CategoryRepository,
        authRepo: AuthRepo
    ): SessionManager {
        return SessionManager(categoryRepository, cartRepository, authRepo)
    }


}
