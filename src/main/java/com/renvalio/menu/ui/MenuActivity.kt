package com.renvalio.menu.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renvalio.analytics.EventLogger
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.MenuDispatcher
import com.renvalio.logging.CrashLogger
import com.renvalio.menu.R
import com.renvalio.menu.di.DaggerMenuComponent
import com.renvalio.menu.di.MenuComponent
import com.renvalio.menu.model.GeoLocationInfo
import com.renvalio.menu.model.LocationInfo
import com.renvalio.menu.model.SearchType
import com.renvalio.menu.ui.util.SearchTypeResolver
import javax.inject.Inject

/**
 * Hosts the menu screens of one restaurant, opened through dispatcher://menu?restaurantSeoName=...
 * with the location the customer searched from in its extras. The landing page is added on first
 * creation; the category, search and basket screens are pushed over it by the fragments.
 */
class MenuActivity : AppCompatActivity() {

    @Inject
    lateinit var crashLogger: CrashLogger

    @Inject
    lateinit var searchTypeResolver: SearchTypeResolver

    @Inject
    lateinit var eventLogger: EventLogger

    lateinit var menuComponent: MenuComponent

    private fun buildLocationInfo(): LocationInfo {
        // Coordinates are sent only as a pair, so one present means both are.
        val geoLocation = if (intent.hasExtra(MenuDispatcher.EXTRA_LATITUDE)) {
            GeoLocationInfo(
                intent.getDoubleExtra(MenuDispatcher.EXTRA_LATITUDE, 0.0),
                intent.getDoubleExtra(MenuDispatcher.EXTRA_LONGITUDE, 0.0)
            )
        } else {
            null
        }
        val searchType = searchTypeResolver.resolve(intent.getBooleanExtra(MenuDispatcher.EXTRA_IS_SEARCH_LOCATION, false))
        return LocationInfo(
            // Results searched by their area id alone (home's picked addresses keep no point) were
            // an area search, as MenuViewModel.updatePostcode makes one: up goes back to them.
            searchType = if (searchType == SearchType.GOOGLE_PLACES && geoLocation == null) SearchType.AREA else searchType,
            areaId = intent.getStringExtra(MenuDispatcher.EXTRA_AREA_ID).orEmpty(),
            geoLocation = geoLocation,
            address = null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built before super.onCreate, so fragments restored there can inject
        // themselves from it.
        menuComponent = DaggerMenuComponent.builder()
            .activity(this)
            .container(AppComponent.instance)
            .build()
        menuComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)

        if (savedInstanceState == null) {
            val restaurantSeoName = intent.data?.getQueryParameter(MenuDispatcher.QUERY_PARAM_RESTAURANT_SEO_NAME).orEmpty()
            crashLogger.logBreadcrumb("MenuActivity", "menu opened for $restaurantSeoName")
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.menu_container,
                    MenuLandingPageFragment.newInstance(
                        restaurantSeoName,
                        buildLocationInfo(),
                        intent.getBooleanExtra("Dispatcher.DeepLink", false),
                        ""
                    )
                )
                .commit()
        }
    }
}
