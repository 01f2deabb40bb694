package com.renvalio.appsupport.version.ui

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

abstract class UpgradeActivity : AppCompatActivity() {

    abstract fun injectDependencies()
    abstract fun setupUi()
    abstract fun startUpdateProcess()
    abstract fun continueUpdateIfStalled()
    abstract fun checkInAppUpdateResult(requestCode: Int, resultCode: Int, data: Intent?)

    companion object {

        // The force flag alone picks the screen: forced or recommended upgrade.
        fun getUpgradeIntent(context: Context, isForceUpgrade: Boolean): Intent {

            val intent = if (isForceUpgrade) {
                Intent(context, VersionForcedUpgradeActivity::class.java)
            } else {
                Intent(context, VersionRecommendedUpgradeActivity::class.java)
            }

            // Together with the flag below, an existing instance receives the new intent instead
            // of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) //reuses the activity if it is already on top of the stack
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) //used to close the other activities existing in stack when starting the activity
            return intent
        }
    }

}
