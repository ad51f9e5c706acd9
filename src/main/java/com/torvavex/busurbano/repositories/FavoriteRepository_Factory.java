/*
 * Builds FavoriteRepository instances for Dagger from a database service and coroutine executors
 * that arrive through providers. The providers are only stored at construction and read in get(),
 * so each get() asks both providers again and constructs a new repository. newInstance performs
 * the same construction without providers, for callers that already hold both dependencies.
 */
package com.torvavex.busurbano.repositories;

import com.torvavex.busurbano.services.CoroutineAppExecutors;
import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRepository_Factory implements Factory<FavoriteRepository> {
  /**
   * Not null-checked, so a null provider only shows up as a NullPointerException on the first
   * get().
   */
  private final Provider<RealmDatabaseService> dbManagerProvider;

  private final Provider<CoroutineAppExecutors> appExecutorsProvider;

  public FavoriteRepository_Factory(Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> appExecutorsProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public FavoriteRepository get() {
    // Java evaluates arguments left to right, so the database provider is always queried before
    // the executors provider.
    return newInstance(dbManagerProvider.get(), appExecutorsProvider.get());
  }

  public static FavoriteRepository_Factory create(Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> appExecutorsProvider) {
    return new FavoriteRepository_Factory(dbManagerProvider, appExecutorsProvider);
  }

  public static FavoriteRepository newInstance(RealmDatabaseService dbManager,
      CoroutineAppExecutors appExecutors) {
    return new FavoriteRepository(dbManager, appExecutors);
  }
}
