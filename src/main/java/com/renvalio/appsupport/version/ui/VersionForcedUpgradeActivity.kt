/*
 * Shows the blocking upgrade screen, where the user can start an update through UpdateManager,
 * open the website, or leave the app. onCreate injects dependencies, builds the UI and tracks the
 * first display. onResume asks UpdateManager to pick up a stalled update each time the screen
 * comes back. Results of the in-app flow arrive in onActivityResult, which hands them to
 * checkInAppUpdateResult; there only UpdateManager's request code counts.
 */
package com.renvalio.appsupport.version.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.renvalio.appsupport.version.R
import com.renvalio.appsupport.version.analytics.ForceUpgradeTracker
import com.renvalio.appsupport.version.di.DaggerAppSupportComponent
import com.renvalio.appsupport.version.update.UpdateManager
import com.renvalio.di.AppComponent
import javax.inject.Inject
import kotlinx.coroutines.launch

private val className = VersionForcedUpgradeActivity::class.java.simpleName

/**
 * This version can no longer be used: the user updates, or leaves the app. Back closes the app
 * rather than going past this screen.
 */
class VersionForcedUpgradeActivity : UpgradeActivity() {

    @Inject
    lateinit var updateManager: UpdateManager

    @Inject
    lateinit var tracker: ForceUpgradeTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before setupUi and the tracker call, which read the lateinit fields; reading them
        // unset would throw.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setupUi()
        // savedInstanceState is null only on a fresh start, so a rotation does not count the
        // screen as displayed again.
        if (savedInstanceState == null) {
            tracker.trackDisplayed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs when the user comes back from the update flow or from another app.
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
        setContentView(R.layout.activity_version_forced_upgrade)
        findViewById<Button>(R.id.button_update).setOnClickListener {
            tracker.trackClickUpdate()
            startUpdateProcess()
        }
        findViewById<Button>(R.id.button_go_to_website).setOnClickListener {
            tracker.trackClickGoToWeb()
            updateManager.goToWebsite(this)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // finishAffinity also closes the activities below this one in the task that share
                // its affinity.
                ActivityCompat.finishAffinity(this@VersionForcedUpgradeActivity)
            }
        })
    }

    override fun startUpdateProcess() {
        // lifecycleScope cancels the call if the activity is destroyed while the call is
        // suspended.
        lifecycleScope.launch { updateManager.startUpdateProcess(this@VersionForcedUpgradeActivity) }
    }

    override fun continueUpdateIfStalled() {
        lifecycleScope.launch { updateManager.continueUpdateIfStalled(this@VersionForcedUpgradeActivity) }
    }

    /**
     * A cancelled or failed update leaves the user on this screen, as the old version can't go on.
     */
    override fun checkInAppUpdateResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UpdateManager.IN_APP_UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            // For example, RESULT_CANCELED with the update request code rebuilds the layout and
            // listeners. RESULT_OK, or any other request code, leaves the screen as it is.
            setupUi()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        checkInAppUpdateResult(requestCode, resultCode, data)
    }
}
