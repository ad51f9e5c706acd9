/*
 * Supplies a FirebaseAnalytics instance by taking the application context from a provider and
 * passing it to AppModule's provideAnalyticsService. The constructor and create only store the
 * provider. get() resolves the context and calls the module again on every invocation, without
 * caching.
 */
package com.torvavex.busurbano.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsServiceFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideAnalyticsServiceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalyticsService(appContextProvider.get());
  }

  public static AppModule_ProvideAnalyticsServiceFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideAnalyticsServiceFactory(appContextProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
   * never reaches an injection site.
   */
  public static FirebaseAnalytics provideAnalyticsService(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsService(appContext));
  }
}
