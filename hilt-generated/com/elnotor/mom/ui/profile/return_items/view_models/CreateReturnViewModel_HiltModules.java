/*
 * Registers CreateReturnViewModel with the injection framework through two modules. BindsModule
 * places the view model into a map of ViewModel keyed by its fully qualified class name. KeyModule
 * adds that same name to a set of strings. Both string literals must stay identical for the set
 * entry and the map entry to refer to the same view model.
 */
package com.elnotor.mom.ui.profile.return_items.view_models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateReturnViewModel_HiltModules {

    @Module
    public abstract static class BindsModule {
        /**
         * Never instantiated; the abstract module exists only to carry its binding declaration.
         */
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.elnotor.mom.ui.profile.return_items.view_models.CreateReturnViewModel")
        public abstract ViewModel binds(CreateReturnViewModel createReturnViewModel);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.elnotor.mom.ui.profile.return_items.view_models.CreateReturnViewModel";
        }
    }

    /**
     * The outer class only groups the two modules and has no instances.
     */
    private CreateReturnViewModel_HiltModules() {
    }
}
