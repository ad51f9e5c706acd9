/*
 * Fills MainActivity's realmDatabase field. injectMembers pulls a value from the stored provider,
 * and the static helper assigns a service it is handed directly; both paths end in the same field
 * write.
 */
package com.torvavex.busurbano;

import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<RealmDatabaseService> realmDatabaseProvider;

    public MainActivity_MembersInjector(Provider<RealmDatabaseService> realmDatabaseProvider) {
        this.realmDatabaseProvider = realmDatabaseProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<RealmDatabaseService> realmDatabaseProvider) {
        return new MainActivity_MembersInjector(realmDatabaseProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MainActivity instance) {
        // The provider is asked once per injection. Whether repeated calls return the same service
        // depends on how that provider is bound.
        injectRealmDatabase(instance, realmDatabaseProvider.get());
    }

    public static void injectRealmDatabase(MainActivity instance, RealmDatabaseService realmDatabase) {
        instance.realmDatabase = realmDatabase;
    }
}
