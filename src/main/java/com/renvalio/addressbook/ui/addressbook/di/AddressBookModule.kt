/*
 * Supplies the screen's config, parsed from the host Activity's intent, along with the resources
 * and the recent-search provider taken from the Application.
 */
package com.renvalio.addressbook.ui.addressbook.di

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookConfig
import com.renvalio.addressbook.ui.common.IntentMapper
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import dagger.Module
import dagger.Provides

@Module
object AddressBookModule {

    /**
     * This binding is unscoped, so the intent is mapped again each time an AddressBookConfig is
     * injected.
     */
    @Provides
    fun providesAddressBookConfig(
        activity: Activity,
        mapper: IntentMapper

    ): AddressBookConfig = mapper.mapAddressBookIntent(activity.intent)

    /**
     * The cast throws ClassCastException at injection if the Application does not implement
     * RecentSearchManagerProvider.
     */
    @Provides
    fun providesRecentSearchManagerProvider(application: Application): RecentSearchManagerProvider = application as RecentSearchManagerProvider

    @Provides
    fun providesResources(application: Application): Resources = application.resources
}
