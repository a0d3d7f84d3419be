/*
 * Hilt entry point that injects dependencies into a LoginFragment instance.
 */
package com.elnotor.mom.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
