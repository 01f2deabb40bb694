/*
 * Supplies PersonalisedTopCuisinesFeature instances from an ExperimentManager provider and a
 * FeatureFlagManager provider. create and the constructor just keep the two providers. get
 * resolves both only when it is called and hands them to newInstance, which calls the feature
 * constructor, so every get returns a distinct object.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalisedTopCuisinesFeature_Factory implements Factory<PersonalisedTopCuisinesFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public PersonalisedTopCuisinesFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static PersonalisedTopCuisinesFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new PersonalisedTopCuisinesFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static PersonalisedTopCuisinesFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new PersonalisedTopCuisinesFeature(experimentManager, featureFlagManager);
  }

  @Override
  public PersonalisedTopCuisinesFeature get() {
    // Each call pulls fresh values from both providers, experiment manager first and flag manager
    // second; whatever they return, including null, is passed through unchecked.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
