/*
 * Dagger scope that ties bindings to the lifetime of one AddressComponent instance.
 */
package com.renvalio.addressbook.ui.address.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddressScreenScope
