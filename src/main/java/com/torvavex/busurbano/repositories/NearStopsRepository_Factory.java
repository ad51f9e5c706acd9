/*
 * Assembles NearStopsRepository objects for Dagger from three dependencies: a database service,
 * coroutine executors and a location service, each reached through its own provider. get()
 * resolves all three providers on every call and passes them to the repository constructor, so no
 * instance is reused by this factory. newInstance offers the same construction for callers holding
 * the dependencies already.
 */
package com.torvavex.busurbano.repositories;

import com.torvavex.busurbano.services.CoroutineAppExecutors;
import com.torvavex.busurbano.services.LocationService;
import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearStopsRepository_Factory implements Factory<NearStopsRepository> {
  private final Provider<RealmDatabaseService> dbManagerProvider;

  private final Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider;

  /**
   * Only this factory, among the repository factories here, also takes a LocationService.
   */
  private final Provider<LocationService> locationServiceProvider;

  public NearStopsRepository_Factory(Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider,
      Provider<LocationService> locationServiceProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.coroutineAppExecutorsProvider = coroutineAppExecutorsProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public NearStopsRepository get() {
    // Providers are resolved in argument order: database, then executors, then location, so a
    // failing location provider is reached only after the other two have run.
    return newInstance(dbManagerProvider.get(), coroutineAppExecutorsProvider.get(), locationServiceProvider.get());
  }

  public static NearStopsRepository_Factory create(
      Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider,
      Provider<LocationService> locationServiceProvider) {
    return new NearStopsRepository_Factory(dbManagerProvider, coroutineAppExecutorsProvider, locationServiceProvider);
  }

  /**
   * The three parameter types differ, so passing them in the wrong order fails to compile.
   */
  public static NearStopsRepository newInstance(RealmDatabaseService dbManager,
      CoroutineAppExecutors coroutineAppExecutors, LocationService locationService) {
    return new NearStopsRepository(dbManager, coroutineAppExecutors, locationService);
  }
}
