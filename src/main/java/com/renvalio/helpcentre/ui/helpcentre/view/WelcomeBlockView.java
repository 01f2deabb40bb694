package com.renvalio.helpcentre.ui.helpcentre.view;

import androidx.annotation.StringRes;

/**
 * Greets the user by name above the help centre.
 */
public interface WelcomeBlockView {
    void setWelcomeMessage(String username);

    void setNeedHelpMessage(@StringRes int message);
}
