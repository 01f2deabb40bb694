package com.renvalio.app.module;

import dagger.Module;

/**
 * Installed in the deep-link dispatcher screen's graph; GlobalDeepLinkModule binds what it uses.
 */
@Module
public class DeepLinkDispatcherModule {
}
