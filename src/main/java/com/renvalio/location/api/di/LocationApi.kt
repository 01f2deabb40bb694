/*
 * Dagger qualifier for location API bindings, kept at runtime.
 */
package com.renvalio.location.api.di

import javax.inject.Qualifier

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocationApi(val value: String = "")
