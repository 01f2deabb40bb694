/*
 * Wraps a value that may be null, where null means absent. of rejects null, ofNullable turns null
 * into the shared empty instance, and get throws when no value is held.
 */
package com.renvalio.utilities.type;

import java.util.NoSuchElementException;

/**
 * A value that may be absent, for the API levels that lack java.util.Optional.
 */
public final class Optional<T> {

    /**
     * The constructor is private and only this field passes it null, so every empty Optional is
     * this one instance.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    /**
     * The unchecked cast is sound because the empty instance holds no T.
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("Optional.of takes no null");
        }
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? Optional.<T>empty() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
