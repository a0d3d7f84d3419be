/*
 * Hilt binds ProductRepositoryImpl as the single app-wide ProductRepository, so anything that
 * injects the interface gets that implementation.
 */
package com.elnotor.mom.data.product

import dagger.Binds
import dagger.Module

import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class ProductSources{

    @Singleton
    @Binds
    abstract fun provideProductRepo(impl: ProductRepositoryImpl):ProductRepository
}
