/*
 * Builds StopDetailViewModel objects for Dagger from six providers: saved state, stop, favorite
 * and real-time repositories, analytics and the location service. The constructor and create only
 * store the providers. Each get call asks every provider once, in parameter order, and passes the
 * values to newInstance, which calls the StopDetailViewModel constructor. Because providers are
 * asked again on every get, whether a dependency is shared across view models depends on how it is
 * bound, not on this class.
 */
package com.torvavex.busurbano.ui.stopdetail;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvavex.busurbano.repositories.FavoriteRepository;
import com.torvavex.busurbano.repositories.RealTimeRepository;
import com.torvavex.busurbano.repositories.StopRepository;
import com.torvavex.busurbano.services.LocationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopDetailViewModel_Factory implements Factory<StopDetailViewModel> {
  /**
   * Each field is final and is read only in get; none is checked for null here, so a null provider
   * fails only when get first reaches it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<RealTimeRepository> realTimeRepositoryProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LocationService> locationServiceProvider;

  public StopDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<RealTimeRepository> realTimeRepositoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LocationService> locationServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.realTimeRepositoryProvider = realTimeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public StopDetailViewModel get() {
    // Arguments are evaluated left to right, so location is requested last; an exception from any
    // provider stops the call before the view model exists.
    return newInstance(savedStateHandleProvider.get(), stopRepositoryProvider.get(), favoriteRepositoryProvider.get(), realTimeRepositoryProvider.get(), analyticsProvider.get(), locationServiceProvider.get());
  }

  /**
   * Same as calling the constructor; each call yields a separate factory with no cached view
   * model.
   */
  public static StopDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<RealTimeRepository> realTimeRepositoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LocationService> locationServiceProvider) {
    return new StopDetailViewModel_Factory(savedStateHandleProvider, stopRepositoryProvider, favoriteRepositoryProvider, realTimeRepositoryProvider, analyticsProvider, locationServiceProvider);
  }

  /**
   * The parameter order differs from the field order of the imports, with analytics before
   * location; it must follow the StopDetailViewModel constructor, and get passes values in this
   * order.
   */
  public static StopDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      StopRepository stopRepository, FavoriteRepository favoriteRepository,
      RealTimeRepository realTimeRepository, FirebaseAnalytics analytics,
      LocationService locationService) {
    return new StopDetailViewModel(savedStateHandle, stopRepository, favoriteRepository, realTimeRepository, analytics, locationService);
  }
}
