/*
 * Row contract with text setters for name, date, logo, item count, total and status. Rating,
 * header background, view-order link and button, and order-again button each come as a show and
 * hide pair, so a bind can set each one either way.
 */
package com.renvalio.orders.ui.orderhistory.adapter;

import android.text.Spannable;

/**
 * One row of the order history, as OrderItemBinder fills it.
 */
public interface OrderItemView {

    void hideRating();

    void hideStatus();

    void setCompletedStatus(String status);

    void setDate(String time);

    void setLogo(String url);

    void setName(String name);

    void setNumItems(int numItems);

    void setStatus(Spannable status);

    void setTotal(int numItems, String total);

    void showRating(float rating);

    void showHeaderBackground();

    void hideHeaderBackground();

    void showViewOrderLink();

    void hideViewOrderLink();

    void showViewOrderButton();

    void hideViewOrderButton();

    void showOrderAgainButton();

    void hideOrderAgainButton();
}
