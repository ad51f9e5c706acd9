/*
 * Supplies RouteRepository instances for Dagger; its only dependency is the database service, read
 * from a provider each time get() runs.
 */
package com.torvavex.busurbano.repositories;

import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteRepository_Factory implements Factory<RouteRepository> {
  private final Provider<RealmDatabaseService> dbManagerProvider;

  public RouteRepository_Factory(Provider<RealmDatabaseService> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public RouteRepository get() {
    // The provider is not resolved until get() is called, so constructing this factory does not
    // create the database service.
    return newInstance(dbManagerProvider.get());
  }

  public static RouteRepository_Factory create(Provider<RealmDatabaseService> dbManagerProvider) {
    return new RouteRepository_Factory(dbManagerProvider);
  }

  public static RouteRepository newInstance(RealmDatabaseService dbManager) {
    return new RouteRepository(dbManager);
  }
}
