/*
 * Builds RoutesRepository objects for Dagger from a database service and coroutine executors, both
 * taken through providers. get() resolves the database provider and then the executors provider on
 * each call and constructs a new repository, so this factory keeps no instance between calls.
 * newInstance does the same construction for callers already holding both dependencies.
 */
package com.torvavex.busurbano.repositories;

import com.torvavex.busurbano.services.CoroutineAppExecutors;
import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutesRepository_Factory implements Factory<RoutesRepository> {
  private final Provider<RealmDatabaseService> dbManagerProvider;

  /**
   * Neither provider is null-checked; a null value fails only when get() dereferences it.
   */
  private final Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider;

  public RoutesRepository_Factory(Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.coroutineAppExecutorsProvider = coroutineAppExecutorsProvider;
  }

  @Override
  public RoutesRepository get() {
    return newInstance(dbManagerProvider.get(), coroutineAppExecutorsProvider.get());
  }

  public static RoutesRepository_Factory create(
      Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    return new RoutesRepository_Factory(dbManagerProvider, coroutineAppExecutorsProvider);
  }

  /**
   * Takes the dependencies in the same order as the RoutesRepository constructor.
   */
  public static RoutesRepository newInstance(RealmDatabaseService dbManager,
      CoroutineAppExecutors coroutineAppExecutors) {
    return new RoutesRepository(dbManager, coroutineAppExecutors);
  }
}
