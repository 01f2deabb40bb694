package com.renvalio.menu.domain

import com.renvalio.experiment.fullstack.Feature
import com.renvalio.menu.domain.model.DomainCategory
import com.renvalio.menu.domain.model.DomainDishItem
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.provider.MergeListDataProvider
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.model.mapper.DisplayDishItemsMapper
import com.renvalio.menu.network.model.MenuOverride
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Top level use case that will expose pre processed [DisplayDishItem].
 *
 * Simple implementation that passes through to a [MergeListDataProvider] and then
 * to a [DisplayDishItemsMapper] to produce a [DisplayDishItem]
 */
class ShowDishesUseCase @ExperimentalCoroutinesApi @Inject constructor(
    private val dataProvider: MergeListDataProvider<DomainDishItem>,
    private val displayDishItemsMapper: DisplayDishItemsMapper
) {
    /**
     * Retrieve a stream of [DisplayDishItem] using the supplied [params]
     */
    @ExperimentalCoroutinesApi
    operator fun invoke(params: Params): Flow<List<DisplayDishItem>> =
        dataProvider.observe().map { items ->
            displayDishItemsMapper.map(
                items,
                params.domainItems,
                params.domainCategories,
                params.menuOverride
            )
        }

    /**
     * Update the underlying [MergeListDataProvider] with a new list of [DomainDishItem]
     */
    @ExperimentalCoroutinesApi
    fun update(domainDishItems: List<DomainDishItem>) {
        // An empty list is dropped here, so merge is only ever called with at least one item.
        if (domainDishItems.isEmpty()) return
        dataProvider.merge(domainDishItems)
    }

    /**
     * Update the underlying [MergeListDataProvider] with a new list of [DomainDishItem]
     * if [feature] is enabled.
     *
     */
    @ExperimentalCoroutinesApi
    fun update(domainDishItems: List<DomainDishItem>, feature: Feature) {
        // The empty check runs first, so the feature flag is not queried for an empty list.
        if (domainDishItems.isEmpty()) return
        // When the feature is off, the items are discarded and the provider is not touched.
        if (feature.isFeatureEnabled) {
            dataProvider.merge(domainDishItems)
        }
    }

    /**
     * Parameters for [ShowDishesUseCase]
     *
     * [domainCategories] - Categories from the menu
     * [domainItems] - items of the menu
     * [menuOverride] - Optional [MenuOverride]
     */
    data class Params(
        val domainCategories: List<DomainCategory>,
        val domainItems: List<DomainItem>,
        val menuOverride: MenuOverride?
    )
}
