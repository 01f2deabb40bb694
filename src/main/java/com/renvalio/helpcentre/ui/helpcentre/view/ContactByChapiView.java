package com.renvalio.helpcentre.ui.helpcentre.view;

import com.renvalio.helpcentre.model.consumerhelp.Action;

/**
 * The contact block built from the consumer help API's actions: one button per action.
 */
public interface ContactByChapiView {
    int getButtonsCount();

    void removeAllButtons();

    void addAction(Action action);

    void setContactText(String contactText);
}
