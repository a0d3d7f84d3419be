/*
 * Hilt entry point that injects dependencies into a ForgotPasswordFragment instance.
 */
package com.elnotor.mom.ui.login;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
