/*
 * Builds DisplayItemSelectorViewModel instances for a given SavedStateHandle, holding the
 * collaborators the view model needs and passing them through unchanged in constructor order.
 */
package menu.viewmodel

import androidx.lifecycle.SavedStateHandle

import app.grocery.menu.FreeItemSelectorTitleMapper
import app.menu.mapper.DisplayItemMapper
import app.menu.mapper.MenuItemMapper
import app.routing.EventLogger

import factory.SavedStateViewModelFactory

import freeitems.GetSelectedFreeItems

import menu.display.DisplayItemSelectorButtonMapper
import menu.display.IsQualifiedResolver
import menu.display.ItemSelectorMapper

/**
 * The title mapper is stored as freeItemSelectorTitleMediator and handed to the view model's
 * getFreeItemSelectorTitleData parameter. The view model uses it only to build titleState at
 * construction.
 */
class DisplayItemSelectorViewModelFactory(
    private val displayItemSelectorMapper: ItemSelectorMapper,
    private val displayItemSelectorItemStateHandler: ComplexItemQuantityUpdater,
    private val basketChangesMapper: MenuItemMapper,
    private val displayItemSelectorButtonMapper: DisplayItemSelectorButtonMapper,
    private val displayItemQualifiedResolver: IsQualifiedResolver,
    private val eventLogger: EventLogger,
    private val freeItemSelectorTitleMediator: FreeItemSelectorTitleMapper,
    private val getSelectedFreeItems: GetSelectedFreeItems,
    private val itemInfoMapper: DisplayItemMapper,
) : SavedStateViewModelFactory<DisplayItemSelectorViewModel> {

    /**
     * Each call returns a new view model bound to the given handle, while the held collaborators
     * are shared by every instance created.
     */
    override fun create(savedStateHandle: SavedStateHandle) = DisplayItemSelectorViewModel(
            savedStateHandle,
            displayItemSelectorMapper,
            displayItemSelectorItemStateHandler,
            basketChangesMapper,
            displayItemSelectorButtonMapper,
            displayItemQualifiedResolver,
            eventLogger,
            freeItemSelectorTitleMediator,
            getSelectedFreeItems,
            itemInfoMapper
        )
}
