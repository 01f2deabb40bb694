package com.renvalio.justrecycle;

/**
 * Puts one item's data on the view that shows it.
 *
 * @param <T> the item
 * @param <V> the view, usually the view holder of the item's row
 */
public interface Binder<T, V> {

    void bind(T item, V view);
}
