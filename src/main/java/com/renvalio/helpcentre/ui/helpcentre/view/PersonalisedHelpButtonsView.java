/*
 * Callbacks a presenter uses to drive the personalised help button area: state changes, adding
 * action buttons and dividers, and clearing them.
 */
package com.renvalio.helpcentre.ui.helpcentre.view;

import com.renvalio.helpcentre.model.consumerhelp.Action;

public interface PersonalisedHelpButtonsView {

    void personalisedHelpEnabled();

    void personalisedHelpDisabled();

    void loadingCustomisation();

    void addButton(Action action);

    void addDivider();

    void clearContainer();
}
