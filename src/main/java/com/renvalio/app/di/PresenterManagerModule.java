package com.renvalio.app.di;

import com.renvalio.app.mvp.PresenterManager;

import dagger.Module;
import dagger.Provides;

/**
 * One PresenterManager per presenter activity or fragment graph.
 */
@Module
public class PresenterManagerModule {

    @Provides
    PresenterManager providePresenterManager() {
        return new PresenterManager();
    }
}
