/*
 * Dagger bindings for the version check and update flow: a build-date checker wrapped in a
 * delegate, an update manager, and the in-app updater that manager uses. None of the provider
 * methods is scoped, so each request builds a fresh instance. UI test runs receive a do-nothing
 * updater instead of the Play in-app update one.
 */
package com.renvalio.appsupport.version.di

import android.app.Application
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate
import com.renvalio.appsupport.version.BuildDateVersionChecker
import com.renvalio.appsupport.version.ui.UpgradeActionNavigator
import com.renvalio.appsupport.version.update.GoogleInAppUpdater
import com.renvalio.appsupport.version.update.InAppUpdater
import com.renvalio.appsupport.version.update.NoOpInAppUpdater
import com.renvalio.appsupport.version.update.UpdateManager
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.di.RunningUiTest
import com.renvalio.experiment.fullstack.BuildDateVersionCheckFeature
import com.renvalio.logging.CrashLogger
import dagger.Module
import dagger.Provides

@Module
object AppSupportModule {

    @Provides
    fun providesBuildDateVersionChecker(
        feature: BuildDateVersionCheckFeature,
        preferences: RenvaLioPreferences
    ): BuildDateVersionChecker {
        // The checker receives a fixed build-date string together with the feature flag and
        // preferences.
        return BuildDateVersionChecker("29-09-2020", feature, preferences)
    }

    @Provides
    fun providesBuildVersionCheckDelegate(
        buildDateVersionChecker: BuildDateVersionChecker
    ): BuildDateVersionCheckDelegate {
        return BuildDateVersionCheckDelegate(buildDateVersionChecker)
    }

    @Provides
    fun providesUpdateManager(
        inAppUpdater: InAppUpdater,
        upgradeActionNavigator: UpgradeActionNavigator,
        crashLogger: CrashLogger
    ): UpdateManager {
        // The coroutine contexts come straight from DefaultCoroutineContexts, not from the graph,
        // so injection cannot replace them.
        return UpdateManager(
            inAppUpdater = inAppUpdater,
            upgradeActionNavigator = upgradeActionNavigator,
            crashLogger = crashLogger,
            coroutineContexts = DefaultCoroutineContexts
        )
    }

    @Provides
    fun providesUpdateManagerWrapper(
        application: Application,
        @RunningUiTest isUiTesting: Boolean
    ): InAppUpdater {
        // When the RunningUiTest flag is true the no-op updater is returned, so UI tests never
        // create a Play update manager.
        return if (isUiTesting.not()) {
            // AppUpdateManagerFactory needs the Application instance to build the Play Core update
            // manager.
            GoogleInAppUpdater(
                appUpdateManager = AppUpdateManagerFactory.create(application),
                coroutineContexts = DefaultCoroutineContexts
            )
        } else NoOpInAppUpdater()
    }
}
