package com.renvalio.helpcentre.ui.helpcentre.view;

/**
 * A list header with its title.
 */
public interface HeaderView {
    void setTitle(String title);
}
