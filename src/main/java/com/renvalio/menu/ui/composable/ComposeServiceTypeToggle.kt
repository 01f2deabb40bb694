/*
 * Shows a two-sided service-type toggle inside an Android view. supportedServiceTypes picks the
 * left and right options, serviceType marks the selected one, and title, deliveryText and
 * collectionText fill in the labels; all of these are Compose state, so assigning them recomposes
 * the toggle. A tap logs an analytics event through logger, then passes otherServiceType to
 * clickListener, whichever side was tapped. DINE_IN in any rendered type throws during
 * composition.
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
import app.menu.model.ServiceType
import app.pie.resources.DrawableResources
import app.resources.DisplayItems
import app.resources.ItemVariation
import app.routing.EventLogger
import app.strings.StringResources
import app.theme.AppTheme
import com.renvalio.menu.analytics.AnalyticsEvents

/**
 * Compose-ized service type toggle
 */
class ComposeServiceTypeToggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Must be assigned before the first tap, since the click handler reads it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var logger: EventLogger

    var serviceType: ServiceType by mutableStateOf(ServiceType.DELIVERY)
    /**
     * The view never updates this itself, so the host must change it together with serviceType to
     * keep taps reporting the other side.
     */
    var otherServiceType: ServiceType by mutableStateOf(ServiceType.COLLECTION)

    // Delivery extra text
    var deliveryText: String? by mutableStateOf(null)

    // Optional title
    var title by mutableStateOf<String?>(null)

    // Collection extra text
    var collectionText: String? by mutableStateOf(null)

    // Listen to click events on the toggle
    var clickListener: (ServiceType) -> Unit = {}

    // List of supported services types. The first service is displayed on the left and
    // the last on the right side of the toggle
    var supportedServiceTypes by mutableStateOf(
        listOf(ServiceType.DELIVERY, ServiceType.COLLECTION)
    )

    init {
        setViewCompositionStrategy(t4_2.d_2.b)
    }

    @Composable
    override fun Content() {
        AppTheme {
            // first() throws NoSuchElementException if supportedServiceTypes is empty.
            val leftItem = supportedServiceTypes.first().mapServiceType()
            // With listOf(DELIVERY) there is no right item; with three or more types, only the
            // first and last are shown.
            val rightItem = if (supportedServiceTypes.size > 1) {
                supportedServiceTypes.last().mapServiceType()
            } else null
            // The tapped displayItem is ignored; with otherServiceType COLLECTION the logged flag
            // is true, and with DELIVERY it is false.
            ItemVariation.Toggle(
                leftItem = leftItem,
                rightItem = rightItem,
                selectedItem = serviceType.mapServiceType(),
                clickListener = { displayItem ->
                    logger.log(
                        AnalyticsEvents.serviceTypeToggled(
                            serviceType = otherServiceType == ServiceType.COLLECTION
                        )
                    )
                    clickListener(otherServiceType)
                },
                paddingBottom = true
            )
        }
    }

    /**
     * An exhaustive when over ServiceType; DINE_IN throws IllegalArgumentException, which would
     * surface from Content.
     */
    private fun ServiceType.mapServiceType(): DisplayItems {
        return when (this) {
            ServiceType.DELIVERY -> createDeliveryLabel(deliveryDetails = deliveryText)
            ServiceType.COLLECTION -> createCollectionLabelLabel(collectionDetails = collectionText)
            ServiceType.DINE_IN -> throw IllegalArgumentException("Dine in is not supported")
        }
    }

    /**
     * A non-null title replaces the default label on both sides, so both options then show the
     * same label text.
     */
    private fun createDeliveryLabel(deliveryDetails: String?) = DisplayItems(
        iconId = DrawableResources.ic_pie_travel_transport_bike,
        label = title ?: resources.getString(StringResources.delivery),
        details = deliveryDetails
    )

    private fun createCollectionLabelLabel(collectionDetails: String?) = DisplayItems(
        iconId = DrawableResources.ic_pie_restaurant_collect,
        label = title ?: resources.getString(StringResources.collection),
        details = collectionDetails
    )
}
