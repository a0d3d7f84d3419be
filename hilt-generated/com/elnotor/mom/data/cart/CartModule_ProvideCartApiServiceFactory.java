/*
 * Supplies a CartNetworkService for injection, produced by the CartModule singleton from a
 * Retrofit read through the provider.
 */
package com.elnotor.mom.data.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartModule_ProvideCartApiServiceFactory implements Factory<CartNetworkService> {
  private final Provider<Retrofit> retrofitProvider;

  public CartModule_ProvideCartApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartNetworkService get() {
    // The provider is read on each call, and the factory keeps no result between calls.
    return provideCartApiService(retrofitProvider.get());
  }

  public static CartModule_ProvideCartApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new CartModule_ProvideCartApiServiceFactory(retrofitProvider);
  }

  public static CartNetworkService provideCartApiService(Retrofit retrofit) {
    // A null returned by the module throws here.
    return Preconditions.checkNotNullFromProvides(CartModule.INSTANCE.provideCartApiService(retrofit));
  }
}
