/*
 * Registers HomeViewModel with Hilt's ViewModel map through two Dagger modules. KeyModule adds the
 * class name string to the key set, and BindsModule binds a HomeViewModel into the ViewModel map
 * under the same string key. The two strings must be identical, or the key and the map entry will
 * not match.
 */
package com.torvavex.busurbano.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torvavex.busurbano.ui.home.HomeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torvavex.busurbano.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
