/*
 * Wraps a fixed location in an InstantLiveData and pairs it with the search call-to-action view
 * holder factory, giving the Jubako list one row whose data is ready at once.
 */
package com.renvalio.home

import com.renvalio.jubako.ContentDescription
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.jubako.data.InstantLiveData
import com.renvalio.location.UserLocation

internal class SearchCtaContentDescriptionProvider (
    val searchCtaViewHolderFactory: SearchCtaViewHolderFactory,
    val location: UserLocation
) : ContentDescriptionProvider<UserLocation> {

    override fun createDescription(): ContentDescription<UserLocation> {
        val liveData = InstantLiveData(location)
        return ContentDescription(searchCtaViewHolderFactory, liveData)
    }
}
