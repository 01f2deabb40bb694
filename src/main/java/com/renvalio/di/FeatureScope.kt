package com.renvalio.di

import javax.inject.Scope

/**
 * Marks bindings that are kept once per feature component, which depends on the AppComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
