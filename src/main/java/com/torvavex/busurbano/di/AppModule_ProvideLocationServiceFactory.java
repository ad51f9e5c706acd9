/*
 * Supplies LocationService by reading the application context from a provider and handing it to
 * AppModule's provideLocationService. Nothing is resolved at construction. Each get() call runs
 * the provider and the module method anew, and this class keeps no instance.
 */
package com.torvavex.busurbano.di;

import android.content.Context;

import com.torvavex.busurbano.services.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideLocationServiceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocationService get() {
    return provideLocationService(appContextProvider.get());
  }

  public static AppModule_ProvideLocationServiceFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideLocationServiceFactory(appContextProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null from the module with a NullPointerException, so
   * callers can rely on a non-null service.
   */
  public static LocationService provideLocationService(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationService(appContext));
  }
}
