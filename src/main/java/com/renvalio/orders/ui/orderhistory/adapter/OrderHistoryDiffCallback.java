package com.renvalio.orders.ui.orderhistory.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import javax.inject.Inject;

import app.order.Order;

/**
 * Rows are the same order when their ids match, and unchanged when the whole order is equal.
 */
public class OrderHistoryDiffCallback extends DiffUtil.ItemCallback<Order> {

    @Inject
    public OrderHistoryDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(@NonNull Order oldItem, @NonNull Order newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Order oldItem, @NonNull Order newItem) {
        return oldItem.equals(newItem);
    }
}
