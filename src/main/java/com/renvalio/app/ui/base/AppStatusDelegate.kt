/*
 * Checks the app's update status on every resume and sends the current activity to the matching
 * screen. onResume runs GetAppVersionUseCase in a main-thread scope and switches on the returned
 * AppUpdateStatus. Offline opens the closed screen, a forced or recommended update opens the
 * upgrade screen, and an unsupported Android version opens its own screen. A good status notifies
 * appStatusListener. activity must be set before onResume for any screen to open, and onDestroy
 * cancels the scope.
 */
package com.renvalio.app.ui.base

import com.renvalio.app.IntentCreator
import com.renvalio.app.ui.JEIsClosedActivity
import com.renvalio.appsupport.version.SessionState
import com.renvalio.appsupport.version.domain.GetAppVersionUseCase
import com.renvalio.appsupport.version.domain.model.AppUpdateStatus
import com.renvalio.appsupport.version.ui.UnsupportedAndroidVersionActivity
import com.renvalio.appsupport.version.ui.UpgradeActivity
import com.renvalio.logging.logError
import com.renvalio.utilities.result.Result
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Acts as its own log tag provider
class AppStatusDelegate @Inject constructor(
    private val intentCreator: IntentCreator,
    private val getAppVersionUseCase: GetAppVersionUseCase,
) : () -> String by ({ "AppStatusDelegate" }) {

    // The Main dispatcher lets startActivity run directly inside the coroutine. Once onDestroy
    // cancels this scope, later launch calls are cancelled at once, so an onResume after onDestroy
    // does nothing.
    private val scope = CoroutineScope(Dispatchers.Main)

    // It is held weakly so the delegate does not keep a destroyed activity alive. When it is null
    // or already cleared, every navigation branch is skipped without error.
    var activity: WeakReference<JEActivity>? = null
    // It is notified only for the WeAreGood status; the other statuses and errors never call it.
    var appStatusListener: ApplicationStatusListener? = null

    private fun showUpgradeScreen(force: Boolean) {
        val context = activity?.get()
        // The dismissal flag only suppresses recommended upgrades; a forced upgrade screen always
        // opens.
        if (context != null && (force || !SessionState.userDismissedRecommendedUpdateDialog)) {
            val intent = UpgradeActivity.getUpgradeIntent(context, force)
            context.startActivity(intent)
        }
    }

    private fun showOfflineScreen(it: AppUpdateStatus.Offline) {
        val context = activity?.get()
        if (context != null) {
            // If the activity is already the closed screen, no second copy is opened and it is not
            // finished. Otherwise the current activity is finished after the closed screen starts,
            // so going back does not return to it.
            if (context !is JEIsClosedActivity) {
                val intent = intentCreator.newJEIsClosedActivityIntent(context, it.title, it.message)
                context.startActivity(intent)
                context.finish()
            }
        }
    }

    fun onDestroy() {
        scope.cancel()
    }

    fun onResume() {
        scope.launch {
            // A new check starts on every resume. A Result.Error is only logged, so no screen
            // opens and the listener is not called.
            when (val result = getAppVersionUseCase.invoke()) {
                is Result.Error -> this@AppStatusDelegate.logError(result.value) { "Getting the app status" }
                is Result.Success -> {
                    result.value.let {
                        when (it) {
                            is AppUpdateStatus.Offline -> showOfflineScreen(it)
                            is AppUpdateStatus.ForceUpdate -> showUpgradeScreen(true)
                            is AppUpdateStatus.Recommended -> showUpgradeScreen(false)
                            is AppUpdateStatus.WeAreGood -> appStatusListener?.onlineDetected()
                            is AppUpdateStatus.AndroidVersionNotSupported -> {
                                // Unlike the offline branch, this starts the unsupported-version
                                // screen without finishing the current activity.
                                activity?.get()?.let { context ->
                                    context.startActivity(UnsupportedAndroidVersionActivity(context))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
