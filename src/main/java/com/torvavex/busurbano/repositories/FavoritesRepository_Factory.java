/*
 * Supplies FavoritesRepository objects to Dagger, combining a database service and coroutine
 * executors taken from providers. Because get() resolves both providers on every call rather than
 * caching the result, repeated get() calls each produce a separate repository. create wraps the
 * two providers in a factory, while newInstance skips providers and takes the resolved
 * dependencies directly.
 */
package com.torvavex.busurbano.repositories;

import com.torvavex.busurbano.services.CoroutineAppExecutors;
import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesRepository_Factory implements Factory<FavoritesRepository> {
  private final Provider<RealmDatabaseService> dbManagerProvider;

  /**
   * Read only inside get(), after dbManagerProvider; the factory does not hold on to the executors
   * it returns.
   */
  private final Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider;

  public FavoritesRepository_Factory(Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.coroutineAppExecutorsProvider = coroutineAppExecutorsProvider;
  }

  @Override
  public FavoritesRepository get() {
    return newInstance(dbManagerProvider.get(), coroutineAppExecutorsProvider.get());
  }

  public static FavoritesRepository_Factory create(
      Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    return new FavoritesRepository_Factory(dbManagerProvider, coroutineAppExecutorsProvider);
  }

  /**
   * Argument order matches the FavoritesRepository constructor: database service first, executors
   * second.
   */
  public static FavoritesRepository newInstance(RealmDatabaseService dbManager,
      CoroutineAppExecutors coroutineAppExecutors) {
    return new FavoritesRepository(dbManager, coroutineAppExecutors);
  }
}
