/*
 * Declares the injection hook that supplies CreateReturnFragment's injected members.
 */
package com.elnotor.mom.ui.profile.return_items;

public interface CreateReturnFragment_GeneratedInjector {
    void injectCreateReturnFragment(CreateReturnFragment createReturnFragment);
}
