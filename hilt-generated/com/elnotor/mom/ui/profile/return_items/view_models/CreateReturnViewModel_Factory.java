/*
 * Builds CreateReturnViewModel instances for the dependency graph. On each get() it pulls a
 * ProfileRepository and a CartRepository from their providers and passes them to the view model
 * constructor. The static create and newInstance helpers let callers build the factory from
 * providers, or build a view model directly from repositories they already hold.
 */
package com.elnotor.mom.ui.profile.return_items.view_models;

import com.elnotor.mom.data.cart.CartRepository;
import com.elnotor.mom.data.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateReturnViewModel_Factory implements Factory<CreateReturnViewModel> {
    private final Provider<CartRepository> cartRepositoryProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * Parameters arrive as profile first, then cart, matching the argument order newInstance uses
     * for the view model constructor; swapping them would not compile, since the types differ.
     */
    public CreateReturnViewModel_Factory(Provider<ProfileRepository> provider, Provider<CartRepository> provider2) {
        this.profileRepositoryProvider = provider;
        this.cartRepositoryProvider = provider2;
    }

    @Override
    public CreateReturnViewModel get() {
        // Both providers are queried on every call, and newInstance always calls the constructor,
        // so each get() yields a new view model object.
        return newInstance(this.profileRepositoryProvider.get(), this.cartRepositoryProvider.get());
    }

    public static CreateReturnViewModel_Factory create(Provider<ProfileRepository> provider, Provider<CartRepository> provider2) {
        return new CreateReturnViewModel_Factory(provider, provider2);
    }

    public static CreateReturnViewModel newInstance(ProfileRepository profileRepository, CartRepository cartRepository) {
        return new CreateReturnViewModel(profileRepository, cartRepository);
    }
}
