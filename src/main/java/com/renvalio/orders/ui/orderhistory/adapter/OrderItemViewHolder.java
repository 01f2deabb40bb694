/*
 * Displays one order row in the plain layout and reports any tap on the row to the
 * OrderHistoryUiListener as an order click at the current layout position. It implements
 * OrderItemView for OrderItemBinder.bind: the name, logo, date, status, rating and a combined
 * total line are shown, while the Glaze-only members do nothing. Views are looked up in
 * injectViews with explicit casts.
 */
package com.renvalio.orders.ui.orderhistory.adapter;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renvalio.justrecycle.InjectableViewHolder;
import com.renvalio.orders.R;
import com.renvalio.orders.ui.orderhistory.OrderHistoryUiListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class OrderItemViewHolder extends InjectableViewHolder
        implements OrderItemView, View.OnClickListener {

    private Picasso picasso;

    private LinearLayout container;
    private ImageView logo;
    private TextView restaurantName;
    private TextView orderDate;
    private TextView orderTotal;
    private TextView orderStatus;
    private RatingBar ratingBar;
    private final OrderHistoryUiListener uiListener;

    public OrderItemViewHolder(View itemView, Picasso picasso, OrderHistoryUiListener uiListener) {
        super(itemView);
        this.picasso = picasso;
        this.uiListener = uiListener;

        // This layout has no separate buttons, so the whole-row click is the only interaction. It
        // reads the layout position when the tap happens.
        itemView.setOnClickListener(this);
    }

    /**
     * Same toggle as the Glaze row, but with the plain selector drawables. It persists across
     * rebinds until called again.
     */
    public void setActiveMarker(boolean active) {
        container.setBackgroundResource(active ? R.drawable.list_item_primary_dark_selector : R.drawable.list_item_primary_selector);
    }

    @Override
    public void hideRating() {
        ratingBar.setVisibility(View.GONE);
    }

    @Override
    public void hideStatus() {
        orderStatus.setVisibility(View.GONE);
    }

    @Override
    protected void injectViews(View itemView) {
        // The casts require these ids to hold views of the stated types. A layout with a different
        // view type under one of these ids throws ClassCastException here.
        container = (LinearLayout) itemView.findViewById(R.id.order_container);
        logo = (ImageView) itemView.findViewById(R.id.logo);
        restaurantName = (TextView) itemView.findViewById(R.id.restaurant_name);
        orderDate = (TextView) itemView.findViewById(R.id.order_date);
        orderTotal = (TextView) itemView.findViewById(R.id.order_total);
        orderStatus = (TextView) itemView.findViewById(R.id.order_status);
        ratingBar = (RatingBar) itemView.findViewById(R.id.order_avg_rating);
    }

    @Override
    public void onClick(View view) {
        uiListener.onOrderClicked(getLayoutPosition());
    }

    @Override
    public void setCompletedStatus(String status) {
        //no op for non glaze
    }

    @Override
    public void setDate(String time) {
        orderDate.setText(time);
    }

    @Override
    public void setLogo(String url) {
        RequestCreator requestCreator;
        if (url != null && !url.isEmpty()) {
            requestCreator = picasso.load(url);
        } else {
            requestCreator = picasso.load(R.drawable.default_logo);
        }
        requestCreator
                .noFade()
                .placeholder(R.drawable.default_logo)
                .error(R.drawable.default_logo)
                .into(logo);
    }

    @Override
    public void setName(String name) {
        restaurantName.setText(name);
    }

    @Override
    public void setNumItems(int numItems) {
        //no op for non glaze
    }

    @Override
    public void setStatus(Spannable status) {
        orderStatus.setText(status);
        orderStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTotal(int numItems, String total) {
        String itemsTotal = orderTotal.getResources()
                .getQuantityString(R.plurals.orders_label_last_order_total, numItems, total, numItems);
        orderTotal.setText(itemsTotal);
    }

    @Override
    public void showRating(float rating) {
        ratingBar.setRating(rating);
        ratingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHeaderBackground() {
        //no op for non glaze
    }

    @Override
    public void hideHeaderBackground() {
        //no op for non glaze
    }

    @Override
    public void showViewOrderLink() {
        //no op for non glaze
    }

    @Override
    public void hideViewOrderLink() {
        //no op for non glaze
    }

    @Override
    public void showViewOrderButton() {
        //no op for non glaze
    }

    @Override
    public void hideViewOrderButton() {
        //no op for non glaze
    }

    @Override
    public void showOrderAgainButton() {
        //no op for non glaze
    }

    @Override
    public void hideOrderAgainButton() {
        //no op for non glaze
    }
}
