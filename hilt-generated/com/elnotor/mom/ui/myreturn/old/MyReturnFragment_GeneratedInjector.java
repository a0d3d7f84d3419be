/*
 * A Hilt entry point in the fragment component whose method injects the members of the older
 * returns fragment.
 */
package com.elnotor.mom.ui.myreturn.old;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyReturnFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyReturnFragment_GeneratedInjector {
  void injectMyReturnFragment(MyReturnFragment myReturnFragment);
}
