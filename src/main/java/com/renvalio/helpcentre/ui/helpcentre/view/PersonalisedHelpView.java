/*
 * Display contract for the personalised order card. Setters fill and show the order number,
 * restaurant, date, status and description; hide methods remove the optional rows; two methods
 * switch the date text size.
 */
package com.renvalio.helpcentre.ui.helpcentre.view;

import androidx.annotation.NonNull;

public interface PersonalisedHelpView {
    void setOrderNumberView(@NonNull String orderId);

    void setRestaurantName(@NonNull String restaurantName);

    void setOrderDateView(@NonNull String orderDate);

    void setOrderStatus(String orderStatus);

    void setRestaurantIcon(String imageUrl);

    void hideOrderDate();

    void hideOrderStatus();

    void hideOrderStatusDescription();

    void setOrderStatusDescription(String description);

    void setSmallDateView();

    void setBigDateView();
}
