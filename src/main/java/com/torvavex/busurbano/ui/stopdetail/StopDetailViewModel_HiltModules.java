/*
 * Registers StopDetailViewModel with Hilt's ViewModel map. KeyModule adds the class name string to
 * the key set, and BindsModule binds a StopDetailViewModel into the ViewModel map under that same
 * string. Renaming or moving the class needs both literals updated together, or the key and the
 * map entry will not match.
 */
package com.torvavex.busurbano.ui.stopdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StopDetailViewModel_HiltModules {
  private StopDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torvavex.busurbano.ui.stopdetail.StopDetailViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torvavex.busurbano.ui.stopdetail.StopDetailViewModel")
    public abstract ViewModel binds(StopDetailViewModel vm);
  }
}
