/*
 * Orders a list of restaurants for one of six sorting types and returns an Observable that emits
 * one sorted list. sort picks a private method by SortingType. Each method builds a
 * ChainComparator whose keys are tried in turn, and getTransformer applies it by sorting the
 * stream and collecting it back into a list. Every chain starts with StatusComparator, so status
 * always outranks the chosen criterion. The class holds no state, so calls can come in any order.
 */
package com.renvalio.serp.restaurantslist.model.sorter

import com.renvalio.serp.restaurantslist.model.sorter.comparator.ChainComparator
import com.renvalio.serp.restaurantslist.model.sorter.comparator.DealRankComparator
import com.renvalio.serp.restaurantslist.model.sorter.comparator.DeliveryChargeMaxComparator
import com.renvalio.serp.restaurantslist.model.sorter.comparator.DeliveryChargeMinComparator
import com.renvalio.serp.restaurantslist.model.sorter.comparator.DisplayRankComparator
import com.renvalio.serp.restaurantslist.model.sorter.comparator.DriveDistanceComparator
import com.renvalio.serp.restaurantslist.model.sorter.comparator.LabelFreeDeliveryComparator
import com.renvalio.serp.restaurantslist.model.sorter.comparator.MinOrderComparator
import com.renvalio.serp.restaurantslist.model.sorter.comparator.RatingComparator
import com.renvalio.serp.restaurantslist.model.sorter.comparator.ServiceTypeCollectionOnlyComparator
import com.renvalio.serp.restaurantslist.model.sorter.comparator.StatusComparator
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.ui.event.SortingType
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class RestaurantsSorter @Inject constructor() : Model.RestaurantsSorter {

    /**
     * Sorting needs the whole stream, so nothing is emitted until the source completes. toList
     * then gathers it into one List, and an empty input yields one empty list rather than no
     * emission.
     */
    private fun getTransformer(comparator: Comparator<Restaurant>) =
            ObservableTransformer<Restaurant, List<Restaurant>> { restaurantsObservable ->
                restaurantsObservable
                        .sorted(comparator)
                        .toList()
                        .toObservable()
            }

    private fun sortByBestMatch(list: List<Restaurant>) = Observable.fromIterable(list)
            .compose(getTransformer(ChainComparator(StatusComparator(), DisplayRankComparator())))

    /**
     * After status, the order is service type, then restaurants labelled free delivery first, then
     * lowest minimum charge, then lowest maximum charge. Display rank settles any ties that
     * remain.
     */
    private fun sortByDeliveryFee(list: List<Restaurant>) = Observable.fromIterable(list)
            .compose(getTransformer(ChainComparator(StatusComparator(),
                    ServiceTypeCollectionOnlyComparator(),
                    LabelFreeDeliveryComparator(),
                    DeliveryChargeMinComparator(),
                    DeliveryChargeMaxComparator(),
                    DisplayRankComparator())))

    private fun sortByMinOrder(list: List<Restaurant>) = Observable.fromIterable(list)
            .compose(getTransformer(ChainComparator(StatusComparator(),
                    MinOrderComparator(),
                    DisplayRankComparator())))

    /**
     * The NEAREST and RATING chains end without DisplayRankComparator, so restaurants tied on
     * status and distance, or on status and rating, compare as equal.
     */
    private fun sortByNearest(list: List<Restaurant>) = Observable.fromIterable(list)
            .compose(getTransformer(ChainComparator(StatusComparator(),
                    DriveDistanceComparator())))

    private fun sortByOffers(list: List<Restaurant>) = Observable.fromIterable(list)
            .compose(getTransformer(ChainComparator(StatusComparator(),
                    DealRankComparator(),
                    DisplayRankComparator())))

    private fun sortByRating(list: List<Restaurant>) = Observable.fromIterable(list)
            .compose(getTransformer(ChainComparator(StatusComparator(),
                    RatingComparator())))

    /**
     * The when is an expression over the enum, so adding a SortingType value fails to compile
     * until it gets a branch here.
     */
    override fun sort(restaurants: List<Restaurant>, sortingType: SortingType) = when (sortingType) {
        SortingType.BEST_MATCH -> sortByBestMatch(restaurants)
        SortingType.OFFERS -> sortByOffers(restaurants)
        SortingType.NEAREST -> sortByNearest(restaurants)
        SortingType.RATING -> sortByRating(restaurants)
        SortingType.MIN_ORDER -> sortByMinOrder(restaurants)
        SortingType.DELIVERY_FEE -> sortByDeliveryFee(restaurants)
    }
}
