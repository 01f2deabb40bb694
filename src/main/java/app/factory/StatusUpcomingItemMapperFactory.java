/*
 * Hands out a newly built StatusUpcomingItemMapper from both get() and newInstance(); the factory
 * holds no state, so instance() returns one shared copy.
 */
package app.factory;

import injection.Factory;

public final class StatusUpcomingItemMapperFactory implements Factory<StatusUpcomingItemMapper> {
    /**
     * The nested holder defers creating INSTANCE to the first instance() call, and the JVM runs
     * that initialization once.
     */
    private static final class SingletonHolder {
        private static final StatusUpcomingItemMapperFactory INSTANCE = new StatusUpcomingItemMapperFactory();

        static StatusUpcomingItemMapperFactory instance() {
            return StatusUpcomingItemMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static StatusUpcomingItemMapperFactory instance() {
        return StatusUpcomingItemMapperFactory.SingletonHolder.instance();
    }

    public static StatusUpcomingItemMapper newInstance() {
        return new StatusUpcomingItemMapper();
    }

    @Override
    public StatusUpcomingItemMapper get() {
        return newInstance();
    }
}
