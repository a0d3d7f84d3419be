/*
 * Builds a HomeRepositoryImpl from a HomeNetworkService and the Application, reading both
 * providers on each get and passing them in constructor order through newInstance.
 */
package com.elnotor.mom.data.home;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<HomeNetworkService> networkServiceProvider;

  /**
   * Supplies the Application, which the repository receives as its context argument.
   */
  private final Provider<Application> contextProvider;

  public HomeRepositoryImpl_Factory(Provider<HomeNetworkService> networkServiceProvider,
      Provider<Application> contextProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // The service comes first and the Application second, matching newInstance and the
    // constructor; each call yields a new repository.
    return newInstance(networkServiceProvider.get(), contextProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(
      Provider<HomeNetworkService> networkServiceProvider, Provider<Application> contextProvider) {
    return new HomeRepositoryImpl_Factory(networkServiceProvider, contextProvider);
  }

  public static HomeRepositoryImpl newInstance(HomeNetworkService networkService,
      Application context) {
    return new HomeRepositoryImpl(networkService, context);
  }
}
