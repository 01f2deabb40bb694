/*
 * Turns the current menu state and a chosen item action into one navigation event posted to the
 * caller's LiveData. dispatch checks offline status, the view-items prompt switch and the service
 * flags of the displayed menu in a fixed order. Depending on the first match it posts a basket,
 * category, basket-update or preorder event itself, or hands the item action to
 * dispatchItemAction, which picks the event by the action's subtype. The dispatcher keeps no state
 * of its own: everything comes in through Params, and private extension properties on Params
 * compute the conditions.
 */
package app.menu

import androidx.lifecycle.MutableLiveData
import app.basket.display.DisplayMenu
import app.basket.display.DisplaySchedule
import app.basket.display.DisplayServiceInfo
import app.event.AddItemFromLandingEvent
import app.event.AddItemFromShowcaseEvent
import app.event.BasketUpdateEvent
import app.event.GoToPreorderScreenEvent
import app.event.GoToProductScreenEvent
import app.event.GoToSearchScreenEvent
import app.event.MenuCategoryEvent
import app.event.NavigationEvent
import app.event.ShowBasketEvent
import app.event.ViewLandingEvent
import app.event.ViewShowcaseEvent
import app.livedata.SingleLiveEvent
import com.renvalio.menu.model.AddItemToBasket
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.ItemActions
import app.menu.model.ServiceType
import com.renvalio.menu.model.ViewItems

class MenuItemNavigationDispatcher constructor() {

    /**
     * True only when all three serviceInfo flags line up: service type DELIVERY, isCollectionOnly
     * and deliveryEta. Any such state also satisfies the first half of hasServiceGrid, but
     * dispatch tests this first, so it ends in a basket update rather than the preorder screen.
     */
    private val Params.shouldShowLandingPrompt: Boolean
        get() {
            return displayMenu.serviceInfo.serviceType == ServiceType.DELIVERY &&
                displayMenu.serviceInfo.isCollectionOnly && displayMenu.serviceInfo.deliveryEta
        }

    /**
     * Needs both isOpenForDeliveryPreorder and isCollectionOnly and ignores the service type, so
     * it can fire for any type once the two checks above it in dispatch have failed.
     */
    private val Params.isDeliveryPromptEnabled: Boolean
        get() = displayMenu.serviceInfo.isOpenForDeliveryPreorder &&
            displayMenu.serviceInfo.isCollectionOnly

    /**
     * True whenever displayViewItemsUserPrompt is false, whatever the service type. With that
     * switch off, dispatch skips every service check below it and goes straight to the item
     * action, just as the else branch would.
     */
    private val Params.isInDineIn: Boolean
        get() = !displayViewItemsUserPrompt || displayMenu.serviceInfo.serviceType == ServiceType.DINE_IN

    /**
     * && binds tighter than ||, so this reads (DELIVERY and deliveryEta) or (COLLECTION and
     * isDeliveryOnly).
     */
    private val Params.hasServiceGrid: Boolean
        get() = displayMenu.serviceInfo.serviceType == ServiceType.DELIVERY &&
            displayMenu.serviceInfo.deliveryEta ||
            displayMenu.serviceInfo.serviceType == ServiceType.COLLECTION &&
            displayMenu.serviceInfo.isDeliveryOnly

    private fun sendAddItemFromShowcase(
        params: Params,
        itemAction: AddItemToBasket.FromDishShowcase
    ) {
        params.navigationEvent.value = SingleLiveEvent(AddItemFromShowcaseEvent(itemAction.item))
    }

    private fun sendAddItemFromLanding(
        params: Params,
        itemAction: AddItemToBasket.FromMenuLandingPage
    ) {
        params.navigationEvent.value = SingleLiveEvent(AddItemFromLandingEvent(itemAction.item))
    }

    /**
     * Picks the schedule for the preorder screen: DELIVERY takes the delivery schedule, and every
     * other type, DINE_IN included, takes the collection one.
     */
    private fun resolveServiceType(serviceInfo: DisplayServiceInfo): DisplaySchedule {
        return when (serviceInfo.serviceType) {
            ServiceType.DELIVERY -> serviceInfo.schedules.delivery
            else -> serviceInfo.schedules.collection
        }
    }

    /**
     * Sends the delivery time slots without checking the service type; dispatch only reaches this
     * through shouldShowLandingPrompt, which already requires DELIVERY.
     */
    private fun sendBasketUpdate(params: Params) {
        params.navigationEvent.value = SingleLiveEvent(
            BasketUpdateEvent(
                itemActions = params.itemActions,
                timeSlots = params.displayMenu.serviceInfo.schedules.delivery.timeSlots
            )
        )
    }

    private fun sendViewShowcase(
        params: Params,
        itemAction: ViewItems.FromMenuLandingPageWithDishShowcase
    ) {
        params.navigationEvent.value = SingleLiveEvent(ViewShowcaseEvent(itemAction.dishItem))
    }

    private fun sendViewLanding(
        params: Params,
        itemAction: ViewItems.FromMenuLandingPage
    ) {
        params.navigationEvent.value =
            SingleLiveEvent(ViewLandingEvent(itemAction.selectedDisplayItem))
    }

    /**
     * Routes by the runtime subtype of itemActions, and each branch posts one event. Category and
     * search views also carry showGridLayout, while the landing, showcase and add-to-basket events
     * carry only the item taken from the action. If itemActions matches no branch, nothing is
     * posted.
     */
    private fun dispatchItemAction(params: Params) {
        when (val itemActions = params.itemActions) {
            is ViewItems.FromCategory -> sendCategoryView(
                params,
                params.displayMenu,
                itemActions.displayCategory,
                params.showGridLayout
            )
            is ViewItems.FromSearch -> sendSearchView(params, itemActions.restaurantId, params.showGridLayout)
            is ViewItems.FromMenuLandingPage ->
                sendViewLanding(params, itemActions)
            is ViewItems.FromMenuLandingPageWithDishShowcase ->
                sendViewShowcase(params, itemActions)
            is AddItemToBasket.FromMenuLandingPage -> sendAddItemFromLanding(params, itemActions)
            is AddItemToBasket.FromDishShowcase -> sendAddItemFromShowcase(params, itemActions)
        }
    }

    private fun sendLandingPage(
        params: Params
    ) {
        // ShowBasketEvent takes no arguments, so the offline path sends neither the item action
        // nor any menu data.
        params.navigationEvent.value = SingleLiveEvent(ShowBasketEvent)
    }

    private fun sendMenuCategory(
        params: Params
    ) {
        params.navigationEvent.value = SingleLiveEvent(MenuCategoryEvent(params.itemActions))
    }

    private fun sendServiceInfo(
        params: Params
    ) {
        // Bundles the preorder screen data: the schedule chosen by resolveServiceType plus the raw
        // service flags. Example: COLLECTION with isDeliveryOnly true arrives here through
        // hasServiceGrid and gets the collection schedule.
        params.navigationEvent.value = SingleLiveEvent(
            GoToPreorderScreenEvent(
                itemActions = params.itemActions,
                timeSlots = resolveServiceType(params.displayMenu.serviceInfo),
                isOpenForPreorder = params.displayMenu.serviceInfo.isOpenForDeliveryPreorder,
                isDeliveryOnly = params.displayMenu.serviceInfo.isDeliveryOnly,
                serviceType = params.displayMenu.serviceInfo.serviceType
            )
        )
    }

    private fun sendCategoryView(
        params: Params,
        displayMenu: DisplayMenu,
        displayCategory: DisplayCategory,
        showGridLayout: Boolean
    ) {
        // Phone number and allergen link come from the passed displayMenu; the category supplies
        // only itself.
        params.navigationEvent.value = SingleLiveEvent(
            GoToProductScreenEvent(
                displayMenu.restaurantPhoneNumber,
                displayMenu.allergenUrl,
                displayCategory,
                showGridLayout
            ),
        )
    }

    private fun sendSearchView(
        params: Params,
        restaurantId: String,
        showGridLayout: Boolean
    ) {
        params.navigationEvent.value =
            SingleLiveEvent(GoToSearchScreenEvent(restaurantId, showGridLayout))
    }

    /**
     * The first true condition wins, so the order is the priority and each call posts at most one
     * value to navigationEvent. Setting MutableLiveData.value is only allowed on the main thread,
     * so call this there. Example: online, prompt switch on, COLLECTION, not open for delivery
     * preorder, isDeliveryOnly true: isInDineIn and isDeliveryPromptEnabled are false,
     * shouldShowLandingPrompt fails on the type, and hasServiceGrid holds, so sendServiceInfo
     * runs.
     */
    fun dispatch(params: Params) {
        when {
            params.isOffline -> sendLandingPage(params)
            params.isInDineIn -> dispatchItemAction(params)
            params.isDeliveryPromptEnabled -> sendMenuCategory(params)
            params.shouldShowLandingPrompt -> sendBasketUpdate(params)
            params.hasServiceGrid -> sendServiceInfo(params)
            else -> dispatchItemAction(params)
        }
    }

    /**
     * Inputs for one dispatch call. navigationEvent is the caller's LiveData that receives the
     * resulting event; the other fields are only read.
     */
    data class Params(
        val itemActions: ItemActions,
        val isOffline: Boolean,
        val displayViewItemsUserPrompt: Boolean,
        val displayMenu: DisplayMenu,
        val navigationEvent: MutableLiveData<SingleLiveEvent<NavigationEvent>>,
        val showGridLayout: Boolean
    )
}
