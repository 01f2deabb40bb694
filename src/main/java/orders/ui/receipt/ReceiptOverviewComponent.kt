/*
 * Renders the order receipt overview: a full layout when the receipt data is ready, and a shimmer
 * placeholder otherwise. The public ReceiptOverviewContent is the only entry point and chooses a
 * branch from the type of ReceiptUiModel it gets. The ready branch stacks the menu items, an
 * optional out-of-stock section and a body with the paid total and a receipt link. The placeholder
 * roughly matches the header and total rows so the screen shape holds while loading.
 */
package orders.ui.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.receipt.ui.ReceiptUiModel
import app.theme.JetTheme
import orderdetails.shimmerBrush
import orders.R

@Composable
fun ReceiptOverviewContent(
    uiModel: ReceiptUiModel,
    modifier: Modifier = Modifier,
) {
    // Inside the first branch uiModel is smart-cast, so the call resolves to the more specific
    // private overload rather than recursing. Every other subtype, present or added later, falls
    // through to the loading skeleton.
    when (uiModel) {
        is ReceiptUiModel.ReceiptOverviewUiModel -> ReceiptOverviewContent(uiModel, modifier)
        else -> ReceiptOverviewLoading(modifier)
    }
}

@Composable
private fun ReceiptOverviewContent(
    uiModel: ReceiptUiModel.ReceiptOverviewUiModel,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding in the chain, so the colour also fills the padded margin.
    // The test tag is how UI tests find this screen, so renaming it breaks lookups.
    Column(
        modifier =
            modifier
                .background(JetTheme.colors.background)
                .padding(
                    horizontal = JetTheme.spacings.medium,
                    vertical = JetTheme.spacings.large,
                ).fillMaxSize()
                .testTag("order_overview_content"),
        verticalArrangement = Arrangement.spacedBy(JetTheme.spacings.medium),
    ) {
        ReceiptMenuItems(uiModel)
        // The out-of-stock section is shown only when the model carries one; with null it is
        // skipped, and spacedBy adds no gap for it.
        uiModel.outOfStockUiModel?.let { OutOfStockSection(it) }
        ReceiptOverviewBody(uiModel)
    }
}

@Composable
private fun ReceiptOverviewLoading(modifier: Modifier = Modifier) {
    // Unlike the ready layout this uses fillMaxWidth rather than fillMaxSize, so the placeholder
    // is only as tall as its shimmer rows.
    Column(
        modifier =
            modifier
                .background(JetTheme.colors.background)
                .padding(
                    horizontal = JetTheme.spacings.medium,
                    vertical = JetTheme.spacings.large,
                ).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(JetTheme.spacings.medium),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(JetTheme.colors.background),
            horizontalArrangement = Arrangement.spacedBy(JetTheme.spacings.medium),
        ) {
            // Weight 1 lets this column take the width left over after the 48dp square, keeping
            // the square at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(JetTheme.spacings.small),
            ) {
                Box(
                    Modifier
                        .height(36.dp)
                        .width(250.dp)
                        .background(shimmerBrush(), JetTheme.shapes.medium),
                )
                Box(
                    Modifier
                        .height(24.dp)
                        .width(180.dp)
                        .background(shimmerBrush(), JetTheme.shapes.medium),
                )
            }
            // Padding after the background makes the shimmer box 48dp plus xsmall on each side,
            // with the shimmer covering the padding too.
            Box(
                Modifier
                    .background(shimmerBrush(), JetTheme.shapes.large)
                    .padding(JetTheme.spacings.xsmall)
                    .size(48.dp),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(JetTheme.spacings.medium),
        ) {
            Box(
                Modifier
                    .height(24.dp)
                    .width(230.dp)
                    .weight(1f)
                    .background(shimmerBrush(), JetTheme.shapes.medium),
            )
            Box(
                Modifier
                    .height(24.dp)
                    .width(68.dp)
                    .background(shimmerBrush(), JetTheme.shapes.medium),
            )
        }
    }
}

@Composable
private fun ReceiptOverviewBody(
    uiModel: ReceiptUiModel.ReceiptOverviewUiModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ReceiptOverviewHeader(uiModel)
        // Twelve dp of vertical padding gives the divider equal space above and below, with no
        // side inset.
        Divider(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 on the label takes the free width and pushes the amount to the right edge.
            Text(
                modifier =
                    Modifier
                        .weight(1f)
                        .testTag("order_overview_total_text"),
                text = stringResource(R.string.orders_label_total_paid),
                color = JetTheme.colors.primaryText,
                style = JetTheme.typography.body,
            )
            Text(
                modifier = Modifier.testTag("order_overview_total_price"),
                text = uiModel.total.formattedAmount,
                textDecoration = if (!uiModel.total.isValid) TextDecoration.LineThrough else null,
                textAlign = TextAlign.End,
                color = JetTheme.colors.primaryText,
                style = JetTheme.typography.body,
            )
        }
        // Zero content padding lines the link text up with the start edge of the column above it.
        TextButton(
            onClick = uiModel.openReceiptAction,
            contentPadding = PaddingValues(0.dp),
        ) {
            Text(stringResource(R.string.orders_label_view_receipt))
        }
    }
}
