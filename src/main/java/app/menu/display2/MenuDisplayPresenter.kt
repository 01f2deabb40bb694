/*
 * Routes menu screen events to separate presenters and holds no state of its own. Intents go to
 * IntentBinder, and basket tray updates go to BasketTrayPresenter. Menu data always goes to the
 * header presenter, and for non-placeholder menus also to the service toggle and the notice cards.
 */
package app.menu.display2

import android.content.Intent
import app.basket.display.DisplayBasketTray
import app.basket.display.DisplayMenu
import app.menu.model.ServiceType

open class MenuDisplayPresenter(
    private val nonOverrideDataViewBinder: MenuHeaderPresenter,
    private val intentDataViewBinder: IntentBinder,
    private val basketTrayViewBinder: BasketTrayPresenter,
    private val noticeCardViewBinder: BusyNoticePresenter,
    private val serviceInfoToggleBinder: ServiceInfoPresenter
) {

    fun handleIntent(intent: Intent?) {
        intentDataViewBinder.bind(intent)
    }

    fun displayMenu(displayMenu: DisplayMenu, serviceSwitchClickListener: ((ServiceType) -> Unit), view: ServiceInfoToggleView) {
       nonOverrideDataViewBinder.showMenu(displayMenu)
        // For a placeholder menu, only the header is shown, and the service toggle and notice
        // cards are not bound.
        if (!displayMenu.displayPlaceHolders) {
            serviceInfoToggleBinder.bind(displayMenu, serviceSwitchClickListener, view)
            // The first callback shows the offline notice only when its Boolean is true. The
            // second and third show the offline and busy notices, and the last two do nothing.
            displayMenu.bindServiceInfoToggle(
                { if (it) noticeCardViewBinder.showOfflineNotice() },
                noticeCardViewBinder::showOfflineNotice,
                noticeCardViewBinder::showBusyNotice,
                { _, _ -> },
                { })
        }
    }

    fun showBasketTray(displayBasketTray: DisplayBasketTray) {
        basketTrayViewBinder.bindBasketTray(displayBasketTray)
    }
}
