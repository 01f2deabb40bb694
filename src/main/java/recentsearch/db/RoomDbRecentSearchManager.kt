/*
 * Reads, saves and deletes recent location searches held by a repository of entity rows,
 * converting between entities and RecentSearch models on the way in and out. Reads load every row,
 * optionally keep only those matching the injected country code, then map each row and derive its
 * location type from coordinates, source and score. Writes convert the model back to an entity and
 * cap the store at 25 rows after inserting. Public operations run on the injected IO context,
 * except the legacy migration.
 */
package recentsearch.db

import b50.ButtonColors
import com.renvalio.location.api.model.domain.Location
import f50.RecentSearchRepository
import kotlinx.coroutines.withContext
import kx.CountryCode
import ky.CoroutineContexts
import l40.RecentSearchEntity
import w40.GeocodeScore
import w40.LocationSourceType
import w40.LocationType
import w40.LocationUtils
import w40.RecentSearch
import w40.isLoqate
import app.featureflags.LocationGlobalAddressSearchFeature

class RoomDbRecentSearchManager(
    private val recentSearchRepository: RecentSearchRepository,
    private val coroutineContexts: CoroutineContexts,
    private val countryCode: CountryCode,
    private val locationGlobalAddressSearchFeature: LocationGlobalAddressSearchFeature
) : ButtonColors {

    private suspend fun getGlobalRecentSearches(): List<RecentSearch> {
        return recentSearchRepository.getAll().map { entity ->
            entity.toRecentSearch()
        }
    }

    private suspend fun getRecentSearchesWithinCurrentCountry(): List<RecentSearch> {
        // Filters on the raw entities before mapping, so rows from other countries are never
        // converted; the result keeps whatever order getAll returns.
        return recentSearchRepository.getAll().filter(::isInCurrentCountry).map { entity ->
            entity.toRecentSearch()
        }
    }

    private fun isInCurrentCountry(entity: RecentSearchEntity): Boolean {
        val recentSearchCountryCode = entity.countryCode
        // Case-insensitive, so a stored "gb" matches a country code named GB; a missing stored
        // code never matches.
        return recentSearchCountryCode.equals(countryCode.name, ignoreCase = true)
    }

    private fun isLocationValid(entity: RecentSearchEntity): Boolean {
        return LocationUtils.isValid(Location(entity.latitude, entity.longitude))
    }

    /**
     * Invalid coordinates give NOT_FOUND whatever the source. With valid coordinates, only Google
     * Places and saved-address rows use their score; for example a Google Places row whose score
     * maps to PREMISE becomes GOOGLE_ROOFTOP, while any other source gives UNKNOWN.
     */
    private fun resolveLocationType(entity: RecentSearchEntity): LocationType {
        return if (isLocationValid(entity)) {
            val geocodeScore = GeocodeScore.fromValue(entity.score)
            when (LocationSourceType.fromType(entity.sourceType)) {
                LocationSourceType.GOOGLE_PLACES,
                LocationSourceType.SAVED_ADDRESS -> geocodeScore.mapScore()
                else -> LocationType.UNKNOWN
            }
        } else {
            LocationType.NOT_FOUND
        }
    }

    private fun RecentSearch.toEntity(): RecentSearchEntity = RecentSearchEntity(
        primaryText = primaryText,
        secondaryText = secondaryText,
        placeId = placeId,
        description = description,
        latitude = latitude,
        longitude = longitude,
        postcode = postcode,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        addressLine3 = addressLine3,
        sourceType = source.type,
        countryCode = countryCode.takeIf { it.isNotEmpty() } ?: this@RoomDbRecentSearchManager.countryCode.name,
        isSaved = isSaved,
        timestamp = timestamp,
        score = LocationUtils.toScoreCode(locationType),
    )

    private fun GeocodeScore.mapScore(): LocationType = when (this) {
        GeocodeScore.PREMISE -> {
            LocationType.GOOGLE_ROOFTOP
        }
        GeocodeScore.ROAD -> {
            LocationType.GOOGLE_RANGE_INTERPOLATED
        }
        GeocodeScore.NEIGHBOURHOOD -> {
            LocationType.GOOGLE_GEOMETRIC_CENTER
        }
        GeocodeScore.MUNICIPALITY -> {
            LocationType.GOOGLE_APPROXIMATE
        }
        else -> {
            LocationType.UNKNOWN
        }
    }

    private fun RecentSearchEntity.toRecentSearch(): RecentSearch {
        val locationSourceType = LocationSourceType.fromType(sourceType)
        val locationType = resolveLocationType(this)

        return RecentSearch(
            primaryText = primaryText,
            secondaryText = secondaryText,
            placeId = placeId,
            description = description,
            postcode = postcode,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            latitude = latitude,
            longitude = longitude,
            locationType = locationType,
            source = locationSourceType,
            timestamp = timestamp,
            isSaved = isSaved,
            countryCode = countryCode.orEmpty()
        )
    }

    override suspend fun deleteLoqateRecentSearches() {
        withContext(coroutineContexts.io) {
            // Matches these literal source strings across all countries, not only the current one.
            recentSearchRepository.deleteBySource("Loqate")
            recentSearchRepository.deleteBySource("Unknown")
        }
    }

    override suspend fun hasLoqateRecentSearches(): Boolean {
        return withContext(coroutineContexts.io) {
            // Looks only at the current country's rows, even when getRecentSearches would return
            // rows from every country.
            getRecentSearchesWithinCurrentCountry().any { recentSearch -> isLoqate(recentSearch) }
        }
    }

    override suspend fun saveRecentSearch(recentSearch: RecentSearch) {
        withContext(coroutineContexts.io) {
            // Earlier saved-address rows are removed before the insert, and trimming runs last so
            // the new row is counted within the 25-row cap.
            recentSearchRepository.deleteBySource(LocationSourceType.SAVED_ADDRESS.type)
            recentSearchRepository.insert(recentSearch.toEntity())
            recentSearchRepository.trimTo(25)
        }
    }

    override suspend fun deleteAllRecentSearchesInCurrentCountry() {
        withContext(coroutineContexts.io) {
            // Deletes row by row, converting each model back to an entity; the nested switch to
            // the same IO context adds no thread hop.
            getRecentSearchesWithinCurrentCountry().forEach { recentSearch -> deleteRecentSearch(recentSearch) }
        }
    }

    override suspend fun deleteRecentSearch(recentSearch: RecentSearch) {
        withContext(coroutineContexts.io) {
            recentSearchRepository.delete(recentSearch.toEntity())
        }
    }

    override suspend fun getMostRecentSearch(): RecentSearch? {
        return withContext(coroutineContexts.io) {
            // Takes the first current-country row in repository order, or null when there is none.
            getRecentSearchesWithinCurrentCountry().firstOrNull()
        }
    }

    override suspend fun deleteAllRecentSearches() {
        withContext(coroutineContexts.io) {
            // Trimming to zero empties the store for every country.
            recentSearchRepository.trimTo(0)
        }
    }

    /**
     * Runs on the caller's context rather than the IO context, inserting the given rows as they
     * are and then applying the same 25-row cap as saving.
     */
    override suspend fun migrateLegacyTakeawaySearchLocations(entityRecentSearches: List<RecentSearchEntity>) {
        recentSearchRepository.insertAll(entityRecentSearches)
        recentSearchRepository.trimTo(25)
    }

    override suspend fun getRecentSearches(): List<RecentSearch> {
        return withContext(coroutineContexts.io) {
            // With the flag on, rows from every country are returned; otherwise only those
            // matching the current country.
            if (locationGlobalAddressSearchFeature.isEnabled) {
                getGlobalRecentSearches()
            } else {
                getRecentSearchesWithinCurrentCountry()
            }
        }
    }
}
