/*
 * Supplies the social login delegates, keyed by login type, given the live data meant for their
 * results.
 */
package com.renvalio.authorization.ui.social.delegates

import androidx.lifecycle.MutableLiveData
import com.renvalio.utilities.livedata.SingleLiveEvent

interface SocialLoginDelegatesParameter {
    suspend fun initSocialLoginDelegates(socialLoginResultEvent: MutableLiveData<SingleLiveEvent<SocialLoginResult>>): Map<SocialLoginType, SocialLoginDelegate>
}
