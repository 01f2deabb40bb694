/*
 * Groups the contracts the results screen depends on as nested interfaces, so consumers depend on
 * Model.X and Dagger modules pick the implementation. ModelModule binds ten of them,
 * SerpEventLoggerModule supplies SerpEventLogger, and TopCuisinesModule supplies
 * TopCuisinesProvider. Fetching, filtering, sorting and mapping return RxJava Observables, cuisine
 * filter changes return Completable, and logging calls return nothing.
 */
package com.renvalio.serp.screen.model

import android.content.res.Resources
import arrow.core.Option
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.data.RestaurantImpression
import com.renvalio.serp.screen.model.models.data.SerpResponse
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.ui.SearchResultsActivity
import com.renvalio.serp.screen.ui.event.GoToRestaurantScreenEvent
import com.renvalio.serp.screen.ui.event.SearchQuery
import com.renvalio.serp.screen.ui.event.SortingType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime

interface Model {

    interface RestaurantsRepository {
        /**
         * The dish query is an arrow Option, so having no dish search is None rather than null;
         * results arrive as an Observable stream of SerpResponse.
         */
        fun getRestaurants(searchQuery: SearchQuery, dishSearchQuery: Option<String>): Observable<SerpResponse>
    }

    /**
     * Each method takes a list and returns an Observable of the resulting list, so cuisine, name
     * and global filters can be chained one after another before sorting.
     */
    interface RestaurantsFilter {
        fun filter(restaurants: List<Restaurant>, cuisineTypes: List<DisplayCuisineType>): Observable<List<Restaurant>>
        fun filterByName(restaurants: List<Restaurant>, nameFilter: String): Observable<List<Restaurant>>
        fun filterByGlobalFilter(
            restaurants: List<Restaurant>,
            globalFilters: Set<GlobalFilter>
        ): Observable<List<Restaurant>>
    }

    interface RestaurantsSorter {
        /**
         * Takes the sorting type as the SortingType enum, whereas SerpEventLogger methods receive
         * the current sorting type as a String.
         */
        fun sort(restaurants: List<Restaurant>, sortingType: SortingType): Observable<List<Restaurant>>
    }

    interface DomainToDisplayMapper {
        fun mapRestaurantsToDisplayModel(restaurants: List<Restaurant>): Observable<List<DisplayRestaurant>>
    }

    /**
     * The second overload also takes personalised top cuisine names; both return a plain List
     * synchronously, unlike the Observable-based steps.
     */
    interface DisplayCuisineTypeExtractor {
        fun extractDisplayCuisineTypes(restaurants: List<Restaurant>): List<DisplayCuisineType>
        fun extractDisplayCuisineTypes(
            restaurants: List<Restaurant>,
            personalisedTopCuisines: List<String>
        ): List<DisplayCuisineType>
    }

    /**
     * Basket finder events share the triple restaurantId, basketSubtotal and
     * numberOfItemsInBasket, while the menu, impression and search events each carry
     * conversationId plus the current sorting type string, global filters and applied cuisine
     * filter names.
     */
    interface SerpEventLogger {
        fun logActiveBasketFinderButtonClearOrderClickedEvent(
            restaurantId: Long,
            basketSubtotal: Double,
            numberOfItemsInBasket: Int
        )

        fun logActiveBasketFinderButtonContinueOrderClickedEvent(
            restaurantId: Long,
            basketSubtotal: Double,
            numberOfItemsInBasket: Int
        )

        fun logActiveBasketFinderClickedEvent(
            restaurantId: Long,
            basketSubtotal: Double,
            numberOfItemsInBasket: Int
        )

        fun logActiveBasketFinderDismissedEvent()

        fun logActiveBasketFinderVisibleEvent(
            restaurantId: Long,
            basketSubtotal: Double,
            numberOfItemsInBasket: Int
        )

        fun logCheekyTuesdayBannerClicked()

        fun logCheekyTuesdayBannerDisplayed()

        fun logDishSearchEvent(eventLabel: String)
        fun logGoToMenuView(
            restaurant: DisplayRestaurant,
            position: Int,
            conversationId: String,
            currentSortingType: String,
            globalFilters: Set<GlobalFilter>,
            appliedCuisineFilters: List<String>
        )

        /**
         * Also takes the time of the last search API call, which the implementation built in
         * SerpEventLoggerModule receives alongside a Clock.
         */
        fun logRestaurantSelect(
            navigationEvent: GoToRestaurantScreenEvent,
            conversationId: String,
            lastSearchApiCallTime: ZonedDateTime
        )

        fun logRestaurantsImpressions(
            restaurantsImpressions: List<RestaurantImpression>,
            currentSortingType: String,
            globalFilters: Set<GlobalFilter>,
            appliedCuisineFilters: List<String>,
            conversationId: String
        )

        fun logScreenEventSerpMain()
        fun logScreenEventSerpRefine()

        fun logSerpEvent(
            restaurants: List<DisplayRestaurant>,
            postCode: String,
            currentSortingType: String,
            appliedCusineFilters: List<String>,
            appliedNameFilter: String,
            globalFilters: Set<GlobalFilter>,
            dishSearchQuery: String,
            dishSearchUserInput: String,
            conversationId: String
        )
    }

    interface ErrorLogger {
        fun logThrowable(throwable: Throwable)
    }

    interface ColorParser {
        fun parseColor(colorString: String): Int
    }

    /**
     * Filter state changes (choose, reset, set) are Completable, the selected names can also be
     * read as a Single, and getCuisineFilters and getCuisineFiltersThatWereSelected return
     * synchronously.
     */
    interface CuisineFiltersStateManager {
        fun chooseFilter(cuisineFilterName: String, isSelected: Boolean): Completable
        fun getCuisineFilters(): List<DisplayCuisineType>
        fun resetCuisineFilters(): Completable

        fun getCuisineFiltersThatWereSelected(): List<String>
        fun getSelectedCuisineFiltersNames(): Single<List<String>>

        fun setCuisineFilters(
            restaurants: List<Restaurant>,
            personalisedTopCuisines: List<String>
        ): Completable

        fun setCuisineFilters(
            restaurants: List<Restaurant>,
            selectedCuisines: List<String>,
            personalisedTopCuisines: List<String>
        ): Completable
    }

    interface TopCuisinesProvider {
        fun getTopCuisinesSeoNames(): List<String>
    }

    /**
     * Unlike TopCuisinesProvider, which takes no input, this handler derives top cuisine SEO names
     * from a personalised list and reports a maximum count as an Int.
     */
    interface PersonalisedTopCuisinesExperimentHandler {
        fun getTopCuisinesSeoNames(personalisedTopCuisines: List<String>): List<String>
        fun getMaxTopCuisinesNumber(): Int
    }

    /**
     * Decides visibility from the activity and whether the view is embedded, and reports the
     * collapsible toolbar height as an Int from the given Resources.
     */
    interface RefineWidgetExperimentHandler {
        fun shouldRefineWidgetBeDisplayed(
            activity: SearchResultsActivity,
            isThisViewEmbedded: Boolean
        ): Boolean

        fun getCollapsibleToolbarHeight(resources: Resources): Int
    }

}
