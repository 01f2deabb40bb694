package com.renvalio.orders.ui.orderhistory.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The footer row shown while the next page of orders loads.
 */
public class ProgressItemViewHolder extends RecyclerView.ViewHolder {

    public ProgressItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
