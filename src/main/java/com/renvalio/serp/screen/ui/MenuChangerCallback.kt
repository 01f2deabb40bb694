package com.renvalio.serp.screen.ui

import android.view.Menu

/**
 * Lets the host activity adjust the options menu once a fragment has set its groups.
 */
interface MenuChangerCallback {
    fun changeMenu(menu: Menu)
}
