package com.renvalio.helpcentre.ui.helpcentre.view;

/**
 * Asks a signed-out user to log in for help with their orders.
 */
public interface PersonalisedHelpLoginView {
}
