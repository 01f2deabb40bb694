package com.renvalio.menu.network.api

import com.renvalio.menu.network.model.ItemDetails
import com.renvalio.menu.network.model.Items
import com.renvalio.menu.network.model.MenuManifest
import com.renvalio.menu.network.model.MenuOverride
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The manifest, items and item details are static files on the menu CDN, fetched by full URL.
 * The override holds what changes during the day: offline items, fees, offers and ratings.
 */
interface MenuService {
    @GET
    fun getMenuManifest(@Url url: String): Deferred<MenuManifest>

    @GET
    suspend fun getMenuItems(@Url url: String): Items

    @GET
    suspend fun getMenuItemDetails(@Url url: String): ItemDetails

    @GET("restaurant/{country_code}/{restaurant_id}/menu/dynamic")
    fun getMenuOverride(
        @Path("country_code") countryCode: String,
        @Path("restaurant_id") restaurantId: String,
        @Query("areaId") areaId: String?,
        @Query("latlng") latLng: String?,
        @Query("orderTime") orderTime: String?
    ): Deferred<MenuOverride>
}
