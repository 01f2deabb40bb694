/*
 * Copies an Order's data into an OrderItemView, either for the plain row (bind) or for the Glaze
 * row (bindGlaze). Both fill the name, logo, total, rating and date the same way, taking the date
 * and status text from OrderDisplayInfoProvider. bindGlaze also marks the first row with a header
 * background, sets the item count, and picks either the completed layout or the in-progress layout
 * from the order status. Each optional part is either shown or hidden on every call, so a reused
 * view keeps nothing from an earlier order.
 */
package com.renvalio.orders.ui.orderhistory.adapter;

import com.renvalio.orders.utils.OrderDisplayInfo;
import com.renvalio.orders.utils.OrderDisplayInfoProvider;
import com.renvalio.orders.utils.OrderStatusUtils;
import app.order.BasketInfo;
import app.order.Order;
import com.renvalio.ordersapi.model.OrderStatus;
import app.order.RestaurantImages;
import app.order.RestaurantInfo;
import app.order.ReviewInfo;
import com.renvalio.utilities.formatting.MoneyFormatter;

import javax.inject.Inject;

public class OrderItemBinder {

    private OrderDisplayInfoProvider displayInfoProvider;
    private final MoneyFormatter moneyFormatter;

    @Inject
    public OrderItemBinder(OrderDisplayInfoProvider displayInfoProvider,
                           MoneyFormatter moneyFormatter) {
        this.displayInfoProvider = displayInfoProvider;
        this.moneyFormatter = moneyFormatter;
    }

    /**
     * restaurantInfo, basketInfo, the payment totals and reviewInfo are used without null checks,
     * so they must be present. Only the images, the thumbnail and the average score are checked.
     */
    public void bind(Order order, OrderItemView orderItemView) {
        RestaurantInfo restaurantInfo = order.getRestaurantInfo();
        orderItemView.setName(restaurantInfo.getDisplayName());
        RestaurantImages images = restaurantInfo.getRestaurantImages();
        // A missing images object or thumbnail passes null, and the view then falls back to its
        // default logo.
        if (images != null && images.getThumbnail() != null) {
            orderItemView.setLogo(images.getThumbnail().getUri());
        } else {
            orderItemView.setLogo(null);
        }
        // The item count goes along with the formatted total so the plain row can choose a plural
        // form.
        orderItemView.setTotal(order.getBasketInfo().getItems().size(), moneyFormatter.formatMoney(order.getPaymentInfo().getTotals().getTotalToPay()));

        ReviewInfo reviewInfo = order.getReviewInfo();
        // The rating is shown only when the order is reviewed and has a score. A reviewed order
        // with a null score hides the rating.
        if (reviewInfo.isReviewed() && reviewInfo.getAverageScore() != null) {
            orderItemView.showRating(reviewInfo.getAverageScore());
        } else {
            orderItemView.hideRating();
        }

        OrderDisplayInfo details = displayInfoProvider.getOrderDetailsForOrderHistory(order);
        orderItemView.setDate(details.getTime());
        orderItemView.setStatus(details.getStatus());
    }

    public void bindGlaze(int position, Order order, OrderItemView orderItemView) {
        RestaurantInfo restaurantInfo = order.getRestaurantInfo();
        orderItemView.setName(restaurantInfo.getDisplayName());
        RestaurantImages images = restaurantInfo.getRestaurantImages();
        if (images != null && images.getThumbnail() != null) {
            orderItemView.setLogo(images.getThumbnail().getUri());
        } else {
            orderItemView.setLogo(null);
        }

        BasketInfo basketInfo = order.getBasketInfo();
        // Only the first row gets the header background. The else branch is needed because a
        // reused view may have shown it before.
        if (position == 0) {
            orderItemView.showHeaderBackground();
        } else {
            orderItemView.hideHeaderBackground();
        }
        orderItemView.setNumItems(basketInfo.getItems().size());

        orderItemView.setTotal(basketInfo.getItems().size(), moneyFormatter.formatMoney(order.getPaymentInfo().getTotals().getTotalToPay()));

        ReviewInfo reviewInfo = order.getReviewInfo();
        if (reviewInfo.isReviewed() && reviewInfo.getAverageScore() != null) {
            orderItemView.showRating(reviewInfo.getAverageScore());
        } else {
            orderItemView.hideRating();
        }

        OrderDisplayInfo details = displayInfoProvider.getOrderDetailsForOrderHistory(order);
        orderItemView.setDate(details.getTime());

        String status = order.getStatusInfo().getStatus();
        // canReorder is a Boolean that gets unboxed in the condition below, so it must not be null
        // when the order is complete and isSuccess is true. In every other case the && stops
        // before reading it.
        Boolean canReorder = order.getInformation().getCanReorder();
        // Complete statuses take the completed layout, except ASSUMED_COMPLETED. That one falls to
        // the else branch and shows like an active order, with its status text and the view order
        // button.
        if (OrderStatusUtils.isComplete(status) && !status.equals(OrderStatus.ASSUMED_COMPLETED.getValue())) {
            // The Spannable status is flattened with toString, so any spans are lost in the
            // completed text.
            orderItemView.setCompletedStatus(details.getStatus().toString());
            orderItemView.hideStatus();
            orderItemView.showViewOrderLink();
            orderItemView.hideViewOrderButton();
            // Order again appears only for a successful completion where canReorder is true. Other
            // completed orders hide it.
            if (OrderStatusUtils.isSuccess(status) && canReorder) {
                orderItemView.showOrderAgainButton();
            } else {
                orderItemView.hideOrderAgainButton();
            }
        } else {
            orderItemView.hideViewOrderLink();
            orderItemView.setStatus(details.getStatus());
            orderItemView.showViewOrderButton();
            orderItemView.hideOrderAgainButton();
        }


    }
}
