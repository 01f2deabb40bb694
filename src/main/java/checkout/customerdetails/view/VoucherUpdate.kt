/*
 * Renders the voucher part of the customer details form. It shows a section title and then one of
 * two things: a code entry field, or a row that shows either the applied voucher or a prompt to
 * add one. The enabled state, colours and applied state are all worked out once at the top from
 * displayCustomerDetails, and each branch below reads them. Clicking the row sends
 * VoucherAddClickedEvent through onRowClick only while no voucher is applied. The trash icon
 * passes the current code to onVoucherCodeChange. Every text and leading icon shows a shimmer
 * placeholder while LocalShowPlaceholder is true.
 */
package checkout.customerdetails.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.l4_2
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import checkout.customerdetails.event.SelectionEvent
import checkout.customerdetails.theme.CustomerDetailsColors
import checkout.delivery.CustomerDeliveryType

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.renvalio.checkout.customerdetails.R
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails

import java.util.Locale

import m1.b2_2

import pie.R as PieR
import pie.theme.PieTheme

/**
 * Only displayCustomerDetails is required; every callback defaults to a no-op, so a caller that
 * omits one gets a row whose clicks do nothing on that path.
 */
@Composable
public fun VoucherUpdate(
  displayCustomerDetails: DisplayCustomerDetails,
  sheetState: b2_2? = null,
  viewConfiguration: l4_2? = null,
  onVoucherEvent: (SelectionEvent) -> Unit = {},
  onToggle: (Boolean) -> Unit = {},
  onVoucherCodeChange: (String) -> Unit = {},
  onRowClick: (SelectionEvent) -> Unit = {},
) {
  rememberCoroutineScope()

  // A delivery order without delivery details keeps the voucher row disabled
  val isNormalDeliveryAddress =
    !(displayCustomerDetails.deliveryType == CustomerDeliveryType.DELIVERY && displayCustomerDetails.deliveryDetails == null)

  // All three conditions must hold. For example, an open restaurant with an open menu but a
  // DELIVERY order with null deliveryDetails gives false, so the row and the trash icon stop
  // taking clicks.
  val isEnabled =
    displayCustomerDetails.isRestaurantOpen && displayCustomerDetails.restaurantStatus.isMenuOpen && isNormalDeliveryAddress

  // This text and trailing-icon colour follows isEnabled, so it changes with menu state and
  // delivery address as well as opening hours.
  val deliveryTextColorDefault = CustomerDetailsColors.getDefaultColor(isEnabled)

  // This colour is applied only to the leading icon of the unapplied row. It depends only on
  // isRestaurantOpen, so a closed menu or a missing delivery address leaves this icon's colour
  // unchanged while the text colour follows isEnabled.
  val deliveryAddressTextColorDisabled = CustomerDetailsColors.getDefaultColor(
    condition = displayCustomerDetails.isRestaurantOpen,
    color = PieTheme.colors.iconDefault,
  )
  // Used only for the check icon that marks an applied voucher.
  val iconColourDefault = CustomerDetailsColors.getDefaultColor(isEnabled, PieTheme.colors.iconPositive)
  val voucher = displayCustomerDetails.voucher
  // Both parts must hold: isApplied true with an empty voucherCode counts as not applied, and the
  // add prompt is shown instead of an empty code.
  val isVoucherApplied = voucher.isApplied && voucher.voucherCode.isNotEmpty()

  // Both strings are read here because stringResource is composable and cannot be called inside
  // the non-composable semantics lambdas below.
  val cancel = stringResource(R.string.checkout_details_add_voucher_sheet_cancel_button)
  val deleteVoucherCd = stringResource(R.string.checkout_details_add_voucher)

  // Remembered with `icons` as the key, so the icon URL is read again whenever
  // `icons` changes. The key is lowercased with Locale.ROOT so the lookup does not change
  // with the device locale. The value is null when `icons` is null or has no entry for that key.
  var voucherIcon by remember(displayCustomerDetails.icons) {
    mutableStateOf(
      displayCustomerDetails.icons?.get("Voucher".lowercase(Locale.ROOT)),
    )
  }

  // The request is built again on each recomposition and carries voucherIcon as its data, which
  // may be null; its drawable resource is the bundled voucher icon.
  val iconToUse = ImageRequest.Builder(LocalContext.current).data(voucherIcon)
    .h(PieR.drawable.ic_pie_benefits_voucher_large)
    .z(d8.i_2.d)
    .build()

  // The painter loads the image asynchronously and is drawn only in the unapplied branch.
  val voucherIconPainter = rememberAsyncImagePainter(
    iconToUse,
  )

  Column {
    DetailsSectionTitle(
      modifier = Modifier.padding(start = 16.dp, end = 16.dp),
      title = stringResource(R.string.customer_details_form_label_voucher_discounts),
    )

    // The input flag alone picks the layout: when it is true, no row, icons or applied text are
    // shown at all.
    when (voucher.isVoucherCodeInputEnabled) {
      true -> {
        // The field gets isRestaurantOpen, not isEnabled, so menu state and delivery address do
        // not affect it.
        VoucherCodeTextField(
          voucher.voucherCode,
          displayCustomerDetails.isRestaurantOpen,
          onVoucherCodeChange,
          Modifier.fillMaxWidth()
            .padding(16.dp),
        )
      }
      false -> {
        // When isEnabled is false the row ignores clicks. When a voucher is applied the click is
        // still taken but sends nothing, so adding is only offered while no voucher is applied.
        Column(
          modifier = Modifier.fillMaxWidth()
            .clickable(
              enabled = isEnabled,
              onClick = {
                if (!isVoucherApplied) onRowClick.invoke(
                  SelectionEvent.VoucherAddClickedEvent,
                )
              },
            )
            .testTag("voucher_row_tag"),
        ) {
          Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // Applied vouchers get a fixed vector check icon; otherwise the icon comes from the
            // remembered async painter.
            when (isVoucherApplied) {
              true ->
                KdsVectorIcon(
                  modifier = Modifier.padding(end = 16.dp)
                    .placeholder(
                      visible = LocalShowPlaceholder.current,
                      highlight = PlaceholderHighlight.shimmer(),
                    )
                    .testTag("icon_voucher_checked_tag"),
                  imageVector = ImageVector.vectorResource(id = PieR.drawable.ic_pie_functionality_check_circle_filled_large),
                  iconColour = iconColourDefault,
                )

              false ->
                KdsVectorIcon(
                  modifier = Modifier.padding(end = 16.dp)
                    .placeholder(
                      visible = LocalShowPlaceholder.current,
                      highlight = PlaceholderHighlight.shimmer(),
                    )
                    .testTag("icon_select_voucher_tag"),
                  painter = voucherIconPainter,
                  iconColour = deliveryAddressTextColorDisabled,
                )
            }

            // weight(1f) takes all width left over after the two icons, which pushes the trailing
            // icon to the row's end.
            Column(
              modifier = Modifier.weight(1f)
                .padding(end = 8.dp),
            ) {
              when (isVoucherApplied) {
                true -> {
                  Text(
                    text = displayCustomerDetails.voucher.voucherCode,
                    modifier = Modifier.placeholder(
                      visible = LocalShowPlaceholder.current,
                      highlight = PlaceholderHighlight.shimmer(),
                    )
                      .testTag("text_voucher_tag"),
                    color = deliveryTextColorDefault,
                    style = PieTheme.typography.body,
                  )

                  // voucherAmount is passed as a format argument to the applied-text string
                  // resource.
                  Text(
                    text = stringResource(
                      R.string.checkout_details_add_voucher_applied,
                      displayCustomerDetails.voucher.voucherAmount,
                    ),
                    modifier = Modifier.placeholder(
                      visible = LocalShowPlaceholder.current,
                      highlight = PlaceholderHighlight.shimmer(),
                    )
                      .testTag("text_voucher_amount_tag"),
                    color = deliveryTextColorDefault,
                    style = PieTheme.typography.body,
                  )
                }
                // The add prompt reuses the same string that labels the plus icon for
                // accessibility.
                false -> {
                  Text(
                    text = stringResource(R.string.checkout_details_add_voucher),
                    modifier = Modifier.placeholder(
                      visible = LocalShowPlaceholder.current,
                      highlight = PlaceholderHighlight.shimmer(),
                    )
                      .testTag("text_voucher_selection_tag"),
                    color = deliveryTextColorDefault,
                    style = PieTheme.typography.body,
                  )
                }
              }
            }

            // The trailing icon mirrors the applied state: a clickable trash icon when applied, a
            // plus icon otherwise.
            when (isVoucherApplied) {
              // The trash icon has its own clickable, gated by isEnabled, which hands the current
              // voucherCode to onVoucherCodeChange. The parent row sends nothing while a voucher
              // is applied, so this icon is the only active target in that state.
              true ->
                KdsVectorIcon(
                  modifier = Modifier.clickable(
                    enabled = isEnabled,
                    onClick = {
                      onVoucherCodeChange.invoke(
                        displayCustomerDetails.voucher.voucherCode,
                      )
                    },
                  )
                    .semantics { contentDescription = cancel }
                    .testTag("icon_delete_voucher_tag"),
                  imageVector = ImageVector.vectorResource(id = PieR.drawable.ic_pie_functionality_trash_large),
                  iconColour = deliveryTextColorDefault,
                )

              // The plus icon has no click handler of its own, so a tap on it reaches the row's
              // clickable and sends VoucherAddClickedEvent.
              false ->
                KdsVectorIcon(
                  modifier = Modifier.semantics { contentDescription = deleteVoucherCd }
                    .testTag("icon_arrow_voucher_tag"),
                  imageVector = ImageVector.vectorResource(id = PieR.drawable.ic_pie_functionality_plus_circle_large),
                  iconColour = deliveryTextColorDefault,
                )
            }
          }
        }
      }
    }
  }
}
