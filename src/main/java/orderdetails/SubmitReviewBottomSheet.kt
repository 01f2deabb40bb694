/*
 * Builds the content of an order-review bottom sheet: quality and service star ratings, then radio
 * options for delivery timing, a delivery-time dropdown, a comment field and a submit button
 * pinned to the bottom. SubmitReviewBottomSheetContent keeps a saveable copy of the ui model. Each
 * child callback copies that state with one field changed and forwards the whole model to
 * onUiModelValueChange. Which sections show, and whether submit is enabled, are read from the
 * uiModel parameter rather than the local copy, so a section only appears once the caller passes
 * the updated model back in. The footer measures its own height, and the list uses that height as
 * bottom padding so its last item is not hidden behind the button.
 */
package orderdetails

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.privomex.ui.compose.DropdownData
import components.Dropdown
import components.PrimaryButton
import components.RadioOption
import components.RatingBar
import components.RatingBarConfig
import components.StepSize
import components.TextField
import kotlinx.collections.immutable.toImmutableList
import orders.R
import app.receipt.ui.SubmitReviewUiModel
import app.receipt.ui.SubmitReviewUiModel.OrderDeliveryTime
import app.receipt.ui.SubmitReviewUiModel.OrderDeliveryTiming
import review.submitReviewUiModelSaver
import app.theme.JetTheme
import tokens.ButtonSize
import tokens.TextFieldSize

/**
 * Keeps its own TextFieldValue so cursor and selection survive recomposition. Because remember has
 * no key, initialText is read only on first composition, and later changes to it do not reset the
 * field.
 */
@Composable
private fun ConsumerComment(
    isLoading: Boolean,
    initialText: String,
    onValueChange: (String) -> Unit,
) {
    var commentFieldValueState by remember {
        mutableStateOf(
            TextFieldValue(initialText)
        )
    }
    Box(modifier = Modifier.padding(horizontal = JetTheme.spacing.large.size)) {
        TextField(
            value = commentFieldValueState,
            onValueChange = {
                if (it.text.length <= 500) {
                    // An edit that would exceed 500 characters is rejected whole, not cut short.
                    // For example, pasting 10 characters into a 495-character comment leaves both
                    // the field and the callback unchanged.
                    commentFieldValueState = it
                    onValueChange(it.text)
                }
            },
            modifier = Modifier.testTag("tell_us_more_text_field_tag"),
            enabled = !isLoading,
            label = stringResource(R.string.orders_review_order_comments_label),
            optionalLabel = stringResource(R.string.orders_review_order_optional),
            showCharacterCount = true,
            maxCharacters = 500,
            placeholder = stringResource(R.string.orders_review_order_comments_hint),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            size = TextFieldSize.MEDIUM
        )
    }
}

/**
 * Shows a title, an "optional" caption and a dropdown of every OrderDeliveryTime entry.
 * showDropdown only enables or disables the dropdown; whether this selector shows at all is
 * decided by the caller.
 */
@Composable
private fun DeliveryTimeSelector(
    orderTime: OrderDeliveryTime,
    deliveryTiming: OrderDeliveryTiming,
    showDropdown: Boolean,
    modifier: Modifier = Modifier,
    onSelected: (OrderDeliveryTime) -> Unit = {}
) {
    // NO_OP and ON_TIME give an empty heading, but it is still formatted into the title string
    // below.
    val heading = when (deliveryTiming) {
        OrderDeliveryTiming.LATE -> stringResource(R.string.orders_review_order_how_late_was_it)
        OrderDeliveryTiming.EARLY -> stringResource(R.string.orders_review_order_how_early_was_it)
        OrderDeliveryTiming.NO_OP, OrderDeliveryTiming.ON_TIME -> ""
    }
    val title = stringResource(R.string.orders_submit_review_sorry_to_hear_that, heading)
    // Each dropdown entry is keyed by the enum constant's name, which lets the selection callback
    // map it back with valueOf.
    val items = OrderDeliveryTime.values().map {
        DropdownData(it.name, stringResource(it.res))
    }
    val selectedItem = DropdownData(
        orderTime.name,
        stringResource(orderTime.res)
    )

    Column(
        modifier = modifier.padding(horizontal = JetTheme.spacing.large.size),
        verticalArrangement = Arrangement.spacedBy(JetTheme.spacing.extraSmall.size)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = JetTheme.colors.textPrimary,
                style = JetTheme.typography.body1
            )
            Text(
                text = stringResource(R.string.orders_review_order_optional),
                color = JetTheme.colors.textPrimary,
                style = JetTheme.typography.caption
            )
        }
        // The selected item is rebuilt from orderTime on every composition, so the shown choice
        // changes only when the caller passes a new orderTime through onSelected and back.
        Dropdown(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("time_range_selector_dropdown_tag"),
            enabled = showDropdown,
            items = items.toImmutableList(),
            selectedItem = selectedItem,
            onItemSelected = {
                onSelected(OrderDeliveryTime.valueOf(it.name))
            }
        )
    }
}

/**
 * Renders one radio option per OrderDeliveryTiming entry that has a label resource. The current
 * choice is tracked locally, so a tap shows as selected at once, before the caller feeds the new
 * value back.
 */
@Composable
private fun DeliveryTimingSelector(
    selected: OrderDeliveryTiming,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onSelected: (OrderDeliveryTiming) -> Unit = {},
) {
    // Seeded from selected only on first composition; later changes to selected do not move the
    // radio selection.
    var deliveryTimingState by remember { mutableStateOf(selected) }
    val deliveryTiming = OrderDeliveryTiming.values()
    Column(
        modifier = modifier.padding(horizontal = JetTheme.spacing.large.size),
        verticalArrangement = Arrangement.spacedBy(JetTheme.spacing.small.size)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.orders_review_order_your_food_was_delivered),
                color = JetTheme.colors.textPrimary,
                style = JetTheme.typography.body1
            )
            Text(
                text = stringResource(R.string.orders_review_order_optional),
                color = JetTheme.colors.textPrimary,
                style = JetTheme.typography.caption
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(JetTheme.spacing.medium.size)
        ) {
            // The index counts every entry in values(), including skipped ones, so test tags
            // depend on each option's position in the enum.
            deliveryTiming.forEachIndexed { index, option ->
                // Options without a label resource are not offered
                if (option.res != -1) {
                    RadioOption(
                        selected = deliveryTimingState == option,
                        onClick = {
                            deliveryTimingState = option
                            onSelected(option)
                        },
                        modifier = Modifier.testTag(deliveryTimingTestTag(index)),
                        enabled = enabled,
                        text = stringResource(option.res),
                    )
                }
            }
        }
    }
}

/**
 * Right-aligns a single primary submit button; enabled and isLoading are passed straight through
 * to it.
 */
@Composable
private fun Footer(
    enabled: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End
    ) {
        PrimaryButton(
            onClick = onClick,
            size = ButtonSize.MEDIUM,
            modifier = Modifier.testTag("submit_button_tag"),
            text = stringResource(R.string.orders_review_order_submit),
            enabled = enabled,
            isLoading = isLoading
        )
    }
}

/**
 * Shows a five-star bar with a text badge whose wording and colour follow the rating. The rating
 * is tracked locally and seeded once from rating, with null treated as 0f.
 */
@Composable
private fun StarRating(
    title: String,
    rating: Float?,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onRatingChange: (Float) -> Unit = {},
    ratingTestTag: String = "",
    descriptorTestTag: String = "",
) {
    var ratingState by remember { mutableStateOf(rating ?: 0f) }
    // Matches only the exact whole values 1f to 5f; any other value, such as the starting 0f for a
    // null rating, gives an empty descriptor.
    val descriptorText: String = when (ratingState) {
        1f -> stringResource(R.string.orders_review_order_1star_descriptor)
        2f -> stringResource(R.string.orders_review_order_2stars_descriptor)
        3f -> stringResource(R.string.orders_review_order_3stars_descriptor)
        4f -> stringResource(R.string.orders_review_order_4stars_descriptor)
        5f -> stringResource(R.string.orders_review_order_5stars_descriptor)
        else -> ""
    }
    // For example, 2f gives the error colour, 3f the warning colour, 5f the success colour, and 0f
    // light gray.
    val descriptorTextColor = when (ratingState) {
        1f, 2f -> JetTheme.colors.error
        3f -> JetTheme.colors.warning
        4f, 5f -> JetTheme.colors.success
        else -> Color.LightGray
    }
    // The rating colour is used as the animated badge background, while the badge text keeps
    // textPrimary.
    val descriptorBackgroundColor by animateColorAsState(
        targetValue = descriptorTextColor,
        label = "rating_descriptor_color_animation"
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = JetTheme.spacing.large.size)
    ) {
        Text(
            text = title,
            color = JetTheme.colors.textPrimary,
            style = JetTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(JetTheme.spacing.extraSmall.size))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(JetTheme.spacing.large.size),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With StepSize.ONE and five stars, the values reaching the descriptor branches are
            // meant to be whole numbers from 1 to 5.
            RatingBar(
                value = ratingState,
                modifier = Modifier
                    .height(32.dp)
                    .testTag(ratingTestTag),
                config = RatingBarConfig(5),
                enabled = enabled,
                stepSize = StepSize.ONE,
                onValueChange = {
                    // At least one star stays selected
                    ratingState = it.coerceAtLeast(1f)
                    onRatingChange(ratingState)
                }
            )
            Text(
                text = descriptorText,
                modifier = Modifier
                    .background(descriptorBackgroundColor, RoundedCornerShape(8.dp))
                    .padding(horizontal = JetTheme.spacing.extraSmall.size, vertical = 2.dp)
                    .animateContentSize()
                    .testTag(descriptorTestTag),
                color = JetTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Owns the review form's state and layout. Each edit updates uiModelState and reports it through
 * onUiModelValueChange, while section visibility and the submit payload come from the uiModel
 * parameter.
 */
@Composable
fun SubmitReviewBottomSheetContent(
    uiModel: SubmitReviewUiModel,
    onUiModelValueChange: (SubmitReviewUiModel) -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onSubmit: (SubmitReviewUiModel) -> Unit = {},
    onClose: () -> Unit = {},
) {
    // The custom saver lets the edited model survive configuration changes and process recreation.
    var uiModelState by rememberSaveable(stateSaver = submitReviewUiModelSaver()) {
        mutableStateOf(uiModel)
    }
    // These three saveable flags start false but are recomputed from uiModel whenever the list
    // content runs, so the saved values are overwritten.
    var showDeliveryTiming by rememberSaveable {
        mutableStateOf(false)
    }
    var showDeliveryTimeSelector by rememberSaveable {
        mutableStateOf(false)
    }
    var enabledFooter by rememberSaveable {
        mutableStateOf(false)
    }
    val scroll = rememberLazyListState()
    val density = LocalDensity.current
    // 80.dp serves as the footer height until the footer is first measured and
    // onGloballyPositioned replaces it.
    var footerHeight by remember {
        mutableStateOf(80.dp)
    }

    Box(modifier = modifier) {
        BottomSheetWithTitle(
            stringResource(R.string.orders_review_order_title),
            onClose,
            Modifier
                .padding(top = JetTheme.spacing.small.size, bottom = footerHeight)
                .fillMaxWidth(),
            scroll,
        ) {
            // Stable item keys let the lazy list keep each section's remembered state when
            // sections above it appear or disappear.
            item(key = "quality_rating") {
                // The rating is seeded from uiModel but written into uiModelState, so ratings and
                // the other fields accumulate in one model before each callback.
                StarRating(
                    title = stringResource(R.string.orders_review_order_quality),
                    rating = uiModel.qualityRating,
                    enabled = !isLoading,
                    onRatingChange = {
                        uiModelState = uiModelState.copy(qualityRating = it)
                        onUiModelValueChange(uiModelState)
                    }
                )
            }
            item(key = "service_rating") {
                StarRating(
                    title = stringResource(R.string.orders_review_order_service),
                    rating = uiModel.serviceRating,
                    enabled = !isLoading,
                    onRatingChange = {
                        uiModelState = uiModelState.copy(serviceRating = it)
                        onUiModelValueChange(uiModelState)
                    }
                )
            }
            // Both ratings must be non-zero. For example, quality 4f with service 0f hides the
            // timing options and, through enabledFooter, disables submit.
            showDeliveryTiming = uiModel.qualityRating != 0f && uiModel.serviceRating != 0f
            item(key = "delivery_timing") {
                if (showDeliveryTiming) {
                    DeliveryTimingSelector(
                        selected = uiModel.deliveryTiming,
                        enabled = !isLoading,
                        onSelected = {
                            uiModelState = uiModelState.copy(deliveryTiming = it)
                            onUiModelValueChange(uiModelState)
                        }
                    )
                }
            }
            // For example, LATE or EARLY shows the dropdown, while NO_OP or ON_TIME hides it. It
            // also stays hidden whenever the timing options are hidden.
            showDeliveryTimeSelector = showDeliveryTiming &&
                uiModel.deliveryTiming != OrderDeliveryTiming.NO_OP &&
                uiModel.deliveryTiming != OrderDeliveryTiming.ON_TIME
            item(key = "delivery_time_selector") {
                if (showDeliveryTimeSelector) {
                    DeliveryTimeSelector(
                        orderTime = uiModel.deliveryTime,
                        deliveryTiming = uiModel.deliveryTiming,
                        showDropdown = !isLoading,
                        onSelected = {
                            uiModelState = uiModelState.copy(deliveryTime = it)
                            onUiModelValueChange(uiModelState)
                        }
                    )
                }
            }
            item(key = "consumer_comments") {
                // The comment is seeded from uiModelState rather than uiModel, so text typed
                // earlier stays in the field.
                ConsumerComment(
                    isLoading = isLoading,
                    initialText = uiModelState.comment,
                    onValueChange = {
                        uiModelState = uiModelState.copy(comment = it)
                        onUiModelValueChange(uiModelState)
                    }
                )
            }
        }
        // Submit is enabled under exactly the same condition that shows the timing options: both
        // ratings non-zero.
        enabledFooter = showDeliveryTiming

        // The click sends the uiModel parameter to onSubmit, not the locally edited uiModelState.
        Footer(
            enabled = enabledFooter,
            isLoading = isLoading,
            modifier = Modifier
                .fillMaxWidth()
                // Shadow only while the list can still scroll under the footer
                .let {
                    // The shadow appears only while more list content lies below the visible area,
                    // so it marks content hidden under the footer.
                    if (scroll.canScrollForward) {
                        it.then(it.shadow(12.dp, RectangleShape))
                    } else {
                        it.then(it)
                    }
                }
                .background(JetTheme.colors.background)
                .align(Alignment.BottomCenter)
                .onGloballyPositioned {
                    // The size is measured before the inner padding is applied, so it includes
                    // that padding. The pixel height is converted to dp and written to
                    // footerHeight, which updates the list's bottom padding.
                    footerHeight = with(density) { it.size.height.toDp() }
                }
                .padding(JetTheme.spacing.large.size),
            onClick = { onSubmit(uiModel) }
        )
    }
}

/**
 * Maps a position in OrderDeliveryTiming.values() to a test tag. Position 0 and any position above
 * 3 get an empty tag, so reordering the enum would shift these tags.
 */
private fun deliveryTimingTestTag(index: Int): String = when (index) {
    1 -> "delivery_timing_early_tag"
    2 -> "delivery_timing_on_time_tag"
    3 -> "delivery_timing_late_tag"
    else -> ""
}
