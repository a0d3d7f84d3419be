/*
 * Builds the SessionManager from three repositories, for cart, category and auth, through
 * NetworkModule.INSTANCE.provideSessionManager. The resulting SessionManager is what
 * HomeActivity_MembersInjector and HomeViewModel_Factory consume. The repositories are held as
 * providers and resolved only when get() runs.
 */
package com.elnotor.mom.di;

import com.elnotor.mom.data.auth.AuthRepo;
import com.elnotor.mom.data.cart.CartRepository;
import com.elnotor.mom.data.category.CategoryRepository;
import com.elnotor.mom.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AuthRepo> authRepoProvider;

  public NetworkModule_ProvideSessionManagerFactory(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AuthRepo> authRepoProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public SessionManager get() {
    // Arguments are resolved and passed in the module method's order: cart, category, auth.
    // Reordering the providers would type-check only if the types matched, so the order must
    // follow the constructor.
    return provideSessionManager(cartRepositoryProvider.get(), categoryRepositoryProvider.get(), authRepoProvider.get());
  }

  public static NetworkModule_ProvideSessionManagerFactory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AuthRepo> authRepoProvider) {
    // Parameter order here must match the constructor and the module method. Each repository type
    // occupies exactly one position.
    return new NetworkModule_ProvideSessionManagerFactory(cartRepositoryProvider, categoryRepositoryProvider, authRepoProvider);
  }

  public static SessionManager provideSessionManager(CartRepository cartRepository,
      CategoryRepository categoryRepository, AuthRepo authRepo) {
    // A null SessionManager from the module triggers a NullPointerException, so neither the
    // activity nor the view model is handed null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSessionManager(cartRepository, categoryRepository, authRepo));
  }
}
