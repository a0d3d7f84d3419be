/*
 * Supplies a ProfileNetworkService to Dagger by taking a Retrofit from the injected provider and
 * passing it to CartModule.INSTANCE.provideCartApiService. The Retrofit is resolved again on every
 * get() call, so whether services are shared depends on how that provider is scoped.
 */
package com.elnotor.mom.data.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartModule_ProvideCartApiServiceFactory implements Factory<ProfileNetworkService> {
  private final Provider<Retrofit> retrofitProvider;

  public CartModule_ProvideCartApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileNetworkService get() {
    return provideCartApiService(retrofitProvider.get());
  }

  public static CartModule_ProvideCartApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CartModule_ProvideCartApiServiceFactory(retrofitProvider);
  }

  public static ProfileNetworkService provideCartApiService(Retrofit retrofit) {
    // A null return from the module method fails here with a NullPointerException, so callers
    // never receive a null service.
    return Preconditions.checkNotNullFromProvides(CartModule.INSTANCE.provideCartApiService(retrofit));
  }
}
