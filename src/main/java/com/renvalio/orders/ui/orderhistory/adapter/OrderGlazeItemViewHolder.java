/*
 * Displays one order row in the Glaze layout of the history list and reports taps to an
 * OrderHistoryUiListener by layout position. OrderItemBinder.bindGlaze drives it through the
 * OrderItemView setters and show/hide calls. Several setters change more than their own view:
 * setStatus and setCompletedStatus each hide or show the other's views, the separator and the date
 * alignment, so whichever runs last decides the row's layout. Logos load through Picasso, with a
 * default drawable used for a missing URL, while loading, and on error.
 */
package com.renvalio.orders.ui.orderhistory.adapter;

import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvalio.justrecycle.InjectableViewHolder;
import com.renvalio.orders.R;
import com.renvalio.orders.ui.orderhistory.OrderHistoryUiListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class OrderGlazeItemViewHolder extends InjectableViewHolder
        implements OrderItemView, View.OnClickListener {

    private Picasso picasso;

    private ConstraintLayout container;
    private ImageView logo;
    private TextView restaurantName;
    private TextView orderDate;
    private TextView orderTotal;
    private TextView numItems;
    private TextView completedStatus;
    private TextView orderStatus;
    private RatingBar ratingBar;
    private TextView youLabel;
    private TextView viewMenuLink;
    private TextView viewOrderButton;
    private TextView orderAgainButton;
    private View separator;
    private View headerBackground;
    private final OrderHistoryUiListener uiListener;

    /**
     * The constructor dereferences orderAgainButton and viewOrderButton, which only injectViews
     * assigns, so both must already be set when super(itemView) returns.
     */
    public OrderGlazeItemViewHolder(View itemView, Picasso picasso, OrderHistoryUiListener uiListener) {
        super(itemView);
        this.picasso = picasso;
        this.uiListener = uiListener;

        // A tap anywhere on the row opens the order, the same callback the view order button
        // sends.
        itemView.setOnClickListener(this);

        // getLayoutPosition is read when the tap happens, not at construction, so a recycled
        // holder reports the row it currently shows.
        this.orderAgainButton.setOnClickListener(view -> uiListener.onOrderAgainClicked(getLayoutPosition()));
        this.viewOrderButton.setOnClickListener(view -> uiListener.onOrderClicked(getLayoutPosition()));
    }

    /**
     * Swaps the container background between the dark and normal selector drawables. Nothing in
     * this class resets it, so a reused row keeps the last choice until this is called again.
     */
    public void setActiveMarker(boolean active) {
        container.setBackgroundResource(active ? R.drawable.orders_glaze_list_item_primary_dark_selector : R.drawable.orders_glaze_list_item_primary_selector);
    }

    @Override
    public void hideRating() {
        ratingBar.setVisibility(View.GONE);
        youLabel.setVisibility(View.GONE);
    }

    @Override
    public void hideStatus() {
        orderStatus.setVisibility(View.GONE);
    }

    @Override
    protected void injectViews(View itemView) {
        container = itemView.findViewById(R.id.order_container);
        logo = itemView.findViewById(R.id.logo);
        restaurantName = itemView.findViewById(R.id.restaurant_name);
        orderDate = itemView.findViewById(R.id.order_date);
        orderTotal = itemView.findViewById(R.id.order_total);
        numItems = itemView.findViewById(R.id.num_items);
        completedStatus = itemView.findViewById(R.id.completed_status);
        orderStatus = itemView.findViewById(R.id.order_status);
        ratingBar = itemView.findViewById(R.id.order_avg_rating);
        youLabel = itemView.findViewById(R.id.you_label);
        viewMenuLink = itemView.findViewById(R.id.view_menu_link);
        viewOrderButton = itemView.findViewById(R.id.view_order_button);
        orderAgainButton = itemView.findViewById(R.id.order_again_button);
        separator = itemView.findViewById(R.id.separator);
        headerBackground = itemView.findViewById(R.id.header_background);
    }

    @Override
    public void onClick(View view) {
        uiListener.onOrderClicked(getLayoutPosition());
    }

    @Override
    public void setCompletedStatus(String status) {
        completedStatus.setText(status);
        completedStatus.setVisibility(View.VISIBLE);
        separator.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDate(String time) {
        orderDate.setText(time);
        orderDate.setGravity(Gravity.START);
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
        String items = orderTotal.getResources()
                .getQuantityString(R.plurals.orders_label_num_items, numItems, numItems);
        this.numItems.setText(items);
    }

    @Override
    public void setStatus(Spannable status) {
        orderStatus.setText(status);
        orderStatus.setVisibility(View.VISIBLE);
        completedStatus.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);
        orderDate.setGravity(Gravity.CENTER);
    }

    @Override
    public void setTotal(int numItems, String total) {
        orderTotal.setText(total);
    }

    @Override
    public void showRating(float rating) {
        ratingBar.setRating(rating);
        ratingBar.setVisibility(View.VISIBLE);
        youLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHeaderBackground() {
        headerBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHeaderBackground() {
        headerBackground.setVisibility(View.GONE);
    }

    @Override
    public void showViewOrderLink() {
        viewMenuLink.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewOrderLink() {
        viewMenuLink.setVisibility(View.GONE);
    }

    @Override
    public void showViewOrderButton() {
        viewOrderButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewOrderButton() {
        viewOrderButton.setVisibility(View.GONE);
    }

    @Override
    public void showOrderAgainButton() {
        orderAgainButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOrderAgainButton() {
        orderAgainButton.setVisibility(View.GONE);
    }
}
