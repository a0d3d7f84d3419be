/*
 * Builds SessionViewModel instances for dependency injection. Each get() pulls a fresh TabbyApi
 * from the stored provider and passes it to newInstance, which calls the constructor directly.
 */
package com.elnotor.mom.ui.payment.tabby;

import com.elnotor.mom.ui.payment.tabby.model.TabbyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  private final Provider<TabbyApi> apiProvider;

  public SessionViewModel_Factory(Provider<TabbyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SessionViewModel get() {
    // A new view model is built on every call; nothing is cached here.
    return newInstance(apiProvider.get());
  }

  public static SessionViewModel_Factory create(Provider<TabbyApi> apiProvider) {
    return new SessionViewModel_Factory(apiProvider);
  }

  public static SessionViewModel newInstance(TabbyApi api) {
    return new SessionViewModel(api);
  }
}
