/*
 * Serves the LineDetailViewModel key string from KeyModule.provide as a Dagger Factory of String.
 * create always returns the single instance in InstanceHolder, which the JVM builds on first
 * access. provide passes the module result through a non-null check before returning it.
 */
package com.torvavex.busurbano.ui.linedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LineDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LineDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // instead of later.
    return Preconditions.checkNotNullFromProvides(LineDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LineDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LineDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
