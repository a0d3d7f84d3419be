/*
 * Hands Dagger the TabbyApi by calling retrofitService on the TabbyNetworkModule singleton, and
 * fails through checkNotNullFromProvides if that call returns null. create returns one shared
 * factory that a nested holder class builds on first use.
 */
package com.elnotor.mom.ui.payment.tabby.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TabbyNetworkModule_RetrofitServiceFactory implements Factory<TabbyApi> {
  @Override
  public TabbyApi get() {
    return retrofitService();
  }

  public static TabbyNetworkModule_RetrofitServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TabbyApi retrofitService() {
    return Preconditions.checkNotNullFromProvides(TabbyNetworkModule.INSTANCE.retrofitService());
  }

  private static final class InstanceHolder {
    private static final TabbyNetworkModule_RetrofitServiceFactory INSTANCE = new TabbyNetworkModule_RetrofitServiceFactory();
  }
}
