package com.renvalio.account.di

import javax.inject.Scope

/**
 * This scope is to be used for dagger components that are **initialised** and have their **lifecycle tied** to Fragments.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
