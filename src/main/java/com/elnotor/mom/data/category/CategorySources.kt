/*
 * Hilt module binding CategoryRepository to CategoryRepositoryImpl in the singleton component, so
 * every injector of the interface shares one repository instance.
 */
package com.elnotor.mom.data.category

import dagger.Binds
import dagger.Module

import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class CategorySources {
    @Binds
    @Singleton
    abstract fun provideCategoryRepo(impl: CategoryRepositoryImpl): CategoryRepository
}
