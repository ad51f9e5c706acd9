/*
 * Produces RealTimeRepository objects for Dagger from a database service, a RealTimeService from
 * the api package and coroutine executors, each obtained through a provider. get() resolves the
 * three providers in that order on every call and constructs a new repository from them. create
 * and newInstance take their arguments in the same order, which puts the executors last here.
 */
package com.torvavex.busurbano.repositories;

import com.torvavex.busurbano.api.RealTimeService;
import com.torvavex.busurbano.services.CoroutineAppExecutors;
import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTimeRepository_Factory implements Factory<RealTimeRepository> {
  private final Provider<RealmDatabaseService> dbManagerProvider;

  /**
   * Sits between the database and executors providers in every signature of this factory, unlike
   * the repositories with only a database and executors.
   */
  private final Provider<RealTimeService> realTimeServiceProvider;

  private final Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider;

  public RealTimeRepository_Factory(Provider<RealmDatabaseService> dbManagerProvider,
      Provider<RealTimeService> realTimeServiceProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.realTimeServiceProvider = realTimeServiceProvider;
    this.coroutineAppExecutorsProvider = coroutineAppExecutorsProvider;
  }

  @Override
  public RealTimeRepository get() {
    // A new repository per call; any sharing of the services depends on what the providers return.
    return newInstance(dbManagerProvider.get(), realTimeServiceProvider.get(), coroutineAppExecutorsProvider.get());
  }

  public static RealTimeRepository_Factory create(Provider<RealmDatabaseService> dbManagerProvider,
      Provider<RealTimeService> realTimeServiceProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    return new RealTimeRepository_Factory(dbManagerProvider, realTimeServiceProvider, coroutineAppExecutorsProvider);
  }

  public static RealTimeRepository newInstance(RealmDatabaseService dbManager,
      RealTimeService realTimeService, CoroutineAppExecutors coroutineAppExecutors) {
    return new RealTimeRepository(dbManager, realTimeService, coroutineAppExecutors);
  }
}
