package com.renvalio.utilities.type;

import java.util.List;

/**
 * Array helpers for the boxed lists the network layer hands on.
 */
public final class Arrays {

    private Arrays() {
    }

    /**
     * Unboxes the list into a long array of the same order; a null list gives an empty array.
     */
    public static long[] toLongArray(List<Long> values) {
        if (values == null) {
            return new long[0];
        }
        long[] result = new long[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
