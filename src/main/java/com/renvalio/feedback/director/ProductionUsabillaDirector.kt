/*
 * Drives the Usabilla SDK. Construction initializes it with the configured app id, preloads the
 * feedback form and applies a theme with custom rating images. Delayed campaigns run as one
 * coroutine on the main dispatcher, and campaignJob lets a new request or a cancel stop the
 * pending one. Passive forms attach a lifecycle observer that listens for the SDK's local close
 * broadcast while the owner is started. Readiness arrives through onUsabillaInitialized, and
 * setInitCallback either calls back at once or stores the callback until then.
 */
package com.renvalio.feedback.director

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renvalio.configuration.DynamicConfig
import com.renvalio.feedback.R
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaReadyCallback
import com.usabilla.sdk.ubform.UsabillaFormCallback
import com.usabilla.sdk.ubform.sdk.form.FormClient
import com.usabilla.sdk.ubform.sdk.form.model.UbImages
import com.usabilla.sdk.ubform.sdk.form.model.UsabillaTheme
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Class (sometimes referred to as manager) that calls Usabilla SDK.
 */
class ProductionUsabillaDirector constructor(
    private val context: Context,
    dynamicConfig: DynamicConfig
) : UsabillaDirector, UsabillaReadyCallback {

    /**
     * Set only once the SDK reports readiness, and setInitCallback reads it to choose between
     * calling back now and deferring.
     */
    private var initialized = false
    /**
     * Holds one pending callback, so a second setInitCallback before readiness replaces the first.
     */
    private var initCallback: UsabillaDirector.OnUsabillaInitialized? = null
    /**
     * Runs on the main dispatcher with no parent job, so a campaign coroutine is cancelled only
     * through campaignJob.
     */
    private val coroutineScope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main
    }
    /**
     * Only the most recent campaign is held, and a second call cancels the first and replaces it.
     */
    private var campaignJob: Job? = null

    /**
     * Five rating icons, shared by the global theme and by each passive form's theme.
     */
    private val ubImages =
        UbImages(
            listOf(
                R.drawable.ic_rating_usabilla1,
                R.drawable.ic_rating_usabilla2,
                R.drawable.ic_rating_usabilla3,
                R.drawable.ic_rating_usabilla4,
                R.drawable.ic_rating_usabilla5
            )
        )

    init {
        Usabilla.initialize(
            context.applicationContext, dynamicConfig.usabillaAppId, callback = this
        )
        // The !! throws during construction if no feedback form id is configured.
        Usabilla.preloadFeedbackForms(listOf(dynamicConfig.usabillaFeedbackFormId!!))
        Usabilla.setDebugEnabled(false)
        Usabilla.setTheme(UsabillaTheme(null, ubImages))
    }

    override fun showCampaignDelayed(
        context: Context,
        fragmentManager: FragmentManager,
        variables: HashMap<String, Any>,
        delayInMillis: Long,
        campaignId: String
    ) {
        campaignJob?.cancel()
        campaignJob = coroutineScope.launch {
            // Because delay is cancellable, a cancel before it ends skips all three SDK calls.
            // With delayInMillis 3000, the event goes out about 3 s after the latest call.
            delay(delayInMillis)
            // The fragment manager and variables are set right before sendEvent, so the event uses
            // this call's values.
            Usabilla.updateFragmentManager(fragmentManager)
            Usabilla.setCustomVariables(variables)
            Usabilla.sendEvent(context, campaignId)
        }
    }

    override fun cancelDelayedCampaign() {
        campaignJob?.cancel()
    }

    override fun showPassiveFeedbackForm(
        lifecycleOwner: LifecycleOwner,
        formId: String,
        map: HashMap<String, Any>?,
        bitmap: Bitmap?,
        onLoadSuccess: (FormClient) -> Unit,
        onLoadFail: () -> Unit,
        onFormClosed: () -> Unit
    ) {
        // Adding the observer to a lifecycle that has already started dispatches ON_START at once,
        // so the receiver registers immediately in that case.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            val closeFormReceiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onFormClosed.invoke()
                    // It unregisters itself and removes its observer after the first close, so
                    // onFormClosed fires at most once.
                    releaseFormCloseObserver()
                }
            }

            // Removing an observer dispatches no ON_STOP, so the receiver has to be unregistered
            // here explicitly.
            fun releaseFormCloseObserver() {
                unregisterFormCloseReceiver()
                lifecycleOwner.lifecycle.removeObserver(this)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun registerFormCloseReceiver() {
                LocalBroadcastManager.getInstance(context).registerReceiver(
                    closeFormReceiver,
                    IntentFilter("com.usabilla.closeForm")
                )
            }

            // A close broadcast sent while the owner is stopped is missed, and ON_START registers
            // the same receiver again.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun unregisterFormCloseReceiver() {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(closeFormReceiver)
            }
        })

        // With a null map, custom variables set by earlier calls stay in place.
        if (map != null) {
            Usabilla.setCustomVariables(map)
        }

        // Load results reach the caller only through this callback, and button text updates are
        // ignored.
        Usabilla.loadFeedbackForm(
            formId,
            bitmap,
            UsabillaTheme(null, ubImages),
            object : UsabillaFormCallback {
                override fun formLoadFail() {
                    onLoadFail.invoke()
                }

                override fun formLoadSuccess(client: FormClient) {
                    onLoadSuccess.invoke(client)
                }

                override fun mainButtonTextUpdated(text: String?) {}
            })
    }

    /**
     * The stored callback runs before the flag is set, and any callback registered afterwards is
     * invoked directly by setInitCallback.
     */
    override fun onUsabillaInitialized() {
        initCallback?.usabillaReady()
        initialized = true
    }

    override fun setInitCallback(ubCallback: UsabillaDirector.OnUsabillaInitialized) {
        if (initialized) {
            ubCallback.usabillaReady()
        } else {
            initCallback = ubCallback
        }
    }
}
