/*
 * Passes any menu error straight on to the view model's menuErrorHandler.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.repository.MenuError

internal class DomainMenuErrorHandler(
    private val menuViewModel: MenuViewModel
) {


    fun handleMenuError(menuError: MenuError) {
        menuViewModel.menuErrorHandler(menuError)
    }


}
