/*
 * Dagger scope that keeps one instance of each scoped binding per DebugComponent.
 */
package com.renvalio.debug.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugScope
