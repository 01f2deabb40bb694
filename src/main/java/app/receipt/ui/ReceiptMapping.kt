/*
 * Turns a delivery-info section input into its output model by copying the text, icon and link
 * fields and adding the three colors the caller supplies.
 */
package app.receipt.ui

import androidx.compose.ui.graphics.Color

internal fun DeliveryInfo.Section.Input.toCompleteUiModel(
    backgroundColor: Color,
    iconTint: Color,
    contentColor: Color
) = DeliveryInfo.Section.Output(
    title = title,
    description = description,
    actionText = actionText,
    icon = icon,
    link = link,
    backgroundColor = backgroundColor,
    iconTint = iconTint,
    contentColor = contentColor
)
