/*
 * Supplies a StoreNetworkService to Dagger by taking a Retrofit from the injected provider and
 * passing it to StoreModule.INSTANCE.provideStoreApiService. Each get() call resolves the Retrofit
 * again, so sharing follows that provider's scope.
 */
package com.elnotor.mom.data.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreModule_ProvideStoreApiServiceFactory implements Factory<StoreNetworkService> {
  private final Provider<Retrofit> retrofitProvider;

  public StoreModule_ProvideStoreApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreNetworkService get() {
    return provideStoreApiService(retrofitProvider.get());
  }

  public static StoreModule_ProvideStoreApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new StoreModule_ProvideStoreApiServiceFactory(retrofitProvider);
  }

  public static StoreNetworkService provideStoreApiService(Retrofit retrofit) {
    // A null result from the module method throws a NullPointerException here instead of reaching
    // StoreRepositoryImpl or other consumers.
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideStoreApiService(retrofit));
  }
}
