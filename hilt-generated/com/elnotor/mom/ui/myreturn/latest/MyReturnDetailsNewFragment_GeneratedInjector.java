/*
 * A Hilt entry point installed in the fragment component; calling its method fills the injectable
 * members of the new return-details fragment.
 */
package com.elnotor.mom.ui.myreturn.latest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyReturnDetailsNewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyReturnDetailsNewFragment_GeneratedInjector {
  void injectMyReturnDetailsNewFragment(MyReturnDetailsNewFragment myReturnDetailsNewFragment);
}
