package com.renvalio.authorization.ui.social.vm

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.authorization.ui.common.SocialButtonsUiState
import com.renvalio.authorization.ui.social.delegates.SocialLoginDelegate
import com.renvalio.authorization.ui.social.delegates.SocialLoginDelegatesParameter
import com.renvalio.authorization.ui.social.delegates.SocialLoginResult
import com.renvalio.authorization.ui.social.delegates.SocialLoginType
import com.renvalio.logging.Logger
import com.renvalio.utilities.livedata.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class SocialLoginViewModel @Inject constructor(
    private val socialLoginDelegatesParameter: SocialLoginDelegatesParameter
) : ViewModel() {

    val socialLoginResultEvent = MutableLiveData<SingleLiveEvent<SocialLoginResult>>()
    val socialLoginDelegatesData = MutableLiveData<Map<SocialLoginType, SocialLoginDelegate>>()
    val socialButtonsUiStateData = MutableLiveData<SocialButtonsUiState>()

    init {
        initSocialProviders()
    }

    private fun initSocialProviders() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so assigning .value directly is allowed.
            // Buttons stay blocked until the delegates exist.
            socialButtonsUiStateData.value = SocialButtonsUiState.ShowBlockingLoading

            // Delegates receive socialLoginResultEvent and post their login outcomes to it.
            socialLoginDelegatesData.value = socialLoginDelegatesParameter.initSocialLoginDelegates(socialLoginResultEvent)

            socialButtonsUiStateData.value = SocialButtonsUiState.HideBlockingLoading
        }
    }

    /**
     * Handle a button press from a social login button.
     *
     * @param fragment The fragment that was on when the user tapped the login button.
     * @param delegate The delegate that the user is trying to login with.
     */
    fun connectToSocialLoginProvider(fragment: Fragment, delegate: SocialLoginDelegate) {
        // The connect call is cancelled if the ViewModel is cleared before it finishes.
        viewModelScope.launch { delegate.connect(fragment) }
    }

    /**
     * Reports the result to a SocialLoginProvider when calling [startActivityForResult] for a fragment
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult(), allowing you to
     * identify who this result came from.
     * @param resultCode The integer result code returned by the child activity through its setResult().
     * @param data  	An Intent, which can return result data to the caller (various data can be attached to Intent
     * "extras").
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results arriving before delegates are loaded are dropped, because value is still null.
        socialLoginDelegatesData.value?.run {
            // Every delegate receives every result, and nothing here filters by requestCode.
            values.forEach { delegate ->
                delegate.handleActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // An empty callback replaces each delegate's result handler, so late results go nowhere.
        // The elvis branch runs only when delegates never loaded.
        socialLoginDelegatesData.value?.forEach { (key, login) -> login.onResultEvent = { } }
            ?: Logger.d(className, "SocialLoginViewModel cleared before we managed to get providers.")
    }
}

private val className = SocialLoginViewModel::class.java.simpleName

private inline fun <R> R?.orElse(function: () -> R): R = this ?: function()
