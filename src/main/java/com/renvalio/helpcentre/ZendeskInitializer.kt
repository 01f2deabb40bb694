/*
 * Starts ZendeskUserWrapper initialisation on the UI coroutine context, passing it the
 * application, the given configuration and the injected help-centre feature.
 */
package com.renvalio.helpcentre

import android.app.Application

import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.experiment.fullstack.HelpCentreFeature
import com.renvalio.helpcentre.injector.HelpCentreConfiguration

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZendeskInitializer @Inject constructor(
    private val application: Application,
    private val helpCentreFeature: HelpCentreFeature,
    private val coroutineContexts: CoroutineContexts) {
    fun initialise(configuration: HelpCentreConfiguration) {
        // initialise returns at once and init runs later, so callers cannot assume setup is done
        // when it returns.
        CoroutineScope(coroutineContexts.ui).launch {
            ZendeskUserWrapper.init(application, configuration, helpCentreFeature)
        }
    }
}
