// Stand-in for the Mechanoid library's collection helpers.
package com.robotoworks.mechanoid.internal.util;

import java.util.Map;
import java.util.Set;

public final class Collections {
    private Collections() {}

    public static <E> Set<E> newSetFromMap(Map<E, Boolean> map) {
        return java.util.Collections.newSetFromMap(map);
    }
}
