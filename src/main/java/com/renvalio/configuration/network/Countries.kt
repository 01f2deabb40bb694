/*
 * Defines a Dagger qualifier, kept at runtime, that marks bindings as distinct from other bindings
 * of the same type.
 */
package com.renvalio.configuration.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Qualifier
annotation class Countries
