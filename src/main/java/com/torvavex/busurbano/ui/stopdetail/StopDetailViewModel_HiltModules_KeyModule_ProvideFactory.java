/*
 * Serves the StopDetailViewModel key string from KeyModule.provide as a Dagger Factory of String.
 * create always returns the one instance in InstanceHolder, which the JVM creates on first use.
 * provide runs the module result through a non-null check before returning it.
 */
package com.torvavex.busurbano.ui.stopdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StopDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide ever returned null, checkNotNullFromProvides would throw at this point
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(StopDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StopDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StopDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
