/*
 * Builds a small component that depends on an AppComponent and uses it only for its experiment
 * manager. It turns that manager into an OptimizelyPreferencesFactory for the experiments
 * fragment. The builder must receive a non-null app component before build(). inject then creates
 * a fresh factory and writes it into the fragment.
 */
package com.renvalio.configuration.experiment.di;

import com.renvalio.configuration.experiment.OptimizelyExperimentsFragment;
import com.renvalio.configuration.experiment.OptimizelyExperimentsFragment_MembersInjector;
import com.renvalio.configuration.flags.OptimizelyPreferencesFactory;
import com.renvalio.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerDebugOptimizelyExperimentComponent implements DebugOptimizelyExperimentComponent {
  private final AppComponent appComponent;

  private DaggerDebugOptimizelyExperimentComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static DebugOptimizelyExperimentComponent.Builder builder() {
    return new DaggerDebugOptimizelyExperimentComponent.Builder();
  }

  @Override
  public OptimizelyPreferencesFactory optimizelyPreferencesFactory(){
    // Nothing is cached: each call asks the app component for its experiment manager and builds a
    // new preferences factory. A null manager throws NullPointerException with this message before
    // the module is reached.
    return DebugOptimizelyExperimentModule_ProvideOptimizelyPreferencesFactoryFactory.provideOptimizelyPreferencesFactory(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OptimizelyExperimentsFragment fragment) {
    injectOptimizelyExperimentsFragment(fragment);
  }

  private OptimizelyExperimentsFragment injectOptimizelyExperimentsFragment(OptimizelyExperimentsFragment instance) {
    OptimizelyExperimentsFragment_MembersInjector.injectOptimizelyPreferenceFactory(instance, optimizelyPreferencesFactory());
    return instance;
  }

  private static final class Builder implements DebugOptimizelyExperimentComponent.Builder {
    private AppComponent appComponent;

    public DaggerDebugOptimizelyExperimentComponent.Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException, so the check in build() can only fail
      // when no app component was ever set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DebugOptimizelyExperimentComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public DebugOptimizelyExperimentComponent build() {
      // Throws IllegalStateException naming AppComponent if no app component was set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDebugOptimizelyExperimentComponent(appComponent);
    }
  }
}
