/*
 * Maps an Order's status, due time and fulfilment type (delivery or collection) to the styled
 * texts, image and flags that order screens show. Both public entry points first set the
 * restaurant's time zone on the shared date formatter. They then call private builders that each
 * read the status through getOrderStatus, switch on it, and feed their results into an
 * OrderDisplayInfoBuilder. getOrderDetailsForOrderHistory yields only a creation date and a short
 * list status. getOrderDetailsInfo fills title, time, status text, time-text size, image and
 * track-button flag. The injected food-not-arrived flag changes how ASSUMED_COMPLETED delivery
 * orders are titled and timed.
 */
package com.renvalio.orders.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.renvalio.orders.R;
import app.order.Order;
import com.renvalio.ordersapi.model.OrderStatus;
import app.order.StatusInfo;
import com.renvalio.ordersapi.utils.OrderDueTimeBandHelper;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.utilities.time.Dates;
import com.renvalio.utilities.time.Timer;
import com.renvalio.utilities.ui.CustomTypefaceSpan;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

@Deprecated
public class OrderDisplayInfoProvider {

    private final Context context;
    private final PrettyDateFormatter dateFormatter;
    /**
     * Produces the due-time band text that only ACCEPTED orders in the history list use.
     */
    private final OrderDueTimeBandHelper dueTimeBandHelper;
    /**
     * When true, delivery orders in ASSUMED_COMPLETED status are shown like live orders: time
     * only, large time text and an accepted-style title instead of the delivered one.
     */
    private final boolean featureFoodNotArrivedYet;
    /**
     * Converts epoch due dates to local date-times and supplies the time zone for the history-list
     * status text.
     */
    private final Timer timer;

    @Inject
    public OrderDisplayInfoProvider(
        Application application,
        PrettyDateFormatter dateFormatter,
        @Named("FEATURE_FOOD_NOT_ARRIVED_YET") boolean featureFoodNotArrivedYet,
        Timer timer,
        OrderDueTimeBandHelper dueTimeBandHelper) {
        this.context = application;
        this.dateFormatter = dateFormatter;
        this.featureFoodNotArrivedYet = featureFoodNotArrivedYet;
        this.timer = timer;
        this.dueTimeBandHelper = dueTimeBandHelper;
    }

    /**
     * Wraps the text in a builder with two spans over its whole length. One is the app's regular
     * custom font; the other is the text colour read from the given style's CustomFontAppearance
     * attributes, black when the style sets none.
     */
    private Spannable styleText(String textString, int styleRes) {
        TypedArray a = context.obtainStyledAttributes(styleRes, R.styleable.CustomFontAppearance);

        int color = a.getColor(R.styleable.CustomFontAppearance_android_textColor, Color.BLACK);

        // The TypedArray is released as soon as the colour has been read; it is not touched
        // afterwards.
        a.recycle();

        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(
            ResourcesCompat.getFont(context, R.font.just_eat_basis_regular));

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        SpannableStringBuilder ssb = new SpannableStringBuilder()
            .append(textString);


        // SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans from growing over text later inserted at
        // either edge.
        ssb.setSpan(typefaceSpan, 0, textString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, 0, textString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * Converts the status's current due-date string with Dates.parseStringDate into the long that
     * the formatters and timer take; callers re-parse it on each use.
     */
    private long parseDueDate(StatusInfo statusInfo) {
        return Dates.parseStringDate(statusInfo.getCurrentDueDate());
    }

    /**
     * Status line for the detail screen. Most live statuses get a success-styled message, picked
     * by delivery versus collection where both exist. Cancelled and declined use the plain style,
     * and COMPLETED, DELIVERED and ASSUMED_COMPLETED give an empty SpannableString. Other statuses
     * fall through to the placed message.
     */
    @NonNull
    private Spannable buildStatusText(@NonNull Order order) {

        OrderStatus status = getOrderStatus(order);
        boolean isForDelivery = order.getInformation().isForDelivery();

        switch (status) {
            case PRE_ORDER_PENDING:
                // The pending pre-order message needs the next opening hour; when the restaurant
                // has none, the case breaks out to the placed message below.
                if (order.getRestaurantInfo().getNextOpensAt() != null) {
                    String formattedNextOpeningTime = Dates.getHoursAndMinutesString(Dates.parseStringDate(order.getRestaurantInfo().getNextOpensAt()));
                    return styleText(
                        isForDelivery ? context.getString(R.string.orders_order_status_delivery_preorder_pending, formattedNextOpeningTime)
                            : context.getString(R.string.orders_order_status_collection_preorder_pending, formattedNextOpeningTime),
                        R.style.TextAppearance_Success);
                }
                break;
            case DRIVER_ASSIGNED:
                return styleText(context.getString(R.string.orders_order_status_driver_assigned),
                    R.style.TextAppearance_Success);
            case DRIVER_AT_RESTAURANT:
                return styleText(context.getString(R.string.orders_order_status_driver_at_restaurant),
                    R.style.TextAppearance_Success);
            case ACCEPTED:
                return styleText(
                    isForDelivery ? context.getString(R.string.orders_order_status_accepted_delivery)
                        : context.getString(R.string.orders_order_status_accepted_collection),
                    R.style.TextAppearance_Success);
            case DUE_DATE_CHANGED:
                return styleText(
                    isForDelivery ? context.getString(R.string.orders_order_status_date_changed_delivery)
                        : context.getString(R.string.orders_order_status_date_changed_collection),
                    R.style.TextAppearance_Success);
            case DUE_DATE_DELAYED:
                return styleText(
                    isForDelivery ? context.getString(R.string.orders_order_status_delayed)
                        : context.getString(R.string.orders_order_status_delayed_collection),
                    R.style.TextAppearance_Success);
            case DRIVER_AT_CUSTOMER:
                return styleText(context.getString(R.string.orders_order_status_driver_at_customer),
                    R.style.TextAppearance_Success);
            case ON_ITS_WAY:
                return styleText(context.getString(R.string.orders_order_status_on_its_way),
                    R.style.TextAppearance_Success);
            case ORDER_READY:
                return styleText(context.getString(R.string.orders_order_status_order_ready_collection),
                    R.style.TextAppearance_Success);
            case CANCELED:
                return styleText(context.getString(R.string.orders_order_status_cancelled_text),
                    R.style.TextAppearance);
            case DECLINED:
                return styleText(context.getString(R.string.orders_order_status_declined_text),
                    R.style.TextAppearance);
            case COMPLETED:
            case DELIVERED:
            case ASSUMED_COMPLETED:
                return new SpannableString("");
            default: // Fall through
        }

        // Reached by unlisted statuses and by PRE_ORDER_PENDING with a null next opening time.
        return styleText(
            isForDelivery ? context.getString(R.string.orders_order_status_placed) :
                context.getString(R.string.orders_order_status_placed_collection),
            R.style.TextAppearance_Success);

    }

    /**
     * Finished orders (COMPLETED, DELIVERED, CANCELED, DECLINED) get day of week, date and time;
     * live orders get only the local time. ASSUMED_COMPLETED delivery orders with the feature flag
     * on count as live, otherwise they get the full form.
     */
    @NonNull
    private String buildTimeText(Order order) {

        // All three parts are derived from the current due date; only the time is formatted in the
        // restaurant's time zone.
        String dayOfWeek = Dates.getFormattedDayOfWeek(Dates.getDayOfWeek(parseDueDate(order.getStatusInfo())));
        String dayOfMonth = Dates.getDisplayDateString(parseDueDate(order.getStatusInfo()));
        String formattedTime = dateFormatter.formatLocalTime(parseDueDate(order.getStatusInfo()), order.getRestaurantInfo().getTimeZone());
        OrderStatus status = getOrderStatus(order);
        boolean isForDelivery = order.getInformation().isForDelivery();

        switch (status) {
            case COMPLETED: // Fall through.
            case DELIVERED:
            case CANCELED:
            case DECLINED:
                return context.getString(R.string.orders_order_status_delivered_time,
                        dayOfWeek, dayOfMonth, formattedTime);
            case ASSUMED_COMPLETED:
                if (featureFoodNotArrivedYet && isForDelivery) {
                    return formattedTime;
                } else {
                    return context.getString(R.string.orders_order_status_delivered_time,
                            dayOfWeek, dayOfMonth, formattedTime);
                }
            default:
                return formattedTime;
        }
    }

    /**
     * Title for the detail screen. Accepted-like statuses (driver assigned, driver at restaurant,
     * accepted, due date changed or delayed) and flagged ASSUMED_COMPLETED delivery orders break
     * out to a date-aware accepted title. Every other status returns a fixed title, error-styled
     * for declined and cancelled.
     */
    @NonNull
    private Spannable buildTitleText(Order order) {
        String localDateString = dateFormatter.formatLocalDateUnlessToday(parseDueDate(order.getStatusInfo()), order.getRestaurantInfo().getTimeZone());

        // The code takes an empty date string to mean the due date is today, which selects the
        // today title instead of one naming the date.
        boolean isToday = TextUtils.isEmpty(localDateString);
        boolean isForDelivery = order.getInformation().isForDelivery();

        OrderStatus status = getOrderStatus(order);

        switch (status) {
            case DRIVER_ASSIGNED: // Fall through.
            case DRIVER_AT_RESTAURANT:
            case ACCEPTED:
            case DUE_DATE_CHANGED:
            case DUE_DATE_DELAYED:
                break;
            case DRIVER_AT_CUSTOMER: // Fall through.
            case ON_ITS_WAY:
                return styleText(
                    isForDelivery ? context.getString(R.string.orders_order_status_details_title_on_its_way) :
                        context.getString(R.string.orders_order_status_details_title_on_its_way_collection),
                    R.style.TextAppearance);
            case ORDER_READY:
                return styleText(context.getString(R.string.orders_order_status_details_title_placed),
                    R.style.TextAppearance);
            case DECLINED:
                return styleText(context.getString(R.string.orders_label_last_order_status_declined),
                    R.style.TextAppearance_Error);
            case CANCELED:
                return styleText(context.getString(R.string.orders_order_status_cancelled),
                    R.style.TextAppearance_Error);
            // Without the flag, or for collection orders, ASSUMED_COMPLETED falls through to the
            // delivered title like COMPLETED and DELIVERED.
            case ASSUMED_COMPLETED:
                if (featureFoodNotArrivedYet && isForDelivery) {
                    break;
                }
                // Fall through.
            case COMPLETED: // Fall through.
            case DELIVERED:
                return styleText(
                    isForDelivery ? context.getString(R.string.orders_order_status_delivered) :
                        context.getString(R.string.orders_order_status_delivered_collection),
                    R.style.TextAppearance);
            default:
                return styleText(context.getString(R.string.orders_order_status_details_title_placed),
                    R.style.TextAppearance);
        }

        // The date text is lower-cased in the default locale before it is placed into the accepted
        // title.
        return isToday ?
            styleText(
                isForDelivery ? context.getString(R.string.orders_order_status_details_title_accepted_today) :
                    context.getString(R.string.orders_order_status_details_title_accepted_today_collection),
                R.style.TextAppearance) :
            styleText(
                isForDelivery ? context.getString(R.string.orders_order_status_details_title_accepted,
                    localDateString.toLowerCase(Locale.getDefault())) :
                    context.getString(R.string.orders_order_status_details_title_accepted_collection,
                        localDateString.toLowerCase(Locale.getDefault())),
                R.style.TextAppearance);

    }

    /**
     * Short status for the order-history list. ACCEPTED shows a due-time band from the helper, and
     * DUE_DATE_CHANGED shows the exact local due time. ASSUMED_COMPLETED delivery orders show that
     * time in an assumed-completed message whatever the feature flag; collection orders fall
     * through to the delivered text. CANCELED and DECLINED share one plain label, and unlisted
     * statuses get the placed text.
     */
    @NonNull
    private Spannable buildListStatusText(Order order, Timer timer) {
        long dueDate = parseDueDate(order.getStatusInfo());
        boolean isForDelivery = order.getInformation().isForDelivery();
        OrderStatus status = getOrderStatus(order);
        LocalDateTime localDateTime = timer.getDateTimeFrom(dueDate);
        // FormatStyle.SHORT gives a locale-dependent hour and minute, for example 18:45 or 6:45
        // PM, taken from the timer's local date-time for the due date.
        String formattedTime = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(localDateTime.toLocalTime());
        Boolean isAsapOrder = order.getInformation().isAsap();


        switch (status) {
            case DRIVER_ASSIGNED:
                return styleText(context.getString(R.string.orders_order_status_driver_assigned_list),
                    R.style.TextAppearance_Success);
            case DRIVER_AT_RESTAURANT:
                return styleText(context.getString(R.string.orders_order_status_driver_at_restaurant_list),
                    R.style.TextAppearance_Success);
            case ACCEPTED:
                // Only this case uses the band helper; it receives the due date, fulfilment type,
                // ASAP flag, status and the timer's time zone.
                String timeText = dueTimeBandHelper.getDueTime(dueDate, isForDelivery, isAsapOrder, status, timer.getTimeZone());

                return styleText(
                    isForDelivery ? context.getString(R.string.orders_order_status_accepted_list, timeText) :
                        context.getString(R.string.orders_order_status_accepted_collection_list, timeText),
                    R.style.TextAppearance_Success);
            case DUE_DATE_CHANGED:
                return styleText(
                    isForDelivery ? context.getString(R.string.orders_order_status_accepted_list, formattedTime) :
                        context.getString(R.string.orders_order_status_accepted_collection_list, formattedTime),
                    R.style.TextAppearance_Success);
            case DUE_DATE_DELAYED:
                return styleText(context.getString(R.string.orders_order_status_delayed_list),
                    R.style.TextAppearance_Success);
            case ON_ITS_WAY:
                return styleText(context.getString(R.string.orders_order_status_on_its_way_eta),
                    R.style.TextAppearance_Success);
            case DRIVER_AT_CUSTOMER:
                return styleText(context.getString(R.string.orders_order_status_driver_at_customer_list),
                    R.style.TextAppearance_Success);
            case ORDER_READY:
                return styleText(context.getString(R.string.orders_order_status_order_ready_collection),
                    R.style.TextAppearance_Success);
            case CANCELED: // Fall through.
            case DECLINED:
                return styleText(context.getString(R.string.orders_label_last_order_status_cancelled),
                    R.style.TextAppearance);
            case ASSUMED_COMPLETED:
                if (isForDelivery) {
                    return styleText(context.getString(R.string.orders_order_status_assumed_completed_list, formattedTime),
                        R.style.TextAppearance_Success);
                }
                // Fall through.
            case COMPLETED: // Fall through.
            case DELIVERED:
                return styleText(
                    isForDelivery ? context.getString(R.string.orders_order_status_delivered_list) :
                        context.getString(R.string.orders_order_status_delivered_collection),
                    R.style.TextAppearance);

            case ASSIGNING_DRIVER:
                return styleText(context.getString(R.string.orders_label_order_status_assigning_driver),
                    R.style.TextAppearance_Success);
            default: // Fall through.
        }

        return styleText(
            isForDelivery ? context.getString(R.string.orders_order_status_placed_list) :
                context.getString(R.string.orders_order_status_placed_collection_list),
            R.style.TextAppearance_Success);
    }

    /**
     * Converts the raw status value with OrderStatus.fromValue; every builder and flag method here
     * switches on this result.
     */
    private OrderStatus getOrderStatus(Order order) {
        return OrderStatus.fromValue(order.getStatusInfo().getStatus());
    }

    /**
     * Awaiting payment, processing, pre-order pending, driver assigned, driver at restaurant and
     * accepted share the restaurant illustration. Delay statuses get a delay icon, on-the-way
     * statuses an on-its-way icon and ready orders a ready icon. Any other status returns 0, which
     * is not a drawable resource id.
     */
    @DrawableRes
    private int getStatusImageResource(Order order) {
        switch (getOrderStatus(order)) {
            case AWAITING_PAYMENT: // Fall through.
            case PROCESSING: // Fall through.
            case PRE_ORDER_PENDING: // Fall through.
            case DRIVER_ASSIGNED: // Fall through.
            case DRIVER_AT_RESTAURANT: // Fall through.
            case ACCEPTED:
                return R.drawable.restaurant_illustration;
            case DUE_DATE_CHANGED: // Fall through.
            case DUE_DATE_DELAYED:
                return R.drawable.ic_status_delay;
            case ON_ITS_WAY: // Fall through.
            case DRIVER_AT_CUSTOMER:
                return R.drawable.ic_status_oiw;
            case ORDER_READY:
                return R.drawable.ic_status_ready;
        }
        return 0;
    }

    /**
     * Large text goes with the time-only form from buildTimeText and small text with the full
     * dated form. The two switches must stay in step, including the ASSUMED_COMPLETED flag check.
     */
    private boolean isTimeTextLarge(Order order) {
        boolean isForDelivery = order.getInformation().isForDelivery();
        OrderStatus status = getOrderStatus(order);
        switch (status) {
            case COMPLETED: // Fall through.
            case DELIVERED: // Fall through.
            case CANCELED: // Fall through.
            case DECLINED:
                return false;
            case ASSUMED_COMPLETED:
                if (featureFoodNotArrivedYet && isForDelivery) {
                    return true;
                }
                return false;
            default:
                return true;
        }
    }

    /**
     * Only ON_ITS_WAY shows the button; DRIVER_AT_CUSTOMER, grouped with it in the title and image
     * choices, does not.
     */
    private boolean shouldShowTrackOrderButton(Order order) {
        switch (getOrderStatus(order)) {
            case ON_ITS_WAY:
                return true;
            default:
                return false;
        }
    }

    /**
     * Uses the order's creation date, not its due date, formatted in the restaurant's zone,
     * together with the list status built from the field timer.
     */
    public OrderDisplayInfo getOrderDetailsForOrderHistory(@NonNull Order order) {
        // Runs before any formatting so the shared formatter works in this order's restaurant
        // zone.
        dateFormatter.setTimeZoneFormats(order.getRestaurantInfo().getTimeZone());
        return new OrderDisplayInfoBuilder()
                .setTime(dateFormatter.formatLocalDate(
                    Dates.parseStringDate(order.getInformation().getCreatedAt()),
                    order.getRestaurantInfo().getTimeZone()))
                .setStatusText(buildListStatusText(order, timer))
                .build();
    }

    /**
     * Each builder reads the same order on its own, so their order does not matter; only the
     * time-zone setup above must come first.
     */
    public OrderDisplayInfo getOrderDetailsInfo(@NonNull Order order) {
        dateFormatter.setTimeZoneFormats(order.getRestaurantInfo().getTimeZone());

        return new OrderDisplayInfoBuilder()
                .setTitle(buildTitleText(order))
                .setTime(buildTimeText(order))
                .setStatusText(buildStatusText(order))
                .setIsTimeTextLargeAppearance(isTimeTextLarge(order))
                .setStatusImageResource(getStatusImageResource(order))
                .setShouldShowTrackOrderButton(shouldShowTrackOrderButton(order))
                .build();
    }

}
