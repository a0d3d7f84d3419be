/*
 * Binds AuthRepoImpl as the singleton AuthRepo, so every AuthRepo injection receives one shared
 * instance.
 */
package com.elnotor.mom.data.auth

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class AuthSources {

    @Binds
    @Singleton
    abstract fun provideAuthRepo(impl: AuthRepoImpl): AuthRepo

}
