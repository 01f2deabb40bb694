/*
 * A navigation request that passes the current view items to the collection-only screen.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.ViewItems

data class GoToOpenForCollectionOnlyScreenEvent(
    val viewItems: ViewItems
) : NavigationEvent()
