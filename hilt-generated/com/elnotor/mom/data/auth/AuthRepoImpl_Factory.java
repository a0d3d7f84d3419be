/*
 * Builds an AuthRepoImpl by taking an AuthNetworkService from its provider and passing it to the
 * constructor through newInstance.
 */
package com.elnotor.mom.data.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepoImpl_Factory implements Factory<AuthRepoImpl> {
  private final Provider<AuthNetworkService> networkServiceProvider;

  public AuthRepoImpl_Factory(Provider<AuthNetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public AuthRepoImpl get() {
    // Every get constructs a new AuthRepoImpl and reads the service provider again; this factory
    // holds no instance.
    return newInstance(networkServiceProvider.get());
  }

  public static AuthRepoImpl_Factory create(Provider<AuthNetworkService> networkServiceProvider) {
    return new AuthRepoImpl_Factory(networkServiceProvider);
  }

  public static AuthRepoImpl newInstance(AuthNetworkService networkService) {
    return new AuthRepoImpl(networkService);
  }
}
