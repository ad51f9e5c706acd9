/*
 * Builds SplashViewModel objects for Dagger from three providers: saved state, the Realm database
 * service and the coroutine executors. The constructor and create only keep the providers. Each
 * get call pulls one value from each provider, in parameter order, and passes them to newInstance,
 * which calls the SplashViewModel constructor.
 */
package com.torvavex.busurbano.ui.splash;

import androidx.lifecycle.SavedStateHandle;

import com.torvavex.busurbano.services.CoroutineAppExecutors;
import com.torvavex.busurbano.services.RealmDatabaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RealmDatabaseService> dbManagerProvider;

  private final Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider;

  public SplashViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.coroutineAppExecutorsProvider = coroutineAppExecutorsProvider;
  }

  @Override
  public SplashViewModel get() {
    // Every call returns a new view model; whether the database service and executors are shared
    // between calls depends on the bindings behind the providers.
    return newInstance(savedStateHandleProvider.get(), dbManagerProvider.get(), coroutineAppExecutorsProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RealmDatabaseService> dbManagerProvider,
      Provider<CoroutineAppExecutors> coroutineAppExecutorsProvider) {
    return new SplashViewModel_Factory(savedStateHandleProvider, dbManagerProvider, coroutineAppExecutorsProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand; the argument order
   * must match the SplashViewModel constructor.
   */
  public static SplashViewModel newInstance(SavedStateHandle savedStateHandle,
      RealmDatabaseService dbManager, CoroutineAppExecutors coroutineAppExecutors) {
    return new SplashViewModel(savedStateHandle, dbManager, coroutineAppExecutors);
  }
}
