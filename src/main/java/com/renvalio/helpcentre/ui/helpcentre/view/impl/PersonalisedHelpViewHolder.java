/*
 * Binds the personalised help order card: restaurant logo and name, order number, date, status and
 * status description. A presenter calls the setters, each of which makes its view visible before
 * filling it, while the hide methods collapse optional rows with GONE. On a reused holder, each
 * row's visibility therefore depends on which of the two was called last. Resources are taken from
 * the item view, and the logo is loaded through Picasso.
 */
package com.renvalio.helpcentre.ui.helpcentre.view.impl;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.ui.helpcentre.view.PersonalisedHelpView;
import com.renvalio.justrecycle.InjectableViewHolder;
import com.squareup.picasso.Picasso;

public class PersonalisedHelpViewHolder extends InjectableViewHolder implements PersonalisedHelpView {

    private ImageView restaurantLogoView;
    private TextView restaurantNameView;
    private TextView orderNumberView;
    private TextView orderStatusView;
    private TextView orderDateView;
    private TextView orderStatusDescriptionView;

    private final Resources resources;
    private final Picasso picasso;

    public PersonalisedHelpViewHolder(View itemView, Picasso picasso) {
        super(itemView);
        // Taken once from the item view and used for the order number format and the date text
        // sizes.
        resources = itemView.getResources();
        this.picasso = picasso;
    }

    @Override
    protected void injectViews(View view) {
        restaurantLogoView = view.findViewById(R.id.tv_order_restaurant_logo);
        restaurantNameView = view.findViewById(R.id.tv_order_restaurant_name);
        orderNumberView = view.findViewById(R.id.tv_order_number);
        orderStatusView = view.findViewById(R.id.tv_order_status);
        orderDateView = view.findViewById(R.id.tv_order_date);
        orderStatusDescriptionView = view.findViewById(R.id.tv_order_status_description);
    }

    @Override
    public void setOrderNumberView(@NonNull String orderId) {
        orderNumberView.setVisibility(View.VISIBLE);
        // The order id is inserted into the title_receipt_order_number format string rather than
        // shown on its own.
        orderNumberView.setText(resources.getString(R.string.title_receipt_order_number,
                orderId));
    }

    @Override
    public void setRestaurantName(@NonNull String restaurantName) {
        restaurantNameView.setVisibility(View.VISIBLE);
        restaurantNameView.setText(restaurantName);
    }

    @Override
    public void setOrderDateView(@NonNull String orderDate) {
        orderDateView.setVisibility(View.VISIBLE);
        orderDateView.setText(orderDate);
    }

    @Override
    public void setOrderStatus(String orderStatus) {
        orderStatusView.setVisibility(View.VISIBLE);
        orderStatusView.setText(orderStatus);
    }

    @Override
    public void setRestaurantIcon(String iconUrl) {
        // default_logo is shown while the image loads and stays if the load fails.
        picasso.load(iconUrl).placeholder(R.drawable.default_logo)
                .error(R.drawable.default_logo)
                .into(restaurantLogoView);
    }

    @Override
    public void hideOrderDate() {
        orderDateView.setVisibility(View.GONE);
    }

    @Override
    public void hideOrderStatus() {
        orderStatusView.setVisibility(View.GONE);
    }

    @Override
    public void hideOrderStatusDescription() {
        orderStatusDescriptionView.setVisibility(View.GONE);
    }

    @Override
    public void setOrderStatusDescription(String description) {
        orderStatusDescriptionView.setVisibility(View.VISIBLE);
        orderStatusDescriptionView.setText(description);
    }

    @Override
    public void setSmallDateView() {
        // getDimension returns pixels, so the size is applied as COMPLEX_UNIT_PX. Under the
        // default unit the value would be read as sp and scaled a second time.
        orderDateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_16));
    }

    @Override
    public void setBigDateView() {
        // Uses the same pixel handling as setSmallDateView, with the larger text_size_20
        // dimension.
        orderDateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_20));

    }
}
