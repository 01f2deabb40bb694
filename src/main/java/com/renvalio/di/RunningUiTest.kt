package com.renvalio.di

import javax.inject.Qualifier

/**
 * Qualifies the Boolean that tells whether the app runs under a UI test.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RunningUiTest
