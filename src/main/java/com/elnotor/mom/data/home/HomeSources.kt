package com.elnotor.mom.data.home

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class HomeSources {

    @Singleton
    @Binds
    abstract fun provideHomeRepo(repository: HomeRepositoryImpl): HomeRepository

}
