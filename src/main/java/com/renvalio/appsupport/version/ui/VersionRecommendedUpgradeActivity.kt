/*
 * Shows the optional upgrade screen, where the user can start an update through UpdateManager or
 * dismiss it with "not now". On a fresh creation it records the recommendation time on the
 * delegate and tracks the display. onResume asks UpdateManager to resume a stalled update. An
 * unsuccessful in-app update result, matched by UpdateManager's request code, closes the screen.
 */
package com.renvalio.appsupport.version.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate
import com.renvalio.appsupport.version.R
import com.renvalio.appsupport.version.analytics.RecommendedUpdateTracker
import com.renvalio.appsupport.version.di.DaggerAppSupportComponent
import com.renvalio.appsupport.version.update.UpdateManager
import com.renvalio.di.AppComponent
import javax.inject.Inject
import kotlinx.coroutines.launch

private val className = VersionRecommendedUpgradeActivity::class.java.simpleName

/**
 * A newer version is recommended. The user may update now or later; either way the recommendation
 * is not shown again for a while.
 */
class VersionRecommendedUpgradeActivity : UpgradeActivity() {

    @Inject
    lateinit var buildDateVersionDelegate: BuildDateVersionCheckDelegate

    @Inject
    lateinit var upgradeNavigator: UpgradeActionNavigator

    @Inject
    lateinit var updateManager: UpdateManager

    @Inject
    lateinit var tracker: RecommendedUpdateTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Comes first because setupUi and the calls below read the lateinit fields.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setupUi()
        if (savedInstanceState == null) {
            // Shown now, so the seven days before the next recommendation start here.
            buildDateVersionDelegate.updateRecommendedVersionCheckTime()
            tracker.trackDisplayed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the update flow.
        continueUpdateIfStalled()
    }

    override fun injectDependencies() {
        DaggerAppSupportComponent.builder()
            .activity(this)
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)
    }

    override fun setupUi() {
        setContentView(R.layout.activity_version_recommended_upgrade)
        findViewById<Button>(R.id.button_update).setOnClickListener {
            tracker.trackClickUpdate()
            startUpdateProcess()
        }
        findViewById<Button>(R.id.button_not_now).setOnClickListener {
            tracker.trackClickCancel()
            // finish closes only this activity, unlike the forced screen's back handling.
            finish()
        }
    }

    override fun startUpdateProcess() {
        // Launched in lifecycleScope, so the work stops if the activity is destroyed mid-call.
        lifecycleScope.launch { updateManager.startUpdateProcess(this@VersionRecommendedUpgradeActivity) }
    }

    override fun continueUpdateIfStalled() {
        lifecycleScope.launch { updateManager.continueUpdateIfStalled(this@VersionRecommendedUpgradeActivity) }
    }

    /**
     * The update is only recommended, so a cancelled one lets the user go on with this version.
     */
    override fun checkInAppUpdateResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UpdateManager.IN_APP_UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            // For example, RESULT_CANCELED with the update request code closes the screen, while a
            // result with another request code is ignored.
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results from the in-app update flow arrive here and are passed on.
        checkInAppUpdateResult(requestCode, resultCode, data)
    }
}
