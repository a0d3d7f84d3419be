/*
 * Hilt binds ProfileImpl as the single app-wide ProfileRepository, and CartModule includes this
 * module.
 */
package com.elnotor.mom.data.profile

import dagger.Binds
import dagger.Module

import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class ProfileSources{

    @Singleton
    @Binds
    abstract fun provideCartRepo(impl: ProfileImpl):ProfileRepository
}
