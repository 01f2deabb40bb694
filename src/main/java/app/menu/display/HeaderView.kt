/*
 * Combines every header sub-view contract into one type that all header binders share.
 */
package app.menu.display

import app.menu.display2.CuisinesView
import app.menu.display2.ValviVanView

interface HeaderView : MenuInfoView,
    MenuOverrideView,
    StampCardView,
    OffersView,
    DeliveryFeesView,
    TempOfflineMapper,
    CuisinesView,
    ValviVanView
