package com.renvalio.helpcentre.ui.helpcentre.view;

/**
 * Tells a signed-in user that they have no order to get help with.
 */
public interface PersonalisedHelpNoOrderView {
}
