/*
 * Wraps an AppExecutors instance from a provider into a new CoroutineAppExecutors on every get()
 * call; the repository and database factories take CoroutineAppExecutors as a dependency.
 */
package com.torvavex.busurbano.services;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoroutineAppExecutors_Factory implements Factory<CoroutineAppExecutors> {
  private final Provider<AppExecutors> appExecutorsProvider;

  public CoroutineAppExecutors_Factory(Provider<AppExecutors> appExecutorsProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public CoroutineAppExecutors get() {
    // The wrapper is rebuilt on each call, even when the provider returns the same AppExecutors.
    return newInstance(appExecutorsProvider.get());
  }

  public static CoroutineAppExecutors_Factory create(
      Provider<AppExecutors> appExecutorsProvider) {
    return new CoroutineAppExecutors_Factory(appExecutorsProvider);
  }

  public static CoroutineAppExecutors newInstance(AppExecutors appExecutors) {
    return new CoroutineAppExecutors(appExecutors);
  }
}
