/*
 * Injects three fields into a LocateMeDialogFragment that already exists: a LocationResolver, a
 * SafeGoogleApiClient and a LocateMeDialogTracker. injectMembers asks each provider once and
 * assigns the results through the static per-field setters, which other injection code can also
 * call with values it already holds. Until injectMembers runs, the three fields keep whatever the
 * fragment set itself, so the fragment must be injected before it uses them.
 */
package com.renvalio.autogeolocate;

import com.renvalio.location.geo.LocationResolver;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LocateMeDialogFragment_MembersInjector implements MembersInjector<LocateMeDialogFragment> {
  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<SafeGoogleApiClient> safeGoogleApiClientProvider;

  private final Provider<LocateMeDialogTracker> trackerProvider;

  public LocateMeDialogFragment_MembersInjector(
      Provider<LocationResolver> locationResolverProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocateMeDialogTracker> trackerProvider) {
    this.locationResolverProvider = locationResolverProvider;
    this.safeGoogleApiClientProvider = safeGoogleApiClientProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(LocateMeDialogFragment instance) {
    // The order is location resolver, then API client, then tracker. Each provider is called
    // separately, so if a later provider throws, the earlier fields are already assigned.
    injectLocationResolver(instance, locationResolverProvider.get());
    injectSafeGoogleApiClient(instance, safeGoogleApiClientProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<LocateMeDialogFragment> create(
      Provider<LocationResolver> locationResolverProvider,
      Provider<SafeGoogleApiClient> safeGoogleApiClientProvider,
      Provider<LocateMeDialogTracker> trackerProvider) {
    return new LocateMeDialogFragment_MembersInjector(locationResolverProvider, safeGoogleApiClientProvider, trackerProvider);
  }

  /**
   * Each setter writes its named field directly, so these fields cannot be private in the
   * fragment. The annotation string identifies the target field.
   */
  @InjectedFieldSignature("com.renvalio.autogeolocate.LocateMeDialogFragment.locationResolver")
  public static void injectLocationResolver(LocateMeDialogFragment instance,
      LocationResolver locationResolver) {
    instance.locationResolver = locationResolver;
  }

  @InjectedFieldSignature("com.renvalio.autogeolocate.LocateMeDialogFragment.safeGoogleApiClient")
  public static void injectSafeGoogleApiClient(LocateMeDialogFragment instance,
      SafeGoogleApiClient safeGoogleApiClient) {
    instance.safeGoogleApiClient = safeGoogleApiClient;
  }

  @InjectedFieldSignature("com.renvalio.autogeolocate.LocateMeDialogFragment.tracker")
  public static void injectTracker(LocateMeDialogFragment instance, LocateMeDialogTracker tracker) {
    instance.tracker = tracker;
  }
}
