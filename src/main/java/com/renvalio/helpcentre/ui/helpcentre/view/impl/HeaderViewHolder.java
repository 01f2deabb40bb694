/*
 * Shows a list header whose whole row is a single text view that holds the title.
 */
package com.renvalio.helpcentre.ui.helpcentre.view.impl;

import android.view.View;
import android.widget.TextView;

import com.renvalio.helpcentre.ui.helpcentre.view.HeaderView;
import com.renvalio.justrecycle.InjectableViewHolder;

/**
 * List header. The whole row is its title text.
 */
public class HeaderViewHolder extends InjectableViewHolder implements HeaderView {

    private TextView titleView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void injectViews(View view) {
        // The row's root view must be a TextView, or this cast fails.
        titleView = (TextView) view;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
