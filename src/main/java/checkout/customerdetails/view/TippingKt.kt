/*
 * Renders the checkout tipping section: a title with an info icon, a subtitle, and a row of tip
 * chips with a heart animation drawn over them. Choosing the last chip only sends
 * LastTipChipSelected. Choosing any other chip sends a TipUpdate and sets that chip's entry in a
 * shared snapshot map to the reverse of its current selection. Animations reads that map and
 * places a one-shot Lottie heart above each flagged chip, using the chip group's measured size.
 * When the animation finishes, AnimationItem clears the chip's flag.
 */
package checkout.customerdetails.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import checkout.R
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import designsystem.ChipGroup
import designsystem.ChipItem
import designsystem.R as DesignR
import events.CustomerDetailsEvent
import events.TipUpdate
import kotlinx.collections.immutable.toImmutableList
import style.TippingColors
import theme.AppTheme

@Composable
internal fun Tipping(
    displayCustomerDetails: DisplayCustomerDetails,
    modifier: Modifier = Modifier,
    onVoucherEvent: (CustomerDetailsEvent) -> Unit = {},
    onTipUpdate: (TipUpdate) -> Unit = { _ -> },
) {
    // The section is interactive only if tipping is shown and its status is available or already
    // applied; otherwise chips, icon and colours all render disabled.
    val enabled =
        displayCustomerDetails.showTipping &&
            (displayCustomerDetails.tippingStatus.isAvailable || displayCustomerDetails.tippingStatus.isApplied)

    val displayChips = displayCustomerDetails.tipping.chips

    val labelColor = TippingColors.contentColor(enabled)
    val labelTintColor = TippingColors.contentColor(enabled, AppTheme.colors.iconDefault)
    // The label is passed twice, and onChipSelect matches the value it gets back against the
    // labels, so labels should be unique. With duplicates, indexOfFirst resolves to the first
    // match.
    val chipButtons = displayChips.map {
        ChipItem(it.label, it.label, null, it.description, enabled, it.isSelected)
    }.toImmutableList()

    // Int.MAX_VALUE marks "not measured yet". Until the first layout pass the row keeps its
    // natural height.
    var tippingSize by remember { mutableStateOf(IntSize(Int.MAX_VALUE, Int.MAX_VALUE)) }

    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("animation/heart_tipping.lottie"),
    )
    // The keys are chip indices and the values mean "play the heart now". An entry stays in the
    // map as false after its animation ends.
    val animationMap = remember { mutableStateMapOf<Int, Boolean>() }

    BasketItem(modifier) {
        Row(
            modifier = Modifier.padding(bottom = AppTheme.spacings.spacing02.size),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextBody1(
                modifier = Modifier.padding(end = AppTheme.spacings.spacing02.size),
                text = stringResource(R.string.customer_details_form_label_tipping),
            )
            // The info icon can be clicked only while the section is enabled.
            Icon(
                modifier = Modifier
                    .clickable(
                        enabled = enabled,
                        onClick = {
                            onVoucherEvent(CustomerDetailsEvent.TippingInfoClicked)
                        },
                    ),
                imageVector = ImageVector.vectorResource(DesignR.drawable.ic_pie_alert_info_info_circle),
                tint = labelTintColor,
            )
        }
        Text(
            modifier = Modifier
                .padding(bottom = AppTheme.spacings.spacing04.size)
                .placeholder(
                    visible = LocalShowPlaceholder.current,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
            text = stringResource(R.string.customer_details_form_label_tipping_subtitle),
            color = labelColor,
            style = AppTheme.typography.body,
        )

        // Once measured, the row is pinned to the chip group's height. The 64dp animation boxes
        // share the same Box, so without this they would make the row taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (tippingSize.height == Int.MAX_VALUE) {
                        Modifier
                    } else {
                        Modifier.height(with(LocalDensity.current) { tippingSize.height.toDp() })
                    },
                ),
        ) {
            Box {
                ChipGroup(
                    itsItems = chipButtons,
                    modifier = Modifier
                        .onGloballyPositioned {
                            // Stores the size in pixels on every layout. Animations uses the width
                            // to spread hearts across the chips.
                            tippingSize = it.size
                        }
                        .placeholder(
                            visible = LocalShowPlaceholder.current,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    contentPadding = PaddingValues(
                        horizontal = AppTheme.spacings.spacing03.size,
                        vertical = AppTheme.spacings.spacing02.size,
                    ),
                    iconSize = 20.dp,
                    onChipSelect = {
                        val index = displayChips.indexOfFirst { chip ->
                            chip.label == it
                        }
                        if (index == displayChips.lastIndex) {
                            // The last chip neither animates nor sends a TipUpdate; it only raises
                            // this event.
                            onVoucherEvent.invoke(CustomerDetailsEvent.LastTipChipSelected)
                        } else {
                            // The flag becomes true only when the chip was unselected before the
                            // tap. For example, tapping an unselected chip 1 sets animationMap[1]
                            // = true and the heart plays; tapping it again while selected sets it
                            // to false.
                            animationMap[index] = !chipButtons[index].isSelected
                            onTipUpdate.invoke(
                                TipUpdate(
                                    0.0,
                                    it,
                                    true,
                                    false,
                                    true,
                                    false,
                                    null,
                                ),
                            )
                        }
                    },
                )
                // Composed after ChipGroup inside the same Box, so the hearts draw on top of the
                // chips.
                Animations(animationMap, composition, tippingSize, chipButtons.size)
            }
        }
    }
}

@Composable
internal fun Animations(
    animationMap: SnapshotStateMap<Int, Boolean>,
    composition: LottieComposition?,
    tippingSize: IntSize,
    chipCount: Int,
) {
    // This guards against division by zero. With one chip, index 0 is the last index, so no map
    // entry can ever be added.
    if (chipCount <= 1) return
    // Example: width 300px and 3 chips give 100px per chip. At density 2, chip 2 gets x = 200 + 8
    // = 208 and y = -64.
    val buttonWidthPx = tippingSize.width / chipCount
    val chipSpacingPx = with(LocalDensity.current) { 4.dp.roundToPx() }
    val verticalOffsetPx = with(LocalDensity.current) { 32.dp.roundToPx() }
    for ((index, playAnimation) in animationMap.entries) {
        // Each animation sits above the start of its chip
        val expectedX =
            buttonWidthPx * index + chipSpacingPx
        // Keyed on map and index, so each chip keeps the same callback across recompositions.
        val controlled = remember(animationMap, index) {
            {
                animationMap[index] = false
            }
        }
        AnimationItem(
            playAnimation,
            composition,
            IntOffset(expectedX, -verticalOffsetPx),
            onAnimationFinished = controlled,
        )
    }
}

@Composable
internal fun AnimationItem(
    playAnimation: Boolean,
    composition: LottieComposition?,
    offset: IntOffset,
    modifier: Modifier = Modifier,
    onAnimationFinished: () -> Unit,
) {
    // The offset lambda applies during placement, so it moves the box without changing its
    // measured size.
    Box(
        modifier = modifier
            .size(64.dp)
            .offset { offset },
    ) {
        if (playAnimation) {
            // This state exists only while playAnimation is true. Each new play therefore starts
            // again at 0 and runs a single iteration up to 1.
            val progress by animateLottieCompositionAsState(
                composition = composition,
            )
            if (progress < 1f) {
                LottieAnimation(
                    composition = composition,
                    progress = progress,
                )
            } else {
                // At full progress the callback clears the map flag, and the next recomposition
                // drops this block.
                onAnimationFinished()
            }
        }
    }
}
