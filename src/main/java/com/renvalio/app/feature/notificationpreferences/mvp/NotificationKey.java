package com.renvalio.app.feature.notificationpreferences.mvp;

/**
 * The six switches of the notification preferences screen: order status and news, each by e-mail,
 * text and push.
 */
public enum NotificationKey {
    ORDER_STATUS_EMAIL,
    ORDER_STATUS_TEXT,
    ORDER_STATUS_PUSH,
    NEWS_EMAIL,
    NEWS_TEXT,
    NEWS_PUSH
}
