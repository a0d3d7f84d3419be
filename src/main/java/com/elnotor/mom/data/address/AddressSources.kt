/*
 * Hilt binding that supplies AddressRepositoryImpl, as a single shared instance, to every
 * injection of AddressRepository. AddressModule includes this module.
 */
package com.elnotor.mom.data.address

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class AddressSources  {
    @Binds
    @Singleton
    abstract fun provideAddressRepo(impl : AddressRepositoryImpl): AddressRepository
}
