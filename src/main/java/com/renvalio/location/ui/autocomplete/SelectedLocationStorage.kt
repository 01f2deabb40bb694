/*
 * Keeps an ordered list of refined addresses in the "refined_addresses" SharedPreferences file.
 * Each field of entry i is stored under the key "<propertyName>_<i>", and the number of entries is
 * stored under ADDRESSES_COUNT. RefinedLocation routes its properties through PersistableProperty
 * into the keyed values of KeyValueBaseData, and KeyValuePersistenceHelper writes, restores and
 * removes those values. New entries are added at the end, and setMostRecentSearch moves a matching
 * entry to the last index by shifting the entries after it down by one.
 */
package com.renvalio.location.ui.autocomplete

import android.content.Context
import android.content.SharedPreferences
import com.renvalio.di.FeatureScope
import com.renvalio.location.api.model.SearchAddress
import com.renvalio.location.api.recentsearch.RecentSearch
import com.renvalio.utilities.io.KeyValueBaseData
import com.renvalio.utilities.io.KeyValuePersistenceHelper
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@FeatureScope
class SelectedLocationStorage @Inject constructor(context: Context) {

    companion object {
        const val PREFERENCE_NAME = "refined_addresses"
        const val ADDRESSES_COUNT = "addresses_count"
    }

    /**
     * The init block writes empty strings for all five fields under the constructor index, so each
     * index-suffixed key holds a String before a restore.
     */
    data class RefinedLocation(var index: Int): KeyValueBaseData() {
        var postcode by PersistableProperty()
        var city by PersistableProperty()
        var street by PersistableProperty()
        var flatOrBuilding by PersistableProperty()
        var driverInstructions by PersistableProperty()

        init {
            postcode = ""
            city = ""
            street = ""
            flatOrBuilding = ""
            driverInstructions = ""
        }

        override fun hasAllValues(): Boolean = false

        // Values are keyed by index, so they have to be rewritten under the new index
        internal fun setIndex(newIndex: Int) {
            with(this) {

                val postCodeBackup = postcode
                val cityBackup = city
                val streetBackup = street
                val flatOrBuildingBackup = flatOrBuilding
                val driverInstructionsBackup = driverInstructions

                index = newIndex

                postcode = postCodeBackup
                city = cityBackup
                street = streetBackup
                flatOrBuilding = flatOrBuildingBackup
                driverInstructions = driverInstructionsBackup
            }
        }

        internal fun toRecentSearch(): RecentSearch {
            return RecentSearch().apply {
                streetNumberOrBuilding = flatOrBuilding
                street = this@RefinedLocation.street
                city = this@RefinedLocation.city
                postcode = this@RefinedLocation.postcode
            }
        }
    }

    class PersistableProperty(): ReadWriteProperty<RefinedLocation, String> {
        /**
         * For example, city on index 2 reads the key "city_2".
         */
        override fun getValue(thisRef: RefinedLocation, property: KProperty<*>): String = thisRef[property.name + "_" + thisRef.index] as String

        override fun setValue(thisRef: RefinedLocation, property: KProperty<*>, value: String) {
            thisRef.setValue(property.name + "_" + thisRef.index, value)
        }
    }

    private val locationStore: KeyValuePersistenceHelper<RefinedLocation> = KeyValuePersistenceHelper(context, PREFERENCE_NAME)
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    /**
     * This editor is created once and reused for every count write.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    private fun loadLocation(index: Int) : RefinedLocation {
        val temp = RefinedLocation(index)
        locationStore.restore(temp)
        return temp
    }

    private fun saveCount(count: Int) {
        editor.putInt(ADDRESSES_COUNT, count)
                .apply()
    }

    internal fun allLocations(): List<RefinedLocation> {
        // A count of 0 gives an empty range and so an empty list.
        return (0 until count).map {
            index -> loadLocation(index)
        }.toList()
    }

    internal val count: Int
        get() = preferences.getInt(ADDRESSES_COUNT, 0)

    fun peekLastLocation(): RefinedLocation {
        return loadLocation(count-1)
    }

    fun removeAll() {
        // Every stored entry is removed before the count is reset, since the count alone decides
        // which indexes are read.
        allLocations().forEach { locationStore.remove(it) }
        saveCount(0)
    }

    internal fun saveLocation(location: RefinedLocation) {
        // The count grows by one whatever index the location carries, so the entry only lines up
        // with the list when its index equals the current count.
        locationStore.persist(location)
        saveCount(count + 1)
    }

    internal fun setMostRecentSearch(address: SearchAddress) {
        // Only the first entry matching the four address fields is found, and driverInstructions
        // plays no part in the comparison.
        val index = allLocations().indexOfFirst { location ->
            location.flatOrBuilding == address.streetNumberOrBuilding &&
                    location.street == address.street &&
                    location.city == address.city &&
                    location.postcode == address.postcode
        }

        if (index < 0)
            return

        val savedLocation = loadLocation(index)

        // All five fields are saved before the loop, because the shift overwrites this slot with
        // the next entry.
        val savedLocationBackup = with(savedLocation) {flatOrBuilding to (street to (city to (postcode to driverInstructions))) }
        // For example, with count 4 and index 1, entry 2 moves to 1 and entry 3 moves to 2, so
        // slot 3 is free.
        for (i in index until count - 1) {
            val location = loadLocation(i + 1)
            location.setIndex(i)
            locationStore.persist(location)
        }
        // The saved entry is rewritten at the last slot, and the count stays the same because this
        // is a move.
        locationStore.persist(RefinedLocation(count - 1).apply {
            with(savedLocationBackup) {
                flatOrBuilding = first
                street = second.first
                city = second.second.first
                postcode = second.second.second.first
                driverInstructions = second.second.second.second
            }
        })
    }
}
