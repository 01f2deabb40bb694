/*
 * Draws the text part of a reorder carousel restaurant card in Compose. The name is always shown.
 * A restaurant open for delivery then gets ratings, distance and address. One taking only delivery
 * preorders gets a single status line chosen from its opening day offset. Any other restaurant
 * shows just the name.
 */
package serp.reorder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.JetTheme
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import schedule.OpeningDay
import components.RestaurantAddress
import components.RestaurantDistance
import components.RestaurantName
import components.RestaurantRatings
import resources.StringRes

@Composable
fun CardContentSection(
    restaurant: DisplayRestaurant,
    isCollectionMode: Boolean,
    isDeliveryMode: Boolean,
    isPreorderMode: Boolean,
    formatDistance: (Double) -> String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RestaurantName(
            restaurant.name
        )

        // Delivery being open wins over preorder, and when neither flag is set nothing follows the
        // name.
        when {
            restaurant.isOpenForDelivery -> {
                RestaurantRatings(
                    restaurant.deliveryEtaMinutesApproximate,
                    restaurant.deliveryEtaMinutesLowerRange,
                    restaurant.deliveryEtaMinutesUpperRange,
                    isCollectionMode, isDeliveryMode, isPreorderMode
                )

                RestaurantDistance(
                    restaurant.driveDistance,
                    formatDistance,
                    restaurant.deliveryEtaMinutesApproximate,
                    restaurant.deliveryEtaMinutesLowerRange,
                    restaurant.deliveryEtaMinutesUpperRange,
                    isCollectionMode, isDeliveryMode, isPreorderMode
                )

                // isOpen is always true here, since this branch runs only when isOpenForDelivery
                // is set.
                RestaurantAddress(
                    restaurant.address,
                    restaurant.driveDistance,
                    restaurant.deliveryEtaMinutesApproximate,
                    restaurant.deliveryEtaMinutesLowerRange,
                    restaurant.deliveryEtaMinutesUpperRange,
                    isCollectionMode, isDeliveryMode, isOpen = restaurant.isOpenForDelivery
                )
            }

            restaurant.isPreorderForDelivery -> {
                // The first argument is restaurant.isOpenForCollection. The rest come from the
                // delivery opening time and may each be null when that data is absent.
                RestaurantPreorderStatus(
                    restaurant.isOpenForCollection,
                    restaurant.deliveryOpeningDateTime?.localTime?.openingTime,
                    restaurant.deliveryOpeningDateTime?.localTime?.openingDay,
                    restaurant.deliveryOpeningDateTime?.localTime?.dayOffset
                )
            }
        }
    }
}

@Composable
private fun RestaurantPreorderStatus(
    isCollectionMode: Boolean,
    timeOpeningLabel: String?,
    nextOpeningDay: OpeningDay?,
    dayOffset: Int?
) {
    // Branches are checked in order and the first match sets the label. If none match, neither
    // spacer nor text is drawn.
    var label: String? = null
    if (isCollectionMode) {
        label = stringResource(StringRes.restaurant_reorder_carousel_collect_now_and_preorder_for_delivery)
    } else if (dayOffset != null && dayOffset == 0 && timeOpeningLabel != null) {
        // Opening later the same day needs the time label, so an offset of 0 with no time shows
        // nothing.
        label = stringResource(
            StringRes.restaurant_reorder_carousel_open_time_and_preorder_now, timeOpeningLabel
        )
    } else if (dayOffset != null && dayOffset == 1) {
        label = stringResource(StringRes.restaurant_reorder_carousel_open_tomorrow_and_preorder_now)
    } else if (dayOffset != null && dayOffset > 1 && nextOpeningDay != null) {
        // For offsets of two or more, the weekday name comes from DayOfWeek.valueOf, so OpeningDay
        // constant names must match DayOfWeek names exactly or it throws. For example, offset 3
        // with FRIDAY shows the full name in the default locale, such as Friday in English.
        label = stringResource(
            StringRes.restaurant_reorder_carousel_open_date_and_preorder_now,
            DayOfWeek.valueOf(nextOpeningDay.name).getDisplayName(TextStyle.FULL, Locale
                .getDefault())
        )
    }
    // The 4 dp spacer is added only along with the label, so an empty status leaves no gap.
    if (label != null) {
        Spacer(
            modifier = Modifier.height(4.dp)
        )
        Text(
            text = label,
            color = JetTheme.colors.text,
            style = JetTheme.typography.body
        )
    }
}
