/*
 * Feeds a paged list of orders into a RecyclerView and, whenever the paging network state is
 * anything other than SUCCESS, appends one footer row after the orders that shows a progress
 * spinner or an error. The item count, the view types and the footer notifications all derive from
 * the single networkState field. setNetworkState replaces that field after telling the
 * RecyclerView whether the footer appeared, disappeared or changed. Order rows use either a
 * standard or a glaze layout, chosen by the feature flag on each view-type lookup. A selected row
 * is tracked by position, and it can be resolved from an order id once a list arrives.
 */
package com.renvalio.orders.ui.orderhistory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.error.Boom;
import com.renvalio.experiment.fullstack.GlazeOrderHistoryFeature;
import com.renvalio.orders.R;
import com.renvalio.orders.ui.orderhistory.OrderHistoryUiListener;
import app.order.Order;
import com.renvalio.ordersapi.paging.PagingNetworkState;
import com.renvalio.utilities.formatting.Strings;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Pages Order entities and, while more items are loading or failed to load,
 * shows a trailing footer item with a progress or error state.
 */
public class OrdersHistoryAdapter extends PagedListAdapter<Order, RecyclerView.ViewHolder> {

    /**
     * Footer change implied by a network state transition; resolvePaginationAction computes it and
     * setNetworkState applies it.
     */
    enum PaginationAction {REMOVED, INSERTED, CHANGED, NONE}

    private static final int VIEW_TYPE_ORDER = 0;
    private static final int VIEW_TYPE_PROGRESS = 1;
    private static final int VIEW_TYPE_ERROR = 2;
    private static final int VIEW_TYPE_GLAZE_ORDER = 3;

    private OrderItemBinder binder;

    private Picasso picasso;
    private Boom boom;
    private OrderHistoryUiListener listener;
    private boolean selectionEnabled;
    private PagingNetworkState networkState;
    /**
     * Index of the row drawn with the active marker; it starts at 0, and the marker is only drawn
     * while selectionEnabled is true.
     */
    private int selectedPosition;
    /**
     * Order id waiting to be turned into selectedPosition when a non-null list arrives;
     * setSelectedPosition clears it.
     */
    private String initialSelectedOrderId;
    private final GlazeOrderHistoryFeature feature;

    @Inject
    public OrdersHistoryAdapter(OrderItemBinder binder,
                                Picasso picasso,
                                Boom boom,
                                @NonNull OrderHistoryDiffCallback diffCallback,
                                GlazeOrderHistoryFeature feature) {
        super(diffCallback);
        networkState = PagingNetworkState.Companion.none();
        selectedPosition = 0;
        initialSelectedOrderId = "";

        this.binder = binder;
        this.picasso = picasso;
        this.boom = boom;
        this.feature = feature;
    }

    /**
     * Any status other than SUCCESS counts as an error here, because that is exactly the condition
     * that shows the footer. Example: SUCCESS to LOADING_AFTER gives INSERTED, LOADING_AFTER to
     * SUCCESS gives REMOVED, LOADING_AFTER to ERROR_AFTER gives CHANGED, and two equal statuses
     * give NONE.
     */
    private PaginationAction resolvePaginationAction(PagingNetworkState newPagingNetworkState,
                                                     PagingNetworkState oldPagingNetworkState) {
        boolean hadError = oldPagingNetworkState.getStatus() != PagingNetworkState.Status.SUCCESS;
        boolean hasError = newPagingNetworkState.getStatus() != PagingNetworkState.Status.SUCCESS;
        if (hadError != hasError && hadError)
            return PaginationAction.REMOVED;
        if (hadError != hasError)
            return PaginationAction.INSERTED;
        // Both states show a footer, so only a different status needs a rebind to switch between
        // progress and error.
        if (hadError && newPagingNetworkState.getStatus() != oldPagingNetworkState.getStatus())
            return PaginationAction.CHANGED;
        return PaginationAction.NONE;
    }

    /**
     * The flag is read from the feature on every call rather than cached at construction.
     */
    private int getFeatureViewType() {
        if(feature.isFeatureEnabled()) {
            return VIEW_TYPE_GLAZE_ORDER;
        }
        return VIEW_TYPE_ORDER;
    }

    /**
     * Linear scan over the paged orders only, excluding the footer; an id that is not found falls
     * back to position 0, the same as the initial selection.
     */
    private int findOrderPosition(String orderId) {
        for (int i = 0; i < super.getItemCount(); i++) {
            if (getOrder(i).getId().equals(orderId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The footer exists exactly when the status is not SUCCESS, which keeps getItemCount,
     * getItemViewType and resolvePaginationAction in agreement.
     */
    private boolean isFooterVisible() {
        return networkState.getStatus() != PagingNetworkState.Status.SUCCESS;
    }

    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        // Example: 10 loaded orders while LOADING_AFTER gives 11 rows with the footer at position
        // 10; with SUCCESS it gives 10 rows.
        return super.getItemCount() + (isFooterVisible() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row becomes a footer in the two AFTER states; any other non-SUCCESS status
        // falls to the default branch, which reports every position as progress.
        switch (networkState.getStatus()) {
            case SUCCESS: {
                return getFeatureViewType();
            }
            case LOADING_AFTER: {
                return isLastPosition(position) ? VIEW_TYPE_PROGRESS : getFeatureViewType();
            }
            case ERROR_AFTER: {
                return isLastPosition(position) ? VIEW_TYPE_ERROR : getFeatureViewType();
            }
            default: {
                return VIEW_TYPE_PROGRESS;
            }
        }
    }

    public Order getOrder(int position) {
        return getItem(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class, not the view type, picks the binding; ProgressItemViewHolder matches
        // no branch because it has nothing to bind.
        if (viewHolder instanceof OrderItemViewHolder) {
            OrderItemViewHolder orderViewHolder = (OrderItemViewHolder) viewHolder;
            binder.bind(getItem(position), orderViewHolder);

            // With selection disabled the marker is not set at all.
            if (selectionEnabled) {
                orderViewHolder.setActiveMarker(position == selectedPosition);
            }
        } else if (viewHolder instanceof OrderGlazeItemViewHolder) {
            OrderGlazeItemViewHolder orderViewHolder = (OrderGlazeItemViewHolder) viewHolder;
            binder.bindGlaze(position, getItem(position), orderViewHolder);

            if (selectionEnabled) {
                orderViewHolder.setActiveMarker(position == selectedPosition);
            }

        } else if (viewHolder instanceof ErrorViewHolder) {
            ErrorViewHolder errorViewHolder = (ErrorViewHolder) viewHolder;
            // The error footer shows the cause carried by the current network state.
            errorViewHolder.bind(networkState.getCause());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        if (viewType == VIEW_TYPE_ORDER) {
            View view = layoutInflater.inflate(R.layout.orders_item_order, viewGroup, false);
            // The listener is handed over at creation time, so setOrderHistoryUiListener has to
            // run before rows are created for their holders to receive it.
            return new OrderItemViewHolder(view, picasso, listener);
        } else if (viewType == VIEW_TYPE_GLAZE_ORDER) {
            View view = layoutInflater.inflate(R.layout.orders_glaze_item_order, viewGroup, false);
            return new OrderGlazeItemViewHolder(view, picasso, listener);
        } else if (viewType == VIEW_TYPE_PROGRESS) {
            View view = layoutInflater.inflate(R.layout.orders_item_progress, viewGroup, false);
            return new ProgressItemViewHolder(view);
        } else if (viewType == VIEW_TYPE_ERROR) {
            View view = layoutInflater.inflate(R.layout.orders_item_error, viewGroup, false);
            return new ErrorViewHolder(view, boom, listener);
        } else {
            // Only the four VIEW_TYPE constants are accepted, and any other value fails
            // immediately.
            throw new IllegalArgumentException("unknown type");
        }
    }

    @Override
    public void onCurrentListChanged(@Nullable PagedList<Order> currentList) {
        super.onCurrentListChanged(currentList);
        // Once a list arrives, a pending initial order id is resolved to its index. The id stays
        // set, so every later list change recomputes the position until setSelectedPosition clears
        // it.
        if (currentList != null && !Strings.isNullOrEmpty(initialSelectedOrderId)) {
            selectedPosition = findOrderPosition(initialSelectedOrderId);
        }
    }

    public void setInitialSelectedOrderId(String initialSelectedOrderId) {
        this.initialSelectedOrderId = initialSelectedOrderId;
    }

    public void setNetworkState(PagingNetworkState newNetworkState) {
        // The transition is resolved against the old state before networkState is replaced.
        PaginationAction action = resolvePaginationAction(newNetworkState, networkState);
        switch (action) {
            case REMOVED:
                // The footer's index always equals the number of paged orders, so it comes from
                // super.getItemCount() rather than the footer-inclusive count.
                notifyItemRemoved(super.getItemCount());
                break;
            case INSERTED:
                notifyItemInserted(super.getItemCount());
                break;
            case CHANGED:
                // The old state is still in place here, so getItemCount() still includes the
                // footer and getItemCount() - 1 points at it.
                notifyItemChanged(getItemCount() - 1);
            default:
        }
        networkState = newNetworkState;
    }

    public void setOrderHistoryUiListener(OrderHistoryUiListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Clearing the pending id stops onCurrentListChanged from overriding this explicit choice.
        initialSelectedOrderId = "";
        int previousSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both the old and the new row are rebound so the marker moves; if they are equal, the
        // same row is notified twice.
        notifyItemChanged(previousSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }
}
