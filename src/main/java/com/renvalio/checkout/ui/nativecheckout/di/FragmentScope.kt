/*
 * Scope annotation that ties bindings to one fragment-level component instance.
 */
package com.renvalio.checkout.ui.nativecheckout.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class FragmentScope
