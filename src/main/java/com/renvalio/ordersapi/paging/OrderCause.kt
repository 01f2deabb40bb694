/*
 * Maps each order-related failure case to a numeric id plus two Android string resource ids, one
 * for a title and one for a description, and exposes them through the Cause interface. Many
 * entries share the same title and description resources, so code that must tell cases apart has
 * to compare the constant or its id, not the text.
 */
package com.renvalio.ordersapi.paging

import androidx.annotation.StringRes
import com.renvalio.error.cause.Cause
import com.renvalio.ordersapi.R
import java.util.Locale

/**
 * titleId and descriptionId hold resource ids, not text, so they must be resolved through Android
 * resources before display.
 */
enum class OrderCause(private val id: Int,
                               @StringRes private val titleId: Int,
                               @StringRes private val descriptionId: Int) : Cause {

    /**
     * Posted by OrdersHistoryDataSource when the connectivity check fails, before any request is
     * built.
     */
    NO_INTERNET(50000,
            titleId = R.string.ordersapi_error_offline_title,
            descriptionId = R.string.ordersapi_error_offline_description),
    /**
     * OrdersHistoryDataSource posts this one for a logged-out user on both the first load and
     * later loads.
     */
    NOT_LOGGED_IN_ORDER_HISTORY_PAGE(50001,
            titleId = R.string.ordersapi_error_logged_out_title,
            descriptionId = R.string.ordersapi_error_logged_out_order_history),
    NOT_LOGGED_IN_ORDER_HISTORY_LIST(50002,
            titleId = R.string.ordersapi_error_logged_out_title,
            descriptionId = R.string.ordersapi_error_logged_out_order_history),
    NOT_LOGGED_IN_ORDER_DETAILS(50003,
            titleId = R.string.ordersapi_error_logged_out_title,
            descriptionId = R.string.ordersapi_error_logged_out_order_details),
    NOT_LOGGED_IN_CONSUMER_REVIEW(50004,
            titleId = R.string.ordersapi_error_logged_out_title,
            descriptionId = R.string.ordersapi_error_logged_out_consumer_review),
    NOT_LOGGED_IN_ORDER_STATUS(50005,
            titleId = R.string.ordersapi_error_logged_out_title,
            descriptionId = R.string.ordersapi_error_logged_out_order_status),
    /**
     * Posted by OrdersHistoryDataSource for a non-successful HTTP response and for an IOException
     * during the call.
     */
    ERROR_LOADING_ORDER_HISTORY_PAGE(50006,
            titleId = R.string.ordersapi_error_generic_title,
            descriptionId = R.string.ordersapi_error_generic_description),
    ERROR_LOADING_ORDER_HISTORY_LIST(50007,
            titleId = R.string.ordersapi_error_generic_title,
            descriptionId = R.string.ordersapi_error_generic_description),
    /**
     * Posted by OrdersHistoryDataSource when the response is successful but its body or order list
     * is null.
     */
    SERVER_ERROR_LOADING_ORDER_HISTORY(50008,
            titleId = R.string.ordersapi_error_generic_title,
            descriptionId = R.string.ordersapi_error_generic_description),
    ERROR_LOADING_ORDER_DETAILS(50009,
            titleId = R.string.ordersapi_error_generic_title,
            descriptionId = R.string.ordersapi_error_generic_description),
    ERROR_SENDING_CONSUMER_REVIEW(50010,
            titleId = R.string.ordersapi_error_generic_title,
            descriptionId = R.string.ordersapi_error_generic_description),
    ERROR_LOADING_ORDER_STATUS(50011,
            titleId = R.string.ordersapi_error_generic_title,
            descriptionId = R.string.ordersapi_error_generic_description),
    NO_ORDER_HISTORY(50012,
            titleId = R.string.ordersapi_error_no_orders_title,
            descriptionId = R.string.ordersapi_error_no_orders_description),
    /**
     * Posted by OrdersHistoryDataSource when any order on a page has a null currentDueDate.
     */
    BACKEND_ERROR(50013,
            titleId = R.string.ordersapi_error_generic_title,
            descriptionId = R.string.ordersapi_error_generic_description),
    ERROR_LOADING_ORDER_STATUS_KONG(50014,
            titleId = R.string.ordersapi_error_generic_title,
            descriptionId = R.string.ordersapi_error_generic_description),
    ERROR_LOADING_ORDER_DETAILS_KONG(50015,
            titleId = R.string.ordersapi_error_generic_title,
            descriptionId = R.string.ordersapi_error_generic_description),
    ERROR_LOADING_ORDER_HISTORY_LIST_KONG(50016,
            titleId = R.string.ordersapi_error_generic_title,
            descriptionId = R.string.ordersapi_error_generic_description),
    NOT_LOGGED_IN_CREATE_ORDER(500017,
            titleId = R.string.ordersapi_error_logged_out_title,
            descriptionId = R.string.ordersapi_error_logged_out_order_history),
    ERROR_SENDING_CREATE_ORDER(50018,
        titleId = R.string.ordersapi_error_generic_title,
        descriptionId = R.string.ordersapi_error_generic_description);

    /**
     * These getters hand back the stored resource ids and do no lookup of their own.
     */
    override fun getDescription(): Int = descriptionId

    override fun getId(): Int = id

    override fun getTitle(): Int = titleId

    /**
     * Locale.ROOT keeps the digits the same on every device locale, so NO_INTERNET always prints
     * as "Error type : 50000".
     */
    override fun toString(): String = String.format(Locale.ROOT, "Error type : %d", id)
}
