/*
 * Supplies ForgotPasswordViewModel instances to Dagger. The provider is stored at construction,
 * then get() resolves an AuthRepo from it and hands that repo to newInstance, which calls the
 * constructor directly.
 */
package com.elnotor.mom.ui.login;

import com.elnotor.mom.data.auth.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  public ForgotPasswordViewModel_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // The provider is asked on every call, so whether repos are shared depends on AuthRepo's own
    // binding scope, not on this factory.
    return newInstance(authRepoProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new ForgotPasswordViewModel_Factory(authRepoProvider);
  }

  public static ForgotPasswordViewModel newInstance(AuthRepo authRepo) {
    return new ForgotPasswordViewModel(authRepo);
  }
}
