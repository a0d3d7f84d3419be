/*
 * Hilt entry point that injects dependencies into a LoginActivity instance.
 */
package com.elnotor.mom.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
