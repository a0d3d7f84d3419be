/*
 * Hilt entry point that injects dependencies into a RegisterFragment instance.
 */
package com.elnotor.mom.ui.login;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
