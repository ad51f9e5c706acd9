/*
 * Builds RealmDatabaseService instances for Dagger from an Android Context and coroutine
 * executors, both reached through providers. get() resolves the context provider first, then the
 * executors provider, and constructs a new service each time. The repository factories take this
 * service through their own providers, so whether they share one database service is decided by
 * the provider they are given, not by this factory.
 */
package com.torvavex.busurbano.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmDatabaseService_Factory implements Factory<RealmDatabaseService> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider;

  public RealmDatabaseService_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    this.appContextProvider = appContextProvider;
    this.coroutineAppExecutorsProvider = coroutineAppExecutorsProvider;
  }

  @Override
  public RealmDatabaseService get() {
    // Nothing here checks which Context the provider supplies; it is passed through unchanged.
    return newInstance(appContextProvider.get(), coroutineAppExecutorsProvider.get());
  }

  public static RealmDatabaseService_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    return new RealmDatabaseService_Factory(appContextProvider, coroutineAppExecutorsProvider);
  }

  public static RealmDatabaseService newInstance(Context appContext,
      CoroutineAppExecutors coroutineAppExecutors) {
    return new RealmDatabaseService(appContext, coroutineAppExecutors);
  }
}
