/*
 * Draws the fulfilment-time row of the checkout customer details, or nothing for dine-in orders.
 * The label shown comes from the details' selected time: ASAP text when none is chosen, the first
 * slot's label when the first slot is chosen, otherwise the default time. Tapping the row reports
 * OrderStateEvent.FulfilmentTimeClicked through the callback, and the enabled flag controls both
 * the row's colours and whether it can be clicked.
 */
package checkout.customerdetails.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import checkout.StringIds
import colors.CheckoutColors
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import events.OrderStateEvent
import fulfilment.FulfilmentType
import app.resources.DrawableIds
import theme.AppTheme

@Composable
fun FulfilmentTimes(
  details: DisplayCustomerDetails,
  fulfilmentTimeText: String = stringResource(id = StringIds.customer_details_fulfilment_time_asap),
  onFulfilmentTimeClick: (OrderStateEvent) -> Unit = {},
) {
  // Dine-in returns before anything is drawn, so not even the divider appears.
  if (details.fulfilmentType() != FulfilmentType.DINE_IN) {
    // remember is keyed on the label, so a different fulfilmentTimeText passed on later
    // recompositions is shown.
    val asap = remember(fulfilmentTimeText) { mutableStateOf(fulfilmentTimeText) }

    val selectedTime = details.selectedTime()

    // No selected time shows the ASAP label; the first slot shows its label, otherwise the default time
    val fulfilmentTimeTextToShow = when {
      selectedTime.isNullOrBlank() -> asap.value
      // Only the first slot is checked: with a selected time of "12:30" and a first slot whose
      // time() is "12:30", the first entry of fulfilmentTimeLabels is shown; a selection of
      // "13:00" falls through to defaultTime().
      details.fulfilmentTimes().isNotEmpty() && selectedTime == details.fulfilmentTimes().first().time() -> details.fulfilmentTimeLabels()
        .first()
      else -> details.defaultTime()
    }

    with(details) {
      val basketTextColor = CheckoutColors.getDefaultColor(isEnabled())
      val iconColor = CheckoutColors.getDefaultColor(isEnabled(), AppTheme.colors.iconPrimary)

      // Only DELIVERY gets the bike icon; every other non-dine-in type gets the pick-up icon.
      val painter = when (fulfilmentType()) {
        FulfilmentType.DELIVERY -> ImageVector.vectorResource(id = DrawableIds.ic_pie_travel_transport_bike)
        else -> ImageVector.vectorResource(id = DrawableIds.ic_pie_restaurant_pick_up)
      }

      Divider(modifier = Modifier)

      val contentDescription = stringResource(id = StringIds.checkout_details_content_description_fulfilment_time_click)

      // The whole column is the tap target; when isEnabled() is false the click is disabled, so no
      // event is sent. onClickLabel gives accessibility services the action's description.
      Column(modifier = Modifier
        .clickable(
          enabled = isEnabled(),
          onClickLabel = contentDescription,
          onClick = { onFulfilmentTimeClick(OrderStateEvent.FulfilmentTimeClicked) },
        )
        .testTag(tag = "fulfillment_times_row"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.padding(16.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically) {
          BasketItemIcon(painter = painter,
            modifier = Modifier.padding(end = 16.dp),
            tint = iconColor)
          // weight(1f) lets the text take the row's leftover width, which pushes the chevron to
          // the right edge.
          Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            BasketItemText(color = basketTextColor,
              text = fulfilmentTimeTextToShow)
          }
          BasketItemIcon(painter = ImageVector.vectorResource(id = DrawableIds.ic_pie_chevron_chevron_right_large),
            tint = basketTextColor)
        }
      }
    }
  }


}
