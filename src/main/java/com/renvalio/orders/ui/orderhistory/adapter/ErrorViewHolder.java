package com.renvalio.orders.ui.orderhistory.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.error.Boom;
import com.renvalio.error.cause.Cause;
import com.renvalio.orders.R;
import com.renvalio.orders.error.OrderHistoryAction;
import com.renvalio.orders.ui.orderhistory.OrderHistoryUiListener;

/**
 * The footer row shown when the next page of orders failed to load; its retry button asks the
 * listener to load the page again.
 */
public class ErrorViewHolder extends RecyclerView.ViewHolder {

    private final Boom boom;
    @Nullable
    private final OrderHistoryUiListener listener;

    public ErrorViewHolder(@NonNull View itemView, Boom boom, @Nullable OrderHistoryUiListener listener) {
        super(itemView);
        this.boom = boom;
        this.listener = listener;
    }

    public void bind(@Nullable Cause cause) {
        // Only the error states carry a cause.
        if (cause == null) {
            return;
        }
        boom.error(cause)
                .addAction(OrderHistoryAction.RETRY, action -> {
                    if (listener != null) {
                        listener.onRetryClicked();
                    }
                })
                .showIn(itemView.findViewById(R.id.boom_error_view));
    }
}
