/*
 * Keeps the list of cuisine filters built from a restaurant list, plus their selection state and
 * an ordered record of names the user chose. The setCuisineFilters variants rebuild the list
 * through the extractor. They carry selection over either from the current flags or from given
 * names, and prune the record to names still present. Most Rx chains are subscribed inside the
 * methods and run on the calling thread. chooseFilter throws until a non-empty list has been
 * stored.
 */
package com.renvalio.serp.cuisinesfilters.model

import android.annotation.SuppressLint

import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

/**
 * Subscriptions are discarded because every chain here runs on the calling thread with no
 * scheduler.
 */
@SuppressLint("CheckResult")
class CuisineFiltersStateManager @Inject constructor(private val displayCuisineTypeExtractor: Model.DisplayCuisineTypeExtractor) : Model.CuisineFiltersStateManager {

    /**
     * Empty means not yet set, so an extractor that returns no filters also makes chooseFilter
     * throw.
     */
    private var cuisineFilters = listOf<DisplayCuisineType>()
    /**
     * Insertion-ordered names chosen by the user; deselecting never removes a name, only a refresh
     * prunes it.
     */
    private var cuisineFiltersThatWereSelected = linkedSetOf<String>()

    private fun checkInitialized() {
        if (cuisineFilters.isEmpty()) {
            throw IllegalStateException("Initial cuisine filters were not passed to CuisineFiltersStateManager")
        }
    }

    /**
     * Builds a new DisplayCuisineType per entry, so callers changing isSelected on the result do
     * not touch the stored filters.
     */
    private fun createDeepCopyOfCuisineFilters(fetchedCuisineFilters: List<DisplayCuisineType>): List<DisplayCuisineType> =
        mutableListOf<DisplayCuisineType>().apply {
            Observable.fromIterable(fetchedCuisineFilters)
                .collect({ this }, { list, cuisineFilter -> list.add(DisplayCuisineType(cuisineFilter)) })
                .subscribe()
        }

    private fun fetchDisplayCuisineTypes(restaurants: List<Restaurant>, personalisedTopCuisines: List<String>): Single<List<DisplayCuisineType>> =
        Single.fromCallable { displayCuisineTypeExtractor.extractDisplayCuisineTypes(restaurants, personalisedTopCuisines).toMutableList() }

    /**
     * Flags are rewritten only if some fetched name is in the selection; then each filter is set
     * true or false. Fetched [A, B] with selection [B] gives A false, B true; selection [C] leaves
     * the extractor's own flags.
     */
    private fun reselectCuisineFilters(fetchedCuisineFilters: List<DisplayCuisineType>, selectedCuisineFiltersNames: List<String>): Single<List<DisplayCuisineType>> =
        Observable.fromIterable(fetchedCuisineFilters)
            .map { it.name }
            .any { it in selectedCuisineFiltersNames }
            .flatMap {
                if (it) {
                    return@flatMap Observable.fromIterable(fetchedCuisineFilters)
                        .doOnNext { cuisineFilter -> cuisineFilter.isSelected = cuisineFilter.name in selectedCuisineFiltersNames }
                        .toList()
                } else {
                    return@flatMap Single.just(fetchedCuisineFilters)
                }
            }

    /**
     * Keeps remembered names still offered, in order: remembered {A, C} and fetched [A, B] leave
     * {A}.
     */
    private fun reselectCuisineFiltersThatWereSelected(fetchedCuisineFilters: List<DisplayCuisineType>) {
        Observable.fromIterable(fetchedCuisineFilters)
            .map { it.name }
            .toList()
            .flatMap { fetchedCuisineFiltersNames ->
                Observable.fromIterable(cuisineFiltersThatWereSelected)
                    .filter { it in fetchedCuisineFiltersNames }
                    .toList()
            }
            .subscribe {
                cuisineFiltersThatWereSelected = LinkedHashSet(it)
            }
    }

    /**
     * An unknown name changes nothing here, though chooseFilter still records it when selected.
     */
    private fun updateCuisineFilterSelection(cuisineFilterName: String, isSelected: Boolean) {
        Observable.fromIterable(cuisineFilters)
            .filter { it.name == cuisineFilterName }
            .subscribe { it.isSelected = isSelected }
    }

    private fun updateCuisineFilters(
        restaurants: List<Restaurant>,
        selectedCuisineFiltersNames: Single<List<String>>,
        personalisedTopCuisines: List<String>
    ) = Completable.fromAction {
        // Runs only when the returned Completable is subscribed; pruning happens before
        // reselection, then the result replaces cuisineFilters.
        Single
            .zip(fetchDisplayCuisineTypes(restaurants, personalisedTopCuisines), selectedCuisineFiltersNames, BiFunction<List<DisplayCuisineType>, List<String>, Pair<List<DisplayCuisineType>, List<String>>> { t1, t2 ->
                t1 to t2
            })
            .doOnSuccess { (fetchedCuisineFilters, _) -> reselectCuisineFiltersThatWereSelected(fetchedCuisineFilters) }
            .flatMap { (fetchedCuisineFilters, selectedCuisineFiltersNames) ->
                reselectCuisineFilters(fetchedCuisineFilters, selectedCuisineFiltersNames)
            }.subscribe {
                cuisineFilters = it
            }
    }


    override fun chooseFilter(cuisineFilterName: String, isSelected: Boolean): Completable =
        Completable.fromAction {
            checkInitialized()
            if (isSelected) {
                cuisineFiltersThatWereSelected.add(cuisineFilterName)
            }
            updateCuisineFilterSelection(cuisineFilterName, isSelected)
        }


    override fun getCuisineFilters(): List<DisplayCuisineType> = createDeepCopyOfCuisineFilters(cuisineFilters)

    override fun getCuisineFiltersThatWereSelected(): List<String> = cuisineFiltersThatWereSelected.toList()

    /**
     * Flags are read at subscription, from the list that was current when this was called.
     */
    override fun getSelectedCuisineFiltersNames(): Single<List<String>> =
        Observable.fromIterable(cuisineFilters)
            .filter { it.isSelected }
            .map { it.name }
            .toList()

    /**
     * Clears flags in place when subscribed; the remembered names are kept.
     */
    override fun resetCuisineFilters(): Completable =
        Observable.fromIterable(cuisineFilters)
            .doOnNext { cuisineFilter -> cuisineFilter.isSelected = false }
            .ignoreElements()

    /**
     * Carries the current selection over to the rebuilt list.
     */
    override fun setCuisineFilters(restaurants: List<Restaurant>, personalisedTopCuisines: List<String>): Completable =
        updateCuisineFilters(restaurants, getSelectedCuisineFiltersNames(), personalisedTopCuisines)

    /**
     * The given names are added to the record at call time, before the returned Completable is
     * subscribed.
     */
    override fun setCuisineFilters(restaurants: List<Restaurant>, selectedCuisines: List<String>, personalisedTopCuisines: List<String>) =
        cuisineFiltersThatWereSelected.addAll(selectedCuisines)
            .run { Single.just(selectedCuisines) }
            .let { updateCuisineFilters(restaurants, it, personalisedTopCuisines) }

}
