package com.elnotor.mom.data.product

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ProductSources{

    @Singleton
    @Binds
    abstract fun provideProductRepo(impl: ProductRepositoryImpl):ProductRepository
}
