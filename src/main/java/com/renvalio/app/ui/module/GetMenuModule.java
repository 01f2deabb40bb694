package com.renvalio.app.ui.module;

import dagger.Module;

/**
 * Installed in ApplicationComponent; it binds nothing the application graph exposes.
 */
@Module
public class GetMenuModule {
}
