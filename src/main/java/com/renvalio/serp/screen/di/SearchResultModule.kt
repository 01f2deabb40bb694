package com.renvalio.serp.screen.di

import dagger.Module

/**
 * The results screen's own bindings. Everything the screen injects is bound by constructor
 * injection or by the other modules of SearchResultComponent, so this module binds nothing yet.
 */
@Module
internal object SearchResultModule
