/*
 * Builds LineDetailViewModel objects for Dagger from three providers. The constructor and create
 * only store the providers. Each get call asks every provider for a value, in the order saved
 * state, route repository, analytics, and passes the values to newInstance, which calls the
 * LineDetailViewModel constructor.
 */
package com.torvavex.busurbano.ui.linedetail;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvavex.busurbano.repositories.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LineDetailViewModel_Factory implements Factory<LineDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public LineDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LineDetailViewModel get() {
    // Builds a new view model on every call, because the class keeps no instance; if a provider
    // throws, nothing is built.
    return newInstance(savedStateHandleProvider.get(), routeRepositoryProvider.get(), analyticsProvider.get());
  }

  public static LineDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new LineDetailViewModel_Factory(savedStateHandleProvider, routeRepositoryProvider, analyticsProvider);
  }

  /**
   * Parameter order must follow the LineDetailViewModel constructor; change this and get together
   * if that constructor changes.
   */
  public static LineDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      RouteRepository routeRepository, FirebaseAnalytics analytics) {
    return new LineDetailViewModel(savedStateHandle, routeRepository, analytics);
  }
}
