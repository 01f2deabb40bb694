/*
 * Hands out a FlagPreferencesFactory built from the country code and Application exposed by an
 * AppComponent. A caller gets a Builder from builder(), supplies the AppComponent, then calls
 * build() to wrap it. Each flagPreferenceFactory() call reads both values afresh from the
 * AppComponent and passes them to the module's static provider method, so no factory instance is
 * kept here.
 */
package com.renvalio.configuration.flags.experiment.di;

import com.renvalio.configuration.flags.FlagPreferencesFactory;
import com.renvalio.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerDebugExperimentFlagComponent implements DebugExperimentFlagComponent {
  private final AppComponent appComponent;

  private DaggerDebugExperimentFlagComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static DebugExperimentFlagComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public FlagPreferencesFactory flagPreferenceFactory() {
    // Both AppComponent values are null-checked before use, so a null from either accessor becomes
    // a NullPointerException with this message instead of reaching the module.
    return DebugExperimentFlagModule_ProvideFlagPreferenceFactoryFactory.provideFlagPreferenceFactory(Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  private static final class Builder implements DebugExperimentFlagComponent.Builder {
    private AppComponent appComponent;

    @Override
    public DebugExperimentFlagComponent.Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once; calling this again replaces the earlier AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DebugExperimentFlagComponent build() {
      // Throws IllegalStateException if appComponent() was never called on this builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDebugExperimentFlagComponent(appComponent);
    }
  }
}
