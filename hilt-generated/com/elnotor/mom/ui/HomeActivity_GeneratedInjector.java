/*
 * Declares the hook a component implements to inject dependencies into an existing HomeActivity.
 */
package com.elnotor.mom.ui;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
