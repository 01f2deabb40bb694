/*
 * OrderEvent asking to remove the basket item at a dataset index, with the origin tracking of the
 * action.
 */
package app.event

import com.renvalio.menu.analytics.BasketActionOriginTracking

data class BasketItemRemoveEvent(val positionInDataSet: Int, val basketActionOriginTracking: BasketActionOriginTracking) : BasketItemEvent()
