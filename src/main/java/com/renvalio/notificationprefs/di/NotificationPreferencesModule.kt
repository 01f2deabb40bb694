/*
 * Adds NotificationPreferenceViewModel to Dagger's multibound ViewModel map under its own class as
 * key, so it can be looked up by that class.
 */
package com.renvalio.notificationprefs.di

import androidx.lifecycle.ViewModel
import com.renvalio.di.ViewModelKey
import com.renvalio.notificationprefs.ui.NotificationPreferenceViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class NotificationPreferencesModule {
    @Binds
    @IntoMap
    @ViewModelKey(NotificationPreferenceViewModel::class)
    abstract fun bindNotificationPreferenceViewModel(viewModel: NotificationPreferenceViewModel): ViewModel
}
