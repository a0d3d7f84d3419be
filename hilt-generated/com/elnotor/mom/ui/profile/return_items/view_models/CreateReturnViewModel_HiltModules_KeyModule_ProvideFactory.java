/*
 * Supplies the CreateReturnViewModel key string as an injectable value by delegating to
 * KeyModule.provide. The factory holds no state, so one shared instance is created lazily by the
 * holder class on the first create() call and returned on every later call.
 */
package com.elnotor.mom.ui.profile.return_items.view_models;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateReturnViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    private static final class InstanceHolder {
        private static final CreateReturnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateReturnViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static CreateReturnViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws instead of returning if the module ever yields null, so a null key cannot enter
        // the string set.
        return Preconditions.checkNotNullFromProvides(CreateReturnViewModel_HiltModules.KeyModule.provide());
    }
}
