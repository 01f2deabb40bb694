/*
 * Keys each Dagger multibound map entry by ViewModel class; runtime retention keeps it readable by
 * reflection.
 */
package com.renvalio.di

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
internal annotation class ViewModelKey(val value: KClass<out ViewModel>)
