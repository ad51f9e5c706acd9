/*
 * Builds HomeViewModel objects for Dagger from six injected providers, one for each constructor
 * argument. The constructor and create only store the providers and call none of them. Each call
 * to get asks every provider for a value, in the order saved state, routes, stops, favorites, near
 * stops, analytics, and hands them to newInstance, which calls the HomeViewModel constructor.
 * Because get asks the providers again on every call, whether the dependencies are shared or fresh
 * depends on the providers passed in, not on this class.
 */
package com.torvavex.busurbano.ui.home;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvavex.busurbano.repositories.FavoritesRepository;
import com.torvavex.busurbano.repositories.NearStopsRepository;
import com.torvavex.busurbano.repositories.RoutesRepository;
import com.torvavex.busurbano.repositories.StopsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The provider fields are final and read only in get; nothing here checks them for null, so a
   * null provider fails only when get first calls it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RoutesRepository> routesRepositoryProvider;

  private final Provider<StopsRepository> stopsRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<NearStopsRepository> nearStopsRepositoryProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public HomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RoutesRepository> routesRepositoryProvider,
      Provider<StopsRepository> stopsRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<NearStopsRepository> nearStopsRepositoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.routesRepositoryProvider = routesRepositoryProvider;
    this.stopsRepositoryProvider = stopsRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.nearStopsRepositoryProvider = nearStopsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates the arguments left to right, so the providers run in parameter order; if one
    // throws, the providers after it are not called and no HomeViewModel is built.
    return newInstance(savedStateHandleProvider.get(), routesRepositoryProvider.get(), stopsRepositoryProvider.get(), favoritesRepositoryProvider.get(), nearStopsRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Gives the same result as the public constructor; no instance is cached, so two calls return
   * two separate factories.
   */
  public static HomeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RoutesRepository> routesRepositoryProvider,
      Provider<StopsRepository> stopsRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<NearStopsRepository> nearStopsRepositoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new HomeViewModel_Factory(savedStateHandleProvider, routesRepositoryProvider, stopsRepositoryProvider, favoritesRepositoryProvider, nearStopsRepositoryProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the view model without providers;
   * the parameter order must match the HomeViewModel constructor, and get must change with it.
   */
  public static HomeViewModel newInstance(SavedStateHandle savedStateHandle,
      RoutesRepository routesRepository, StopsRepository stopsRepository,
      FavoritesRepository favoritesRepository, NearStopsRepository nearStopsRepository,
      FirebaseAnalytics analytics) {
    return new HomeViewModel(savedStateHandle, routesRepository, stopsRepository, favoritesRepository, nearStopsRepository, analytics);
  }
}
