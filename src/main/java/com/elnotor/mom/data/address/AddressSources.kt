package com.elnotor.mom.data.address

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class AddressSources  {
    @Binds
    @Singleton
    abstract fun provideAddressRepo(impl : AddressRepositoryImpl): AddressRepository
}
