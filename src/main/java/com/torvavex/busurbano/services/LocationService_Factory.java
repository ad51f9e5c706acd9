/*
 * Creates LocationService instances for Dagger around a FusedLocationProviderClient from the
 * Google Play services location API, fetched through a provider on every get() call.
 */
package com.torvavex.busurbano.services;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationService_Factory implements Factory<LocationService> {
  private final Provider<FusedLocationProviderClient> clientProvider;

  public LocationService_Factory(Provider<FusedLocationProviderClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public LocationService get() {
    // The client provider is resolved lazily here, not in the constructor.
    return newInstance(clientProvider.get());
  }

  public static LocationService_Factory create(
      Provider<FusedLocationProviderClient> clientProvider) {
    return new LocationService_Factory(clientProvider);
  }

  public static LocationService newInstance(FusedLocationProviderClient client) {
    return new LocationService(client);
  }
}
