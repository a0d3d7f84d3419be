/*
 * Binds HomeRepository to HomeRepositoryImpl as one app-wide instance, so injecting HomeRepository
 * yields the implementation; HomeModule includes this module.
 */
package com.elnotor.mom.data.home

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class HomeSources {

    @Singleton
    @Binds
    abstract fun provideHomeRepo(repository: HomeRepositoryImpl): HomeRepository

}
