/*
 * Reacts to the package-replaced broadcast. It takes its two dependencies from the application's
 * AppComponent, then runs the experiment reinitialisation and the legacy cache deletion in that
 * order.
 */
package com.renvalio.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.di.AppComponent
import com.renvalio.di.HasComponent
import com.renvalio.network.CacheCleaner
import javax.inject.Inject

/**
 * After an app upgrade, re-initialises the experiments for the new version and deletes the cache
 * folders older versions left behind.
 */
class PackageReplacedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var experimentManager: ExperimentManager

    @Inject
    lateinit var cacheCleaner: CacheCleaner

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns before injection, so neither dependency is touched for it.
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return

        // The cast requires the application class to implement HasComponent<AppComponent>;
        // otherwise it throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val component = (context.applicationContext as HasComponent<AppComponent>).component
        // The receiver is instantiated by the system, so both lateinit fields are filled by hand
        // here. Reading them before this would throw.
        PackageReplacedReceiver_MembersInjector.injectExperimentManager(this, component.experimentManager())
        PackageReplacedReceiver_MembersInjector.injectCacheCleaner(this, component.cacheCleaner())

        experimentManager.reinitialiseOnAppUpgrade()
        cacheCleaner.deleteLegacyCacheDirectories()
    }
}
