/*
 * Dagger component that builds the notification preferences screen's graph from
 * NotificationPreferencesModule and ConsumerModule, takes other dependencies from AppComponent,
 * and injects NotificationPreferencesFragment.
 */
package com.renvalio.notificationprefs.di

import com.renvalio.consumer.di.ConsumerModule
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.notificationprefs.ui.NotificationPreferencesFragment
import dagger.Component

@FeatureScope
@Component(
    modules = [NotificationPreferencesModule::class, ConsumerModule::class],
    dependencies = [AppComponent::class]
)
interface NotificationPreferencesComponent {
    fun inject(fragment: NotificationPreferencesFragment)
}
