/*
 * Gives Dagger a new ConnectionResultValidator on each request, since the provider carries no
 * scope annotation.
 */
package com.renvalio.authorization.ui.fragments.login.di

import com.renvalio.authorization.ui.fragments.login.interactor.ConnectionResultValidator
import dagger.Module
import dagger.Provides

@Module
object LoginModule {

    @Provides
    fun providesConnectionValidator() = ConnectionResultValidator()
}
