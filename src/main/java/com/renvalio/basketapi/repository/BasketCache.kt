/*
 * Persists the identity of the current basket in private shared preferences, so it outlives the
 * process. Four strings are written together by saveBasketMetaData and removed together by
 * clearBasket. These are the basket id, restaurant SEO name, service type and menu group id.
 * basketMetaData reads all four back on each access and gives null for any that is not stored.
 */
package com.renvalio.basketapi.repository

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import javax.inject.Inject

class BasketCache @Inject constructor(application: Application) {

    /**
     * Opened once per instance under the BASKET_CACHE_KEY file name; MODE_PRIVATE keeps the file
     * to this app.
     */
    private val sharedPreferences: SharedPreferences = application.getSharedPreferences(
        BASKET_CACHE_KEY,
        Context.MODE_PRIVATE
    )

    /**
     * Computed anew on every read, so it reflects the latest edit, including apply() edits not yet
     * flushed to disk. It is marked WorkerThread because preference reads can block until the file
     * has loaded.
     */
    @get:WorkerThread
    val basketMetaData: BasketMetaData get() = BasketMetaData(
        basketId = sharedPreferences.getString(BASKET_ID_KEY, null),
        restaurantSeoName = sharedPreferences.getString(RESTAURANT_SEO_NAME_KEY, null),
        serviceType = sharedPreferences.getString(SERVICE_TYPE_KEY, null),
        menuGroupId = sharedPreferences.getString(MENU_GROUP_ID, null)
    )

    fun saveBasketMetaData(
        basketId: String,
        restaurantSeoName: String,
        serviceType: String,
        menuGroupId: String
    ) {
        // All four puts share one editor, and the trailing apply() chained on the last put commits
        // them as one batch: memory updates at once and the disk write happens in the background.
        with(sharedPreferences.edit()) {
            putString(BASKET_ID_KEY, basketId)
            putString(RESTAURANT_SEO_NAME_KEY, restaurantSeoName)
            putString(SERVICE_TYPE_KEY, serviceType)
            putString(MENU_GROUP_ID, menuGroupId)
                .apply()
        }
    }

    fun clearBasket() {
        // The removals are batched the same way, so readers never see only some of the four keys
        // cleared by this call.
        with(sharedPreferences.edit()) {
            remove(BASKET_ID_KEY)
            remove(RESTAURANT_SEO_NAME_KEY)
            remove(SERVICE_TYPE_KEY)
            remove(MENU_GROUP_ID)
                .apply()
        }
    }

    companion object {
        private const val BASKET_CACHE_KEY = "basketapi"
        private const val BASKET_ID_KEY = "basket_id"
        private const val RESTAURANT_SEO_NAME_KEY = "restaurant_seo_name"
        private const val SERVICE_TYPE_KEY = "basket_service_type"
        private const val MENU_GROUP_ID = "basket_menu_group_id"
    }
}
