/*
 * Binds StoreRepository to StoreRepositoryImpl as a singleton, so every injection site receives
 * the same shared implementation.
 */
package com.elnotor.mom.data.store

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class StoreSources {
    @Binds
    @Singleton
    abstract fun provideStoreRepo(repositoryImpl: StoreRepositoryImpl): StoreRepository

}
