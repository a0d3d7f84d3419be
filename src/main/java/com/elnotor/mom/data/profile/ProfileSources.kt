package com.elnotor.mom.data.profile

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ProfileSources{

    @Singleton
    @Binds
    abstract fun provideCartRepo(impl: ProfileImpl):ProfileRepository
}
