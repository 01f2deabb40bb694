/*
 * Exposes the module's connectivity checker method as a Dagger Factory. get() resolves a
 * ConnectivityManager, a TelephonyManager and a Boolean flag, then the static method hands all
 * three to the module and throws NullPointerException if it returns null. The factory caches
 * nothing, so every get() repeats the three lookups and the module call.
 */
package com.renvalio.di.modules;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the connectivity checker, or the fake one under UI tests.
 */
public final class UtilitiesModule_ProvideConnectivityChecker$di_releaseFactory implements Factory<ConnectivityChecker> {
  private final UtilitiesModule module;

  /**
   * Has the type the ConnectivityManager factory in this package returns.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  /**
   * Unboxed into the boolean parameter, so a null Boolean here throws NullPointerException before
   * the module runs.
   */
  private final Provider<Boolean> runningUiTestProvider;

  public UtilitiesModule_ProvideConnectivityChecker$di_releaseFactory(UtilitiesModule module, Provider<ConnectivityManager> connectivityManagerProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<Boolean> runningUiTestProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.runningUiTestProvider = runningUiTestProvider;
  }

  @Override
  public ConnectivityChecker get() {
    // Arguments are evaluated left to right, so both managers are resolved before the flag is
    // read, whatever its value.
    return provideConnectivityChecker$di_release(module, connectivityManagerProvider.get(), telephonyManagerProvider.get(), runningUiTestProvider.get());
  }

  public static UtilitiesModule_ProvideConnectivityChecker$di_releaseFactory create(UtilitiesModule module, Provider<ConnectivityManager> connectivityManagerProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<Boolean> runningUiTestProvider) {
    return new UtilitiesModule_ProvideConnectivityChecker$di_releaseFactory(module, connectivityManagerProvider, telephonyManagerProvider, runningUiTestProvider);
  }

  public static ConnectivityChecker provideConnectivityChecker$di_release(UtilitiesModule instance, ConnectivityManager connectivityManager, TelephonyManager telephonyManager, boolean runningUiTest) {
    return Preconditions.checkNotNull(instance.provideConnectivityChecker$di_release(connectivityManager, telephonyManager, runningUiTest), "Cannot return null from a non-@Nullable @Provides method");
  }
}
