package app.menu.model

import app.menu.domain.Menu

/**
 * Strongly-typed state of the basket's associated [Menu].
 *
 * [Available] menus always carry the menu, its found schedule and the service type.
 */
sealed class BasketMenuState {
    /**
     * Holds no menu, schedule or service type, and is one shared instance.
     */
    object Unavailable : BasketMenuState()

    /**
     * Because this is sealed, a when over Available only needs SameDay, FutureDay and Current.
     * Each holds a Found schedule, never NotFound.
     */
    sealed class Available : BasketMenuState() {
        abstract val menu: Menu
        abstract val schedule: ScheduleLookup.Found
        abstract val serviceType: ServiceType

        data class SameDay(
            override val menu: Menu,
            override val schedule: ScheduleLookup.Found,
            override val serviceType: ServiceType,
        ) : Available()

        data class FutureDay(
            override val menu: Menu,
            override val schedule: ScheduleLookup.Found,
            override val serviceType: ServiceType,
        ) : Available()

        data class Current(
            override val menu: Menu,
            override val schedule: ScheduleLookup.Found,
            override val serviceType: ServiceType,
        ) : Available()
    }
}
