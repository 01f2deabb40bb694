package com.renvalio.utilities.api.google

import javax.inject.Qualifier

/**
 * Qualifies the set of Play services APIs a screen's GoogleApiClient is built with.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PlayServicesApi
