/*
 * Runs the splash screen's exit sequence. goHome waits for the first value from the experiment
 * manager's initialisation flow, then fetches the consumer and stores its status. It then logs
 * both analytics events and emits true.
 */
package com.renvalio.splash.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.logging.logDebug
import com.renvalio.logging.logError
import com.renvalio.splash.analytics.SplashEventTracker
import com.renvalio.utilities.livedata.coroutineLiveData
import com.renvalio.utilities.result.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Delegating () -> String gives the class an invoke() that returns "SplashViewModel".
 */
class SplashViewModel @Inject constructor(
    private val preferences: RenvaLioPreferences,
    private val eventTracker: SplashEventTracker,
    private val experimentManager: ExperimentManager,
    private val consumerRepository: ConsumerRepository,
) : ViewModel(), () -> String by { "SplashViewModel" } {

    val goHome: LiveData<Boolean> = coroutineLiveData {
        logDebug { "Waiting on optimizely..." }
        experimentManager.getInitialisation().first()

        logDebug { "Opitimizely initialised ✅" }
        logDebug { "Updating consumer status... " }
        // An error leaves the stored consumer status unchanged and the sequence still goes on to
        // emit true, so a failed fetch never keeps the splash screen up.
        when (val result = consumerRepository.getConsumer()) {
            is Result.Error -> logError { "Consumer status: ❌" }
            is Result.Success -> {
                preferences.updateConsumerStatus(result.value.consumerStatus)
                logDebug { "Consumer status: ✅" }
            }
        }

        eventTracker.trackGoHome()
        // This runs after the status update above, so the launch event reads the refreshed status
        // whenever the fetch succeeded.
        eventTracker.trackAppLaunchEvent()

        emit(true)
    }
}
