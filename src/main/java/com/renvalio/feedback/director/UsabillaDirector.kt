/*
 * Declares the feedback operations screens rely on: loading a passive form with load and close
 * callbacks, scheduling or cancelling a delayed campaign event, and registering for SDK readiness.
 */
package com.renvalio.feedback.director

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.usabilla.sdk.ubform.sdk.form.FormClient

interface UsabillaDirector {
    fun showPassiveFeedbackForm(
        lifecycleOwner: LifecycleOwner,
        formId: String,
        map: HashMap<String, Any>?,
        bitmap: Bitmap?,
        onLoadSuccess: (FormClient) -> Unit,
        onLoadFail: () -> Unit,
        onFormClosed: () -> Unit
    )

    fun showCampaignDelayed(
        context: Context,
        fragmentManager: FragmentManager,
        variables: HashMap<String, Any>,
        delayInMillis: Long,
        campaignId: String
    )

    /**
     * The production director calls back at once or after initialization, while the no-op one
     * never does.
     */
    fun setInitCallback(ubCallback: OnUsabillaInitialized)

    fun cancelDelayedCampaign()

    interface OnUsabillaInitialized {
        fun usabillaReady()
    }
}
