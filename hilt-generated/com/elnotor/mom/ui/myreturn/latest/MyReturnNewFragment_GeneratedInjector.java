/*
 * A Hilt entry point in the fragment component whose single method injects the members of the new
 * returns fragment.
 */
package com.elnotor.mom.ui.myreturn.latest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyReturnNewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyReturnNewFragment_GeneratedInjector {
  void injectMyReturnNewFragment(MyReturnNewFragment myReturnNewFragment);
}
