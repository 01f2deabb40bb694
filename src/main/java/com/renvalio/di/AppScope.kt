package com.renvalio.di

import javax.inject.Scope

/**
 * Marks bindings that are kept once per AppComponent, so for the whole life of the application.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
