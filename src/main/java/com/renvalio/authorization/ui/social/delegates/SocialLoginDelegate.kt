/*
 * Contract for one social login provider: connect starts the flow, handleActivityResult takes the
 * returned activity result, and onResultEvent receives the outcome.
 */
package com.renvalio.authorization.ui.social.delegates

import android.content.Intent
import androidx.fragment.app.Fragment
import com.renvalio.utilities.livedata.SingleLiveEvent

abstract class SocialLoginDelegate {

    abstract suspend fun connect(fragment: Fragment)

    abstract var onResultEvent: (SingleLiveEvent<out SocialLoginResult>) -> Unit

    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
