/*
 * Supplies RealmDatabaseService from two dependencies, the application context and a
 * CoroutineAppExecutors instance, each held behind its own provider. The constructor and create
 * only store the providers, so nothing is resolved until get() runs. get() then reads both and
 * passes them, context first, to AppModule's provideRealmDatabaseService.
 */
package com.torvavex.busurbano.di;

import android.content.Context;

import com.torvavex.busurbano.services.CoroutineAppExecutors;
import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRealmDatabaseServiceFactory implements Factory<RealmDatabaseService> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider;

  public AppModule_ProvideRealmDatabaseServiceFactory(Provider<Context> appContextProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    this.appContextProvider = appContextProvider;
    this.coroutineAppExecutorsProvider = coroutineAppExecutorsProvider;
  }

  @Override
  public RealmDatabaseService get() {
    // Both providers are read here, in argument order. An exception from either one leaves get()
    // before the module method is called.
    return provideRealmDatabaseService(appContextProvider.get(), coroutineAppExecutorsProvider.get());
  }

  public static AppModule_ProvideRealmDatabaseServiceFactory create(
      Provider<Context> appContextProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    return new AppModule_ProvideRealmDatabaseServiceFactory(appContextProvider, coroutineAppExecutorsProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so this
   * method never returns a null service.
   */
  public static RealmDatabaseService provideRealmDatabaseService(Context appContext,
      CoroutineAppExecutors executors) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRealmDatabaseService(appContext, executors));
  }
}
