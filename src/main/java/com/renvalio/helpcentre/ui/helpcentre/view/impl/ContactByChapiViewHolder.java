package com.renvalio.helpcentre.ui.helpcentre.view.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.model.consumerhelp.Action;
import com.renvalio.helpcentre.ui.helpcentre.view.ContactByChapiView;
import com.renvalio.helpcentre.ui.order.chapi.ActionListener;
import com.renvalio.helpcentre.util.FlowUiUtils;
import com.renvalio.justrecycle.InjectableViewHolder;

/**
 * Contact row built from the consumer help API's top-level actions: one button per action, run
 * through the action listener.
 */
public class ContactByChapiViewHolder extends InjectableViewHolder implements ContactByChapiView {

    private final ActionListener actionListener;
    private final HelpCentreAnalytics analytics;
    private TextView contactText;
    private LinearLayout buttonsContainer;

    public ContactByChapiViewHolder(View itemView, ActionListener actionListener, HelpCentreAnalytics analytics) {
        super(itemView);
        this.actionListener = actionListener;
        this.analytics = analytics;
    }

    @Override
    protected void injectViews(View view) {
        contactText = view.findViewById(R.id.contact_text);
        buttonsContainer = view.findViewById(R.id.ll_buttons_container);
    }

    /**
     * Each action adds its button, and any pre or post text, as views; this counts the views.
     */
    @Override
    public int getButtonsCount() {
        return buttonsContainer.getChildCount();
    }

    @Override
    public void removeAllButtons() {
        buttonsContainer.removeAllViews();
    }

    @Override
    public void addAction(Action action) {
        FlowUiUtils.addActionButton(buttonsContainer, LinearLayout.VERTICAL, action, analytics, actionListener);
    }

    @Override
    public void setContactText(String text) {
        contactText.setText(text);
    }
}
