/*
 * Registers LineDetailViewModel with Hilt's ViewModel map. KeyModule contributes the class name
 * string to the key set, and BindsModule adds a LineDetailViewModel to the ViewModel map under
 * that same string. Both literals must stay identical, including the package path, or the key and
 * the map entry will not match.
 */
package com.torvavex.busurbano.ui.linedetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LineDetailViewModel_HiltModules {
  private LineDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torvavex.busurbano.ui.linedetail.LineDetailViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torvavex.busurbano.ui.linedetail.LineDetailViewModel")
    public abstract ViewModel binds(LineDetailViewModel vm);
  }
}
