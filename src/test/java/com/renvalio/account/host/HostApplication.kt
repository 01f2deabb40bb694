package com.renvalio.account.host

import android.app.Application
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.location.api.recentsearch.test.FakeRecentSearchManager

/**
 * The part of the app's Application that the account and address screens read: it hands out the
 * recent searches.
 */
class HostApplication : Application(), RecentSearchManagerProvider {

    private val recentSearchManager = FakeRecentSearchManager()

    override fun getRecentSearchManager(): RecentSearchManager = recentSearchManager
}
