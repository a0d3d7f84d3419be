/*
 * Supplies an AuthNetworkService for injection by having the AuthModule singleton build it from a
 * Retrofit obtained through the provider.
 */
package com.elnotor.mom.data.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthModule_ProvideAuthApiServiceFactory implements Factory<AuthNetworkService> {
  private final Provider<Retrofit> retrofitProvider;

  public AuthModule_ProvideAuthApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthNetworkService get() {
    // Nothing is cached here; each get reads the provider and calls the module anew.
    return provideAuthApiService(retrofitProvider.get());
  }

  public static AuthModule_ProvideAuthApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AuthModule_ProvideAuthApiServiceFactory(retrofitProvider);
  }

  public static AuthNetworkService provideAuthApiService(Retrofit retrofit) {
    // A null from the module makes this throw rather than return.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthApiService(retrofit));
  }
}
