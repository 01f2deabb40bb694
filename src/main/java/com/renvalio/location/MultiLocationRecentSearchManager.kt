/*
 * Keeps recent location searches in SelectedLocationStorage and returns them as RecentSearch
 * objects. Every save overload ends in the seven-argument version, which appends one
 * RefinedLocation. On reads, the last stored entry counts as the most recent. The listener
 * overloads do their work synchronously before they call the listener back.
 */
package com.renvalio.location

import android.app.Application

import com.renvalio.location.api.recentsearch.RecentSearch
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.ui.autocomplete.SelectedLocationStorage

import javax.inject.Inject

class MultiLocationRecentSearchManager @Inject constructor(application: Application) : RecentSearchManager {

    internal val storage = SelectedLocationStorage(application)
    /**
     * Returned when the storage is empty, so the getter with no arguments never returns null.
     */
    private val defaultSearch = RecentSearch()

    override fun getMostRecentSearch(): RecentSearch = findMostRecentSearch() ?: defaultSearch

    override fun saveMostRecentSearch(postcode: String?) {
        // Only the postcode is kept, and the coordinates are passed as 0.0.
        saveMostRecentSearch(null, null, null, postcode, null, 0.0, 0.0)
    }


    override fun saveMostRecentSearch(street: String?, streetNumberOrBuilding: String?, city: String?, postcode: String?, adminArea: String?, latitude: Double, longitude: Double, listener: RecentSearchManager.SaveMostRecentSearchListener?) {
        saveMostRecentSearch(street, streetNumberOrBuilding, city, postcode, adminArea, latitude, longitude)
        listener?.onSaveMostRecentSearchListener()
    }

    override fun saveMostRecentSearch(company: String?, line1: String?, line2: String?, line3: String?, city: String?, postcode: String?, latitude: Double, longitude: Double, listener: RecentSearchManager.SaveMostRecentSearchListener?) {
        // The company is joined onto line 1, which is stored as the street.
        val street = if (company.isNullOrEmpty()) line1 else "$company, $line1"
        saveMostRecentSearch(street, null, city, postcode, null, latitude, longitude, listener)
    }

    override fun getMostRecentSearch(listener: RecentSearchManager.GetMostRecentSearchListener) {
        listener.onGetMostRecentSearch(findMostRecentSearch())
    }

    override fun saveMostRecentSearch(street: String?, streetNumberOrBuilding: String?, city: String?, postcode: String?, adminArea: String?, latitude: Double, longitude: Double) {
        storage.saveLocation(
            SelectedLocationStorage.RefinedLocation(storage.count).apply {
                this.street = street.orEmpty()
                flatOrBuilding = streetNumberOrBuilding.orEmpty()
                this.city = city.orEmpty()
                this.postcode = postcode.orEmpty()
            }
        )
    }

    override fun getRecentSearches(): List<RecentSearch> = storage.allLocations().map {
        it.toRecentSearch()
    }.toList()

    override fun removeAllRecentSearches() {
        storage.removeAll()
    }

    /**
     * The count is checked first, so peekLastLocation runs only on non-empty storage. When storage
     * is empty this returns null, and the listener variant passes that null on.
     */
    private fun findMostRecentSearch(): RecentSearch? = if (storage.count > 0) {
        storage.peekLastLocation().toRecentSearch()
    } else null
}
