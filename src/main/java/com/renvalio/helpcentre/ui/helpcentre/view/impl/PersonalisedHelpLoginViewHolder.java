/*
 * Binds the prompt shown in personalised help when there is no account. Its only interaction is
 * the log-in button, whose taps reach the listener's onLoginButtonClicked; the id check in onClick
 * matches the single view this holder listens to.
 */
package com.renvalio.helpcentre.ui.helpcentre.view.impl;

import android.view.View;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreUiListener;
import com.renvalio.helpcentre.ui.helpcentre.view.PersonalisedHelpLoginView;
import com.renvalio.justrecycle.InjectableViewHolder;

public class PersonalisedHelpLoginViewHolder extends InjectableViewHolder implements PersonalisedHelpLoginView, View.OnClickListener {

    private final HelpCentreUiListener listener;

    public PersonalisedHelpLoginViewHolder(View itemView, HelpCentreUiListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    protected void injectViews(View view) {
        View button = view.findViewById(R.id.bt_log_in);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_log_in) {
            listener.onLoginButtonClicked();
        }
    }
}
