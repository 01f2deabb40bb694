/*
 * NavigationEvent passing item actions, the display schedule, the collection-only and
 * collection-preorder flags, and the service type toward a preorder screen.
 */
package app.event

import app.basket.display.DisplaySchedule
import app.menu.model.ServiceType
import com.renvalio.menu.model.ItemActions

data class GoToPreorderScreenEvent(val itemActions: ItemActions,
                                   val schedule: DisplaySchedule,
                                   val isCollectionOnly: Boolean,
                                   val isOpenForCollectionPreorder: Boolean,
                                   val serviceType: ServiceType) : NavigationEvent()
