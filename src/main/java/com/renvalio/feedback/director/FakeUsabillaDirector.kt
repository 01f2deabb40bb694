/*
 * Stands in for the SDK-backed director when the feature is off. Every method ignores its
 * arguments, so screens can call the director without loading forms, sending campaign events or
 * touching the SDK.
 */
package com.renvalio.feedback.director

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.usabilla.sdk.ubform.sdk.form.FormClient

class FakeUsabillaDirector : UsabillaDirector {

    /**
     * None of the three callbacks is invoked, so neither a load result nor a form close is ever
     * reported.
     */
    override fun showPassiveFeedbackForm(
        lifecycleOwner: LifecycleOwner,
        formId: String,
        map: HashMap<String, Any>?,
        bitmap: Bitmap?,
        onLoadSuccess: (FormClient) -> Unit,
        onLoadFail: () -> Unit,
        onFormClosed: () -> Unit
    ) {
        // Do nothing
    }

    override fun showCampaignDelayed(
        context: Context,
        fragmentManager: FragmentManager,
        variables: HashMap<String, Any>,
        delayInMillis: Long,
        campaignId: String
    ) {
        // Do nothing
    }

    /**
     * The callback is dropped, so usabillaReady never runs with this director.
     */
    override fun setInitCallback(ubCallback: UsabillaDirector.OnUsabillaInitialized) {
        // Do nothing
    }

    override fun cancelDelayedCampaign() {
        // Do nothing
    }
}
