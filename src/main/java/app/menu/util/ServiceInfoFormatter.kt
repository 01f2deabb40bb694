/*
 * Builds the text shown for delivery and collection from a ServiceInfo. An open service gives an
 * ETA or a working time, but only when the feature flag is on. Preorder gives a day and time, and
 * otherwise the result is null. The private formatters are shared by the public getters, so a
 * change to formatSchedule affects the preorder labels and the status messages.
 */
package app.menu.util

import android.content.Context
import app.basket.display.DeliveryEta
import app.basket.display.DisplaySchedule
import app.basket.display.ServiceInfo
import java.time.format.TextStyle
import java.util.Locale
import plurals.PluralResources
import strings.StringResources
import text.FormatArg
import text.UiText

/**
 * Open delivery is checked before preorder. So open delivery with the flag off, or without an Eta,
 * yields null rather than falling back to the schedule.
 */
fun getDeliveryInfo(serviceInfo: ServiceInfo, isEtasMenuFeatureEnabled: Boolean, context: Context) =
    when {
        serviceInfo.isOpenForDelivery -> {
            formatEta(
                eta = serviceInfo.deliveryEta,
                isEtasMenuFeatureEnabled = isEtasMenuFeatureEnabled,
                context = context
            )
        }
        serviceInfo.isOpenForDeliveryPreorder -> formatSchedule(
            schedule = serviceInfo.schedules.delivery,
            context = context
        )
        else -> null
    }

/**
 * Returns null when the minutes are zero or negative or the flag is off. The minute count both
 * picks the plural form and fills its placeholder.
 */
private fun formatWorkingTime(workingTimeMinutes: Int, isEtasMenuFeatureEnabled: Boolean, context: Context) =
    if (workingTimeMinutes > 0 && isEtasMenuFeatureEnabled) {
        context.resources.getQuantityString(
            PluralResources.label_time_minutes,
            workingTimeMinutes,
            workingTimeMinutes
        )
    } else {
        null
    }

fun getCollectionInfo(
    serviceInfo: ServiceInfo,
    isEtasMenuFeatureEnabled: Boolean,
    context: Context
) =
    when {
        serviceInfo.isOpenForCollection -> {
            formatWorkingTime(
                workingTimeMinutes = serviceInfo.schedules.collection.workingTimeMinutes,
                isEtasMenuFeatureEnabled = isEtasMenuFeatureEnabled,
                context = context
            )
        }
        serviceInfo.isOpenForCollectionPreorder -> formatSchedule(
            schedule = serviceInfo.schedules.collection,
            context = context
        )
        else -> null
    }

/**
 * Only the Eta variant is formatted, and the lower and upper bounds fill the template's two
 * placeholders in order, for example 20 and 35.
 */
private fun formatEta(eta: DeliveryEta, isEtasMenuFeatureEnabled: Boolean, context: Context) =
    if (eta is DeliveryEta.Eta && isEtasMenuFeatureEnabled) {
        String.format(
            context.resources.getString(StringResources.label_service_type_toggle),
            eta.lowerBoundMinutes,
            eta.upperBoundMinutes
        )
    } else {
        null
    }

/**
 * Today gives the "from" label followed by the time. Any other day prefixes the short day name in
 * the device's default locale.
 */
private fun formatSchedule(schedule: DisplaySchedule, context: Context): String {
    return if (schedule.isToday) {
        context.resources.getString(StringResources.from) + " " + schedule.time
    } else {
        schedule.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()) + " " +
            context.resources.getString(StringResources.from) + " " + schedule.time
    }
}

/**
 * Collection is checked before delivery, so a store open for both reports collection. The
 * only-available flags are consulted only when neither service is open.
 */
fun getServiceStatusMessage(serviceInfo: ServiceInfo, context: Context): UiText? {
    return when {
        serviceInfo.isOpenForCollection ->
            UiText.fromResource(
                StringResources.menu_collect,
                FormatArg.Plain(formatSchedule(serviceInfo.schedules.collection, context))
            )
        serviceInfo.isOpenForDelivery ->
            UiText.fromResource(
                StringResources.menu_delivery,
                FormatArg.Plain(formatSchedule(serviceInfo.schedules.delivery, context))
            )
        serviceInfo.isCollectionOnly ->
            UiText.fromResource(StringResources.only_collection_is_available)
        serviceInfo.isDeliveryOnly ->
            UiText.fromResource(StringResources.only_delivery_is_available)
        else -> {
            null
        }
    }
}
