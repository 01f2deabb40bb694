/*
 * Wraps UtilitiesModule's providesTelephonyManager$di_release as a Dagger Factory: get() takes the
 * Application from its provider and returns what the module derives from it, passed through
 * Dagger's null check.
 */
package com.renvalio.di.modules;

import android.app.Application;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Looks up the TelephonyManager system service on each get().
 */
public final class UtilitiesModule_ProvidesTelephonyManager$di_releaseFactory implements Factory<TelephonyManager> {
  private final UtilitiesModule module;

  private final Provider<Application> applicationProvider;

  public UtilitiesModule_ProvidesTelephonyManager$di_releaseFactory(UtilitiesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TelephonyManager get() {
    // The Application provider is asked on each get(), not once at construction.
    return providesTelephonyManager$di_release(module, applicationProvider.get());
  }

  public static UtilitiesModule_ProvidesTelephonyManager$di_releaseFactory create(UtilitiesModule module, Provider<Application> applicationProvider) {
    return new UtilitiesModule_ProvidesTelephonyManager$di_releaseFactory(module, applicationProvider);
  }

  public static TelephonyManager providesTelephonyManager$di_release(UtilitiesModule instance, Application application) {
    // If the module's lookup yields null, this throws a NullPointerException with the message
    // below rather than injecting null.
    return Preconditions.checkNotNull(instance.providesTelephonyManager$di_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
