/*
 * Supplies ChallengeBundleValidator to Dagger; the binding is unscoped, so each request builds a
 * new validator.
 */
package com.renvalio.authorization.ui.fragments.challenge.di

import com.renvalio.authorization.ui.fragments.challenge.interactor.ChallengeBundleValidator
import dagger.Module
import dagger.Provides

@Module
object ChallengeModule {

    @Provides
    fun providesChallengeBundleValidator() = ChallengeBundleValidator()
}
