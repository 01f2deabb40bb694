/*
 * Lets a screen retry loading by posting MenuOffers to its view model.
 */
package search.presenter

import app.events2.MenuOffers
import viewmodel.GetBogofBogohpOffersForCategories

interface SearchStateOwner : SearchScreen {
    val viewModel: GetBogofBogohpOffersForCategories

    fun retry() {
        viewModel.post(MenuOffers)
    }
}
