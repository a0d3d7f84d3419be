/*
 * A Hilt entry point installed in the fragment component; its one method injects the members of
 * the older return-detail fragment.
 */
package com.elnotor.mom.ui.myreturn.old;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyReturnDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyReturnDetailFragment_GeneratedInjector {
  void injectMyReturnDetailFragment(MyReturnDetailFragment myReturnDetailFragment);
}
