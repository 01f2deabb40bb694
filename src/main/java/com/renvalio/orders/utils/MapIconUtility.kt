/*
 * Builds and caches map marker bitmaps for the active driver, either a plain pin or a rendered
 * countdown label showing minutes to the due time or a fixed text. getCountDownTimerData turns a
 * status timestamp and a due date into the (minutes, text id) pair that getActiveDriverIcon takes,
 * and key turns that pair into the cache key. NO_ETA_MINS marks either value as absent.
 */
package com.renvalio.orders.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.StatusBarConfig
import com.renvalio.ordersapi.model.OrderStatus
import app.order.StatusInfo
import com.renvalio.utilities.time.Dates
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

@JvmSuppressWildcards
class MapIconUtility @Inject constructor() {

    /**
     * Holds at most three descriptors, because the default LruCache size counts each entry as one;
     * adding a fourth drops the least recently used.
     */
    private val iconCache = LruCache<String, BitmapDescriptor>(3)

    fun cleanCache() {
        iconCache.evictAll()
    }

    /**
     * Returns the cached descriptor for this pair if there is one; otherwise it renders the icon,
     * stores it under the same key and returns it.
     */
    fun getActiveDriverIcon(context: Context, etaMins: Int, @StringRes driverNearByTextId: Int): BitmapDescriptor {
        return iconCache[key(etaMins, driverNearByTextId)] ?: run {
            val descriptor: BitmapDescriptor
            // The plain pin is used only when there are no positive minutes and no text: (-1, -1)
            // lands here, while any text id goes to the countdown view, even with zero minutes.
            if (etaMins <= 0 && driverNearByTextId == NO_ETA_MINS) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getIcon(R.drawable.orders_pin_driver_active, context))
            } else {
                val markerIcon = LayoutInflater.from(context).inflate(R.layout.orders_countdown_timer, null)
                val timerText = markerIcon.findViewById<TextView>(R.id.countdown_mins_textview)
                // A text id wins over the minutes; with no text id, (5, -1) shows five minutes in
                // humanized form.
                timerText.text = (if (driverNearByTextId != NO_ETA_MINS) context.getString(driverNearByTextId) else {
                    Dates.humanizeMinutesTime(context.resources, etaMins)
                })
                val displayMetrics = DisplayMetrics()
                // This cast needs an Activity context, and any other Context throws
                // ClassCastException; the display size then comes from its window manager.
                val activity = context as Activity
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The view is measured and laid out against the full display size before drawing,
                // which gives it the measured width and height that size the bitmap.
                markerIcon.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
                markerIcon.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
                markerIcon.buildDrawingCache()
                val bitmap = Bitmap.createBitmap(markerIcon.measuredWidth, markerIcon.measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                markerIcon.draw(canvas)
                descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
            }
            iconCache.put(key(etaMins, driverNearByTextId), descriptor)
            descriptor
        }
    }

    @JvmSuppressWildcards
    fun getCountDownTimerData(countdownTimerFeatureEnabled: Boolean, statusInfo: StatusInfo, timestamp: String): Pair<Int, Int> {
        // Both values stay NO_ETA_MINS when the feature is off or the due date is not dynamic,
        // which gives (-1, -1).
        var etaMins = NO_ETA_MINS
        var textId = NO_ETA_MINS
        if (countdownTimerFeatureEnabled && statusInfo.isDueDateDynamic) {
            val status = OrderStatus.fromValue(statusInfo.status)
            // Both strings are parsed as zoned date-times, and text that does not parse throws
            // DateTimeParseException.
            val orderStatusTime = ZonedDateTime.parse(timestamp)
            val dueDateTime = ZonedDateTime.parse(statusInfo.currentDueDate)
            var duration = Duration.between(orderStatusTime, dueDateTime)
            // A partial minute counts as a whole one
            etaMins = if (duration.seconds.toInt() % TimeUnit.MINUTES.toSeconds(1).toInt() == 0) {
                duration.toMinutes().toInt()
            } else {
                duration = duration.plusMinutes(1)
                duration.toMinutes().toInt()
            }
            // Zero or past results are raised to 1, so in this branch the minutes are always at
            // least 1 and getActiveDriverIcon draws the countdown.
            if (etaMins <= 0) {
                etaMins = 1
            }
            textId = if (StatusBarConfig.shouldShowDueTextInCountdownTimer(status)) R.string.orders_label_countdown_timer_due else NO_ETA_MINS
        }
        return Pair(etaMins, textId)
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is, and vectors are drawn into a new bitmap at
     * their intrinsic size; a null drawable or any other type reaches else and throws.
     */
    fun getIcon(@DrawableRes vectorDrawableId: Int, context: Context): Bitmap =
        when (val vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableId)) {
            is BitmapDrawable -> vectorDrawable.bitmap
            is VectorDrawableCompat, is VectorDrawable -> {
                val bitmap = Bitmap.createBitmap(
                        vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Without these bounds the drawable keeps zero-size bounds and draws nothing.
                vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
                vectorDrawable.draw(canvas)
                bitmap
            }
            else -> throw IllegalArgumentException("unsupported drawable type")
        }

    fun key(etaMins: Int, @StringRes driverNearByTextId: Int): String {
        // For example, 5 minutes with no text id gives "5_-1".
        return "${etaMins}_$driverNearByTextId"
    }

    companion object {
        const val DRIVER_ICON_ANCHOR_X = 0.96f
        const val DRIVER_ICON_ANCHOR_Y = 0.86f
        const val MARKER_ELEVATION_LOW = 1f
        const val MARKER_ELEVATION_MEDIUM = 2f
        const val MARKER_ELEVATION_HIGH = 3f
        /**
         * The -1 marker for an absent minute count or text id.
         */
        const val NO_ETA_MINS = -1
    }
}
