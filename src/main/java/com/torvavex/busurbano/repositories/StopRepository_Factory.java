/*
 * Supplies StopRepository instances for Dagger from a single database service obtained through a
 * provider on every get() call.
 */
package com.torvavex.busurbano.repositories;

import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopRepository_Factory implements Factory<StopRepository> {
  private final Provider<RealmDatabaseService> dbManagerProvider;

  public StopRepository_Factory(Provider<RealmDatabaseService> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public StopRepository get() {
    // Each call builds a new repository; the factory itself caches neither the repository nor the
    // database service.
    return newInstance(dbManagerProvider.get());
  }

  public static StopRepository_Factory create(Provider<RealmDatabaseService> dbManagerProvider) {
    return new StopRepository_Factory(dbManagerProvider);
  }

  public static StopRepository newInstance(RealmDatabaseService dbManager) {
    return new StopRepository(dbManager);
  }
}
