/*
 * Constructs StopsRepository objects for Dagger from a database service and coroutine executors
 * held as providers. Every get() call resolves the database provider first, then the executors
 * provider, and passes both to a new repository. create wraps existing providers in a factory,
 * while newInstance accepts already resolved dependencies and bypasses the providers.
 */
package com.torvavex.busurbano.repositories;

import com.torvavex.busurbano.services.CoroutineAppExecutors;
import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopsRepository_Factory implements Factory<StopsRepository> {
  private final Provider<RealmDatabaseService> dbManagerProvider;

  /**
   * Stored as a provider, not a value, so the executors are fetched anew for each repository
   * built.
   */
  private final Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider;

  public StopsRepository_Factory(Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.coroutineAppExecutorsProvider = coroutineAppExecutorsProvider;
  }

  @Override
  public StopsRepository get() {
    return newInstance(dbManagerProvider.get(), coroutineAppExecutorsProvider.get());
  }

  public static StopsRepository_Factory create(
      Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    return new StopsRepository_Factory(dbManagerProvider, coroutineAppExecutorsProvider);
  }

  /**
   * Parameter order mirrors the StopsRepository constructor.
   */
  public static StopsRepository newInstance(RealmDatabaseService dbManager,
      CoroutineAppExecutors coroutineAppExecutors) {
    return new StopsRepository(dbManager, coroutineAppExecutors);
  }
}
