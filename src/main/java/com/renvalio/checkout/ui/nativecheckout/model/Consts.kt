/*
 * Defines distinct integer IDs, zero to four, for each checkout notification case.
 */
package com.renvalio.checkout.ui.nativecheckout.model

/* Notification IDs */
const val NOTIFICATION_ID_NO_ADDRESSES = 0
const val NOTIFICATION_ID_FILTERED_ADDRESSES = 1
const val NOTIFICATION_ID_INVALID_DETAILS = 2
const val NOTIFICATION_ID_DUPE_ORDER = 3
const val NOTIFICATION_ID_INVALID_POSTCODE = 4
