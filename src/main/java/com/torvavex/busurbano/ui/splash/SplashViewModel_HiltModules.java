/*
 * Registers SplashViewModel with Hilt's ViewModel map. KeyModule adds the class name string to the
 * key set, and BindsModule binds a SplashViewModel into the ViewModel map under that same string.
 * The two literals must match exactly, or the key and the map entry will not line up.
 */
package com.torvavex.busurbano.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torvavex.busurbano.ui.splash.SplashViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.torvavex.busurbano.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }
}
