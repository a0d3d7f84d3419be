/*
 * Supplies a HomeNetworkService for injection by passing a Retrofit from the provider to the
 * HomeModule singleton and null-checking what it returns.
 */
package com.elnotor.mom.data.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeModule_ProvideHomeApiServiceFactory implements Factory<HomeNetworkService> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideHomeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeNetworkService get() {
    // Each get reads the provider and calls the module again; no instance is held.
    return provideHomeApiService(retrofitProvider.get());
  }

  public static HomeModule_ProvideHomeApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideHomeApiServiceFactory(retrofitProvider);
  }

  public static HomeNetworkService provideHomeApiService(Retrofit retrofit) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeApiService(retrofit));
  }
}
