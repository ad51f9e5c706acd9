/*
 * Supplies AppExecutors to Dagger. get() fetches the application context from its provider and
 * forwards it to AppModule's provideAppExecutors. The static method does the same for a context
 * supplied directly by the caller.
 */
package com.torvavex.busurbano.di;

import android.content.Context;

import com.torvavex.busurbano.services.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideAppExecutorsFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppExecutors get() {
    return provideAppExecutors(appContextProvider.get());
  }

  public static AppModule_ProvideAppExecutorsFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideAppExecutorsFactory(appContextProvider);
  }

  /**
   * A null result from the module method is turned into a NullPointerException here instead of
   * being returned.
   */
  public static AppExecutors provideAppExecutors(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppExecutors(appContext));
  }
}
