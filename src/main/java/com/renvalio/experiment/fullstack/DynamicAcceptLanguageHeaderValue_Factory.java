/*
 * Builds DynamicAcceptLanguageHeaderValue objects from two collaborators: a
 * QualifyAcceptLanguageHeaderValue and a SerpDynamicAcceptLanguageHeaderFeature. Unlike the
 * feature factories beside it, it receives no ExperimentManager or FeatureFlagManager directly.
 * Instead it takes a feature object, which its own provider resolves, so resolving that value may
 * in turn build the feature. Each get() fetches both values and constructs a new header value.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.utilities.language.QualifyAcceptLanguageHeaderValue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicAcceptLanguageHeaderValue_Factory implements Factory<DynamicAcceptLanguageHeaderValue> {
  private final Provider<QualifyAcceptLanguageHeaderValue> qualifyAcceptLanguageHeaderValueProvider;

  /**
   * The feature dependency arrives through a provider like any other, so this factory does not
   * decide how that feature is built or shared.
   */
  private final Provider<SerpDynamicAcceptLanguageHeaderFeature> serpDynamicAcceptLanguageHeaderFeatureProvider;

  public DynamicAcceptLanguageHeaderValue_Factory(
      Provider<QualifyAcceptLanguageHeaderValue> qualifyAcceptLanguageHeaderValueProvider,
      Provider<SerpDynamicAcceptLanguageHeaderFeature> serpDynamicAcceptLanguageHeaderFeatureProvider) {
    this.qualifyAcceptLanguageHeaderValueProvider = qualifyAcceptLanguageHeaderValueProvider;
    this.serpDynamicAcceptLanguageHeaderFeatureProvider = serpDynamicAcceptLanguageHeaderFeatureProvider;
  }

  public static DynamicAcceptLanguageHeaderValue_Factory create(
      Provider<QualifyAcceptLanguageHeaderValue> qualifyAcceptLanguageHeaderValueProvider,
      Provider<SerpDynamicAcceptLanguageHeaderFeature> serpDynamicAcceptLanguageHeaderFeatureProvider) {
    return new DynamicAcceptLanguageHeaderValue_Factory(qualifyAcceptLanguageHeaderValueProvider, serpDynamicAcceptLanguageHeaderFeatureProvider);
  }

  /**
   * Positional hand-off to the DynamicAcceptLanguageHeaderValue constructor; the qualify value
   * comes first, then the feature.
   */
  public static DynamicAcceptLanguageHeaderValue newInstance(
      QualifyAcceptLanguageHeaderValue qualifyAcceptLanguageHeaderValue,
      SerpDynamicAcceptLanguageHeaderFeature serpDynamicAcceptLanguageHeaderFeature) {
    return new DynamicAcceptLanguageHeaderValue(qualifyAcceptLanguageHeaderValue, serpDynamicAcceptLanguageHeaderFeature);
  }

  @Override
  public DynamicAcceptLanguageHeaderValue get() {
    // The qualify provider is resolved before the feature provider, and both are resolved again on
    // every call.
    return newInstance(qualifyAcceptLanguageHeaderValueProvider.get(), serpDynamicAcceptLanguageHeaderFeatureProvider.get());
  }
}
