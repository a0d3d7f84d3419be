/*
 * Hilt module in the singleton component that binds CartRepository to CartRepositoryImpl, so every
 * injection point shares one instance.
 */
package com.elnotor.mom.data.cart

import dagger.Binds
import dagger.Module

import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class CartSources {
    @Binds
    @Singleton
    abstract fun provideCartRepo(impl: CartRepositoryImpl): CartRepository
}
