/*
 * Renders one checkout note row for the requested NoteType, taking the first matching note from
 * displayCustomerDetails. The row shows the note's text or, when blank, a placeholder label,
 * between a leading icon chosen by type and a trailing plus or trash icon. Tapping the row sends
 * the type's VoucherEvent to onNoteClick. Tapping the trailing icon sends that event when there is
 * no text, and otherwise passes the NoteType to onNoteTypeSelected. Both taps are enabled by
 * displayCustomerDetails.color.
 */
package checkout.customerdetails.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.l4_2
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import com.renvalio.checkout.customerdetails.model.NoteType
import app.resources.DrawableIds
import app.theme.JetTheme
import checkout.customerdetails.event.VoucherEvent
import checkout.customerdetails.resources.StringIds
import checkout.customerdetails.ui.CheckoutComposeDefaults
import m1.b2_2

@Composable
fun Notes(
    displayCustomerDetails: DisplayCustomerDetails,
    noteType: NoteType,
    controller: l4_2? = null,
    state: b2_2? = null,
    onNoteSelected: (VoucherEvent) -> Unit = DefaultNoteSelectedHandler,
    onToggle: (isOrderToggle: Boolean) -> Unit = DefaultToggleHandler,
    onNoteTypeSelected: (NoteType) -> Unit = DefaultNoteTypeHandler,
    onNoteClick: (event: VoucherEvent) -> Unit = DefaultNoteClickHandler,
) {
    val color = CheckoutComposeDefaults.getDefaultColor(displayCustomerDetails.color)
    val accentedColor = CheckoutComposeDefaults.getDefaultColor(displayCustomerDetails.color, JetTheme.colors.emphasized)

    // Only the first note of a matching type is used; with no match, note is null and orEmpty
    // turns text into an empty string.
    val note = displayCustomerDetails.notes.firstOrNull { it.type == noteType }
    val text = note?.text.orEmpty()

    // Blank covers empty and whitespace-only text, so a note of "  " shows a placeholder; only
    // COURIER has its own label, while ORDER and KITCHEN both use the order label.
    val hint = if (text.isNullOrBlank()) {
        if (noteType == NoteType.COURIER) {
            stringResource(id = StringIds.checkout_details_notes_courier_blank_label)
        } else {
            stringResource(id = StringIds.checkout_details_notes_order_blank_label)
        }
    } else {
        text
    }

    // ORDER and KITCHEN share the food icon; only COURIER gets the restaurant-order icon.
    val startIcon = if (noteType == NoteType.COURIER) {
        ImageVector.vectorResource(id = DrawableIds.ic_pie_restaurant_order)
    } else {
        ImageVector.vectorResource(id = DrawableIds.ic_pie_food_food)
    }

    // The when has no else branch, so each new NoteType constant needs a VoucherEvent mapping
    // here.
    val eventType = when (noteType) {
        NoteType.ORDER -> VoucherEvent.Order
        NoteType.COURIER -> VoucherEvent.Courier
        NoteType.KITCHEN -> VoucherEvent.Kitchen
    }

    // Blank notes get a plus icon for adding, written notes a trash icon.
    val endIcon = if (text.isNullOrBlank()) {
        DrawableIds.ic_pie_functionality_plus_circle_large
    } else {
        DrawableIds.ic_pie_functionality_trash_large
    }

    val negativeColor = CheckoutComposeDefaults.getDefaultColor(displayCustomerDetails.color, JetTheme.colors.negativeForeground)
    // Follows the end icon: the default color goes with plus, the negativeForeground tint with
    // trash.
    val iconColor = if (text.isNullOrBlank()) {
        color
    } else {
        negativeColor
    }

    // A tap anywhere on the row sends the event even when text exists, unlike a tap on the
    // trailing icon.
    Column(
        modifier = Modifier
            .clickable(
                enabled = displayCustomerDetails.color,
                onClick = { onNoteClick(eventType) }
            )
            .testTag("button_notes_tag"),
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Icon(
                modifier = Modifier
                    .padding(end = 16.dp),
                startIcon, tint = accentedColor
            )

            // weight(1f) gives the text the space left between the two icons, and longer text is
            // cut to one line with an ellipsis.
            PieText(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                text = hint,
                color = color,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // Adds a note when none is written yet, otherwise acts on the existing note
            Icon(
                modifier = Modifier
                    .clickable(
                        enabled = displayCustomerDetails.color,
                        onClick = {
                            if (text.isNullOrBlank()) {
                                onNoteClick(eventType)
                            } else {
                                // With text present, the icon passes the NoteType instead of a
                                // VoucherEvent.
                                onNoteTypeSelected(noteType)
                            }
                        }
                    ),
                ImageVector.vectorResource(id = endIcon), tint = iconColor
            )
        }
    }
}
