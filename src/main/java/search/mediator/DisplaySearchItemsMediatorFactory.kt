/*
 * Builds a DisplaySearchItemsMediator from a display-item mapper and a grocery menu delegate. It
 * returns a GroceryMenuSearch, or a RemoteDisplaySearchItemsMediator when a GroceryRepository is
 * also supplied. The object holds no state, and each call creates a new instance.
 */
package search.mediator

import app.grocery.menu.GroceryMenuDelegate
import grocery.GroceryRepository
import menu.display.DisplayItemMapper

object DisplaySearchItemsMediatorFactory {

    /**
     * The GroceryMenuSearch built here is given no repository, only the mapper and delegate.
     */
    fun createMediator(
        displayItemsMapper: DisplayItemMapper,
        groceryMenuDelegate: GroceryMenuDelegate,
    ): DisplaySearchItemsMediator {

        val displayItemsMediator = GroceryMenuSearch(
            displayItemsMapper = displayItemsMapper,
            groceryMenuDelegate = groceryMenuDelegate
        )

        return displayItemsMediator
    }

    /**
     * Takes the same two dependencies as createMediator plus the repository, and passes all three
     * to RemoteDisplaySearchItemsMediator.
     */
    fun createMediatorWithRepository(
        displayItemsMapper: DisplayItemMapper,
        groceryMenuDelegate: GroceryMenuDelegate,
        repository: GroceryRepository
    ): DisplaySearchItemsMediator {

        val displayItemsMediator = RemoteDisplaySearchItemsMediator(
            displayItemsMapper = displayItemsMapper,
            groceryMenuDelegate = groceryMenuDelegate,
            repository = repository,
        )
        return displayItemsMediator
    }
}
