/*
 * Supplies RealTimeService. get() asks its provider for the application context and passes it to
 * AppModule's provideRealTimeService. create and the constructor merely keep the provider until
 * then.
 */
package com.torvavex.busurbano.di;

import android.content.Context;

import com.torvavex.busurbano.api.RealTimeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRealTimeServiceFactory implements Factory<RealTimeService> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideRealTimeServiceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RealTimeService get() {
    return provideRealTimeService(appContextProvider.get());
  }

  public static AppModule_ProvideRealTimeServiceFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideRealTimeServiceFactory(appContextProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws NullPointerException rather
   * than letting the null be injected.
   */
  public static RealTimeService provideRealTimeService(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRealTimeService(appContext));
  }
}
