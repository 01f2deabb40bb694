package com.renvalio.configuration.network

import javax.inject.Qualifier

/**
 * A Dagger qualifier for the set of environments the current country can switch between.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Qualifier
annotation class Environments
