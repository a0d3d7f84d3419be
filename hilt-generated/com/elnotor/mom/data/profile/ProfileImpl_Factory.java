/*
 * Builds ProfileImpl objects for Dagger: get() pulls a ProfileNetworkService from the injected
 * provider and hands it to newInstance, which calls the ProfileImpl constructor.
 */
package com.elnotor.mom.data.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileImpl_Factory implements Factory<ProfileImpl> {
  private final Provider<ProfileNetworkService> networkServiceProvider;

  public ProfileImpl_Factory(Provider<ProfileNetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ProfileImpl get() {
    return newInstance(networkServiceProvider.get());
  }

  public static ProfileImpl_Factory create(
      Provider<ProfileNetworkService> networkServiceProvider) {
    return new ProfileImpl_Factory(networkServiceProvider);
  }

  /**
   * Static path for callers that already hold a service; unlike the module-backed factories, it
   * adds no null check.
   */
  public static ProfileImpl newInstance(ProfileNetworkService networkService) {
    return new ProfileImpl(networkService);
  }
}
