package com.renvalio.app.net.mock;

import com.renvalio.di.FeatureScope;

import dagger.Module;
import dagger.Provides;

/**
 * Integration-test switch. The app build is no instrumentation build, so it answers false.
 */
@Module
public class JEIntegrationModule {

    @Provides
    @FeatureScope
    @IsInstrumentationMockMode
    protected boolean provideIsInstrumentationTest() {
        return false;
    }
}
