package com.elnotor.mom.data.category

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class CategorySources {
    @Binds
    @Singleton
    abstract fun provideCategoryRepo(impl: CategoryRepositoryImpl): CategoryRepository
}
