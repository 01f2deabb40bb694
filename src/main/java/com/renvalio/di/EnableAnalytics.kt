package com.renvalio.di

import javax.inject.Qualifier

/**
 * Qualifies the Boolean that tells whether analytics events are sent or dropped.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class EnableAnalytics
