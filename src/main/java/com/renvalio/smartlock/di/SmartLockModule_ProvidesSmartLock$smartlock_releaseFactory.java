/*
 * Supplies the SmartLock by collecting eight inputs from their providers and passing them to
 * SmartLockModule.INSTANCE, which decides how to build it; Preconditions.checkNotNull turns a null
 * result into a NullPointerException. The SmartLockSaveResolver input comes from the save-resolver
 * factory, which in turn depends on the autofill and SDK-version resolvers, so getting a SmartLock
 * walks that whole chain whenever those providers build fresh values. The constructor, create()
 * and both get paths keep the same eight-argument order.
 */
package com.renvalio.smartlock.di;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature;
import com.renvalio.logging.CrashLogger;
import com.renvalio.smartlock.CredentialsApiWrapper;
import com.renvalio.smartlock.SmartLock;
import com.renvalio.smartlock.SmartLockSaveResolver;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartLockModule_ProvidesSmartLock$smartlock_releaseFactory implements Factory<SmartLock> {
  private final Provider<Activity> activityProvider;

  private final Provider<CredentialsApiWrapper> credentialsApiWrapperProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * The module receives a GoogleApiClient.Builder, not a built client, alongside the
   * SafeGoogleApiClient from its own provider.
   */
  private final Provider<GoogleApiClient.Builder> googleApiClientBuilderProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<SmartLockSaveResolver> smartLockSaveResolverProvider;

  private final Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider;

  /**
   * Boxed Boolean provider for a plain flag; get() unboxes it to boolean when passing it on, so a
   * null from this provider throws a NullPointerException before the module is called.
   */
  private final Provider<Boolean> smartLockEnabledProvider;

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public SmartLockModule_ProvidesSmartLock$smartlock_releaseFactory(Provider<Activity> activityProvider, Provider<CredentialsApiWrapper> credentialsApiWrapperProvider, Provider<CrashLogger> crashLoggerProvider, Provider<GoogleApiClient.Builder> googleApiClientBuilderProvider, Provider<SafeGoogleApiClient> safeGoogleApiClientProvider, Provider<SmartLockSaveResolver> smartLockSaveResolverProvider, Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider, Provider<Boolean> smartLockEnabledProvider) {
    this.activityProvider = activityProvider;
    this.credentialsApiWrapperProvider = credentialsApiWrapperProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.googleApiClientBuilderProvider = googleApiClientBuilderProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.smartLockSaveResolverProvider = smartLockSaveResolverProvider;
    this.globalAccountRegistrationFeatureProvider = globalAccountRegistrationFeatureProvider;
    this.smartLockEnabledProvider = smartLockEnabledProvider;
  }

  @Override
  public SmartLock get() {
    // All eight providers are asked in parameter order on every call, and if one throws the rest
    // are skipped; the boolean flag is therefore read afresh each time a SmartLock is requested.
    return providesSmartLock$smartlock_release(activityProvider.get(), credentialsApiWrapperProvider.get(), crashLoggerProvider.get(), googleApiClientBuilderProvider.get(), safeGoogleApiClientProvider.get(), smartLockSaveResolverProvider.get(), globalAccountRegistrationFeatureProvider.get(), smartLockEnabledProvider.get());
  }

  public static SmartLockModule_ProvidesSmartLock$smartlock_releaseFactory create(Provider<Activity> activityProvider, Provider<CredentialsApiWrapper> credentialsApiWrapperProvider, Provider<CrashLogger> crashLoggerProvider, Provider<GoogleApiClient.Builder> googleApiClientBuilderProvider, Provider<SafeGoogleApiClient> safeGoogleApiClientProvider, Provider<SmartLockSaveResolver> smartLockSaveResolverProvider, Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider, Provider<Boolean> smartLockEnabledProvider) {
    return new SmartLockModule_ProvidesSmartLock$smartlock_releaseFactory(activityProvider, credentialsApiWrapperProvider, crashLoggerProvider, googleApiClientBuilderProvider, safeGoogleApiClientProvider, smartLockSaveResolverProvider, globalAccountRegistrationFeatureProvider, smartLockEnabledProvider);
  }

  /**
   * Takes the flag as a primitive boolean, so direct callers must pass true or false and cannot
   * pass null.
   */
  public static SmartLock providesSmartLock$smartlock_release(Activity activity, CredentialsApiWrapper credentialsApiWrapper, CrashLogger crashLogger, GoogleApiClient.Builder googleApiClientBuilder, SafeGoogleApiClient safeGoogleApiClient, SmartLockSaveResolver smartLockSaveResolver, GlobalAccountRegistrationFeature globalAccountRegistrationFeature, boolean smartLockEnabled) {
    return Preconditions.checkNotNull(SmartLockModule.INSTANCE.providesSmartLock$smartlock_release(activity, credentialsApiWrapper, crashLogger, googleApiClientBuilder, safeGoogleApiClient, smartLockSaveResolver, globalAccountRegistrationFeature, smartLockEnabled), "Cannot return null from a non-@Nullable @Provides method");
  }
}
