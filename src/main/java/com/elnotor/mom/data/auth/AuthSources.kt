package com.elnotor.mom.data.auth

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class AuthSources {

    @Binds
    @Singleton
    abstract fun provideAuthRepo(impl: AuthRepoImpl): AuthRepo

}
