/*
 * Hilt module that builds the category Retrofit service from the shared Retrofit instance and, by
 * including CategorySources, also brings in the repository binding.
 */
package com.elnotor.mom.data.category

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(includes = [CategorySources::class])
object CategoryModule {

    @Provides
    @Singleton
    fun provideCategoryApiService(retrofit: Retrofit): CategoryNetworkService {
        // Retrofit returns a proxy whose methods perform the HTTP calls declared by the interface
        // annotations; @Singleton keeps one proxy for the app.
        return retrofit.create(CategoryNetworkService::class.java)
    }
}
