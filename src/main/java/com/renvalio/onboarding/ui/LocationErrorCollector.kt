/*
 * Forwards each pair from a location status flow to the view model, passing only the Boolean and
 * dropping the status.
 */
package com.renvalio.onboarding.ui

import k50.LocationStatus
import kotlinx.coroutines.flow.FlowCollector

internal class LocationErrorCollector(private val viewModel: OnboardingViewModel) :
    FlowCollector<Pair<Boolean, LocationStatus>> {
    override suspend fun emit(value: Pair<Boolean, LocationStatus>) {
        viewModel.emitLocationError(value.first)
    }
}
