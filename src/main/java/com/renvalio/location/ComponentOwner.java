package com.renvalio.location;

/**
 * An activity that holds the component its fragments and dialogs inject themselves from.
 */
public interface ComponentOwner<T> {
    T getComponent();
}
