/*
 * Supplies the support form's view model. Each create call builds a new UserInfoViewModel from the
 * four dependencies the factory holds.
 */
package com.renvalio.helpcentre.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.helpcentre.ZendeskUserWrapper
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.ui.userform.UserInfoViewModel
import com.renvalio.kirk.Kirk
import com.renvalio.utilities.time.TimeProvider

/**
 * Builds the support form's view model; modelClass is not read, so callers ask for
 * UserInfoViewModel.
 */
class UserInfoViewModelFactory(
    private val zendeskUserWrapper: ZendeskUserWrapper,
    private val helpCentreConfiguration: HelpCentreConfiguration,
    private val kirk: Kirk,
    private val timeProvider: TimeProvider
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so asking for another class does not fail here. It fails only where
     * the caller uses the result as that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return UserInfoViewModel(zendeskUserWrapper, helpCentreConfiguration, kirk, timeProvider) as T
    }
}
