/*
 * Creates a new StatusHistoryItemMapper with no arguments on each get() or newInstance() call; the
 * stateless factory itself is shared through instance().
 */
package app.factory;

import injection.Factory;

public final class StatusHistoryItemMapperFactory implements Factory<StatusHistoryItemMapper> {
    /**
     * The JVM initializes this holder once, on the first instance() call, serializing any
     * concurrent first callers.
     */
    private static final class SingletonHolder {
        private static final StatusHistoryItemMapperFactory INSTANCE = new StatusHistoryItemMapperFactory();

        static StatusHistoryItemMapperFactory instance() {
            return StatusHistoryItemMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static StatusHistoryItemMapperFactory instance() {
        return StatusHistoryItemMapperFactory.SingletonHolder.instance();
    }

    public static StatusHistoryItemMapper newInstance() {
        return new StatusHistoryItemMapper();
    }

    @Override
    public StatusHistoryItemMapper get() {
        return newInstance();
    }
}
