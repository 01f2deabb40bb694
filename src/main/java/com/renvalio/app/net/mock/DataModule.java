package com.renvalio.app.net.mock;

import com.renvalio.app.prefs.DebugPreferences;
import com.renvalio.di.FeatureScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DataModule {

    /**
     * Mock mode is on under an instrumentation build, or when the debug setting turns it on. Being
     * scoped, the answer is read once per graph; MockModePreference restarts the app after a change.
     */
    @Provides
    @FeatureScope
    @MockMode
    protected boolean provideIsMockMode(@IsInstrumentationMockMode boolean isInstrumentationMockMode) {
        return isInstrumentationMockMode || DebugPreferences.getInstance().getDebugMockModeEnabled();
    }
}
