package com.renvalio.helpcentre.ui.helpcentre.view.impl;

import android.view.View;

import com.renvalio.helpcentre.ui.helpcentre.view.PersonalisedHelpNoOrderView;
import com.renvalio.justrecycle.InjectableViewHolder;

/**
 * "No order yet" row. It has nothing to bind or click.
 */
public class PersonalisedHelpNoOrderViewHolder extends InjectableViewHolder implements PersonalisedHelpNoOrderView {

    public PersonalisedHelpNoOrderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void injectViews(View view) {
    }
}
