/*
 * Wraps a two-option service type toggle in a classic Android view. Every public var except
 * clickListener is Compose state, so setting it from outside recomposes Content. Content maps the
 * supported types to ToggleItems through toItem and marks serviceType as the current one. A click
 * logs an analytics event and passes otherServiceType to clickListener. The view never changes
 * serviceType itself, so the caller must set it for the toggle to move.
 */
package com.renvalio.menu.ui.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.t4_2
import com.renvalio.menu.analytics.AnalyticsEvents
import javax.inject.Inject
import app.routing.EventLogger
import app.menu.model.ServiceType
import app.pie.resources.DrawableResources
import resources.StringResources
import theme.Theme
import toggle.ServiceTypeToggle
import toggle.ToggleItem

public class ComposeServiceTypeToggleComplex @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : AbstractComposeView(
  context,
  attrs,
  defStyle,
) {

  init {
    setViewCompositionStrategy(t4_2.d_2.b)
  }

  @Inject
  public lateinit var logger: EventLogger

  public var serviceType: ServiceType by mutableStateOf(ServiceType.DELIVERY)
  public var otherServiceType: ServiceType by mutableStateOf(ServiceType.COLLECTION)
  public var deliveryText: String? by mutableStateOf(null)
  public var collectionText: String? by mutableStateOf(null)
  public var title: String? by mutableStateOf(null)
  /**
   * Must hold at least one type, because first() throws on an empty list. With exactly one type
   * the second slot is null, and with three types the middle one is never shown.
   */
  public var supportedServiceTypes: List<ServiceType> by mutableStateOf(listOf(ServiceType.DELIVERY, ServiceType.COLLECTION))
  public var clickListener: (ServiceType) -> Unit = {}

  @Composable
  override fun Content() {
    Theme {
      // The event flag is true when the switch goes to collection. logger is lateinit, so it must
      // be injected before the first click.
      ServiceTypeToggle(
        first = supportedServiceTypes
          .first()
          .toItem(),
        second = if (supportedServiceTypes.size > 1) supportedServiceTypes
          .last()
          .toItem() else null,
        current = serviceType
          .toItem(),
        onClick = { serviceTypeToggleItem ->
          // Any click switches to the other service type.
          logger.log(AnalyticsEvents.serviceTypeToggled(otherServiceType == ServiceType.COLLECTION))
          clickListener(otherServiceType)
        },
      )
    }
  }

  /**
   * When title is set it labels both options; otherwise each option gets its localized type name.
   * deliveryText or collectionText goes in as the third field. DINE_IN throws, so it must not
   * appear in supportedServiceTypes or serviceType.
   */
  private fun ServiceType.toItem(): ToggleItem = when (this) {
    ServiceType.DELIVERY -> ToggleItem(
      DrawableResources.ic_pie_travel_transport_bike,
      title ?: resources.getString(StringResources.delivery),
      deliveryText,
    )
    ServiceType.COLLECTION -> ToggleItem(
      DrawableResources.ic_pie_restaurant_pick_up,
      title ?: resources.getString(StringResources.collection),
      collectionText,
    )
    ServiceType.DINE_IN -> throw java.lang.IllegalArgumentException("Dine in is not supported")
  }
}
