/*
 * Supplies a FlagPreferencesFactory and injects it into FeatureFlagFragment instances. The
 * component is built through builder(), which requires an AppComponent. flagPreferenceFactory()
 * reads the country code and Application from that AppComponent on every call and passes them to
 * the feature module's static provider. inject() routes through injectFeatureFlagFragment, which
 * calls flagPreferenceFactory() and hands the result to the fragment's members injector, so each
 * injected fragment receives a newly requested factory.
 */
package com.renvalio.configuration.flags.feature.di;

import com.renvalio.configuration.flags.FlagPreferencesFactory;
import com.renvalio.configuration.flags.feature.FeatureFlagFragment;
import com.renvalio.configuration.flags.feature.FeatureFlagFragment_MembersInjector;
import com.renvalio.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerDebugFeatureFlagComponent implements DebugFeatureFlagComponent {
  private final AppComponent appComponent;

  private DaggerDebugFeatureFlagComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static DebugFeatureFlagComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public FlagPreferencesFactory flagPreferenceFactory() {
    // A null from either AppComponent accessor is reported here rather than passed on to the
    // module.
    return DebugFeatureFlagModule_ProvideFlagPreferenceFactoryFactory.provideFlagPreferenceFactory(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(FeatureFlagFragment fragment) {
    injectFeatureFlagFragment(fragment);
  }

  private FeatureFlagFragment injectFeatureFlagFragment(FeatureFlagFragment instance) {
    // Uses the static injector method, so no MembersInjector or Provider object has to be created
    // per injection.
    FeatureFlagFragment_MembersInjector.injectFlagPreferenceFactory(instance, flagPreferenceFactory());
    return instance;
  }

  private static final class Builder implements DebugFeatureFlagComponent.Builder {
    private AppComponent appComponent;

    @Override
    public DebugFeatureFlagComponent.Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately; a second call overwrites the first value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DebugFeatureFlagComponent build() {
      // build() fails with IllegalStateException when no AppComponent was supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDebugFeatureFlagComponent(appComponent);
    }
  }
}
