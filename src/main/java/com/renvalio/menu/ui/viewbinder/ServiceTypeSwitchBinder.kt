/*
 * Fills a service-type switch view from a basket. It passes the basket's current service type to
 * the view and gives that option its label, its icon and true. The other option gets its normal
 * label, its icon and true only when the basket says the type can be switched. bind is the only
 * public entry point: it reads serviceType and isServiceTypeSwitchable from DisplayBasket and
 * resolves strings through the given Context. getServiceTypeDrawable asks the injected
 * IconographyFormatFactory for a MEDIUM icon with the theme_primary colour. The binder holds no
 * state of its own, so one instance can bind any number of views.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.Context
import android.graphics.drawable.Drawable
import com.renvalio.menu.R
import app.menu.model.ServiceType
import com.renvalio.menu.model.DisplayBasket
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import javax.inject.Inject

/**
 * Binder class to support the [ServiceTypeSwitchBinderView]
 *
 * @param iconographyFormatFactory to provide the iconography drawables
 */
class ServiceTypeSwitchBinder @Inject constructor(
    private val iconographyFormatFactory: IconographyFormatFactory
) {

    /**
     * Any type other than COLLECTION gets the delivery icon, not only DELIVERY; bind only ever
     * passes COLLECTION or DELIVERY here.
     */
    private fun getServiceTypeDrawable(context: Context, type: ServiceType): Drawable {
        return iconographyFormatFactory.getFormattedDrawable(
            if (type == ServiceType.COLLECTION) {
                R.drawable.iconography_collection_bag
            } else {
                R.drawable.iconography_delivery
            },
            IconographyFormatFactory.Size.MEDIUM,
            R.color.theme_primary,
            context
        )
    }

    /**
     * Binds the actual values to the [ServiceTypeSwitchBinderView]
     *
     * @param context The context which can be used to fetch the strings
     * @param view The view which needs to be updated with the values.
     * @param displayBasket The [DisplayBasket] model containing the basket data.
     */
    fun bind(
        context: Context,
        view: ServiceTypeSwitchBinderView,
        displayBasket: DisplayBasket
    ) {
        // The service type goes to the view before the when runs, so it is set even for a type
        // that neither branch handles.
        view.setServiceType(displayBasket.serviceType)
        when (displayBasket.serviceType) {
            ServiceType.COLLECTION -> {
                val collectionString = context.getString(R.string.collection)
                view.setCollectionInformation(
                    collectionString,
                    getServiceTypeDrawable(context, ServiceType.COLLECTION),
                    true
                )
                // When switching is not allowed, the other option gets the unavailable text, a
                // null icon and false. For example, a collection basket with
                // isServiceTypeSwitchable false shows delivery_unavailable with no icon.
                val deliveryText = context.getString(
                    if (displayBasket.isServiceTypeSwitchable) {
                        R.string.delivery
                    } else R.string.delivery_unavailable
                )
                view.setDeliveryInformation(
                    deliveryText,
                    if (displayBasket.isServiceTypeSwitchable) {
                        getServiceTypeDrawable(context, ServiceType.DELIVERY)
                    } else {
                        null
                    },
                    displayBasket.isServiceTypeSwitchable
                )
            }
            // This mirrors the collection branch: delivery always gets its text, its icon and
            // true, and collection is the option that depends on isServiceTypeSwitchable.
            ServiceType.DELIVERY -> {
                val deliveryText = context.getString(R.string.delivery)
                view.setDeliveryInformation(
                    deliveryText,
                    getServiceTypeDrawable(context, ServiceType.DELIVERY),
                    true
                )
                val collectionText = context.getString(
                    if (displayBasket.isServiceTypeSwitchable) {
                        R.string.collection
                    } else R.string.collection_unavailable
                )
                view.setCollectionInformation(
                    collectionText,
                    if (displayBasket.isServiceTypeSwitchable) {
                        getServiceTypeDrawable(context, ServiceType.COLLECTION)
                    } else {
                        null
                    },
                    displayBasket.isServiceTypeSwitchable
                )
            }
            else -> {
            }
        }
    }
}
