/*
 * Dagger factory for the Firebase performance timer. It holds no state, and both get() and the
 * static provide method ask PerformanceModule's single instance for a timer on every call, caching
 * nothing.
 */
package com.renvalio.logging.performance.di;

import com.renvalio.logging.performance.timer.FirebasePerformanceTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new Firebase performance timer on each get().
 */
public final class PerformanceModule_ProvideFirebasePerformanceTimerFactory implements Factory<FirebasePerformanceTimer> {
  public PerformanceModule_ProvideFirebasePerformanceTimerFactory() {
  }

  @Override
  public FirebasePerformanceTimer get() {
    return provideFirebasePerformanceTimer();
  }

  public static PerformanceModule_ProvideFirebasePerformanceTimerFactory create() {
    return new PerformanceModule_ProvideFirebasePerformanceTimerFactory();
  }

  public static FirebasePerformanceTimer provideFirebasePerformanceTimer() {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // callers never get null.
    return Preconditions.checkNotNull(PerformanceModule.INSTANCE.provideFirebasePerformanceTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
