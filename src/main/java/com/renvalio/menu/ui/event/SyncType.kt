/*
 * Three sync kinds: undoing a swipe, switching service, and OTHER for everything else.
 */
package com.renvalio.menu.ui.event

enum class SyncType {
    UNDOING_SWIPE,

    SWITCH_SERVICE,

    OTHER
}
