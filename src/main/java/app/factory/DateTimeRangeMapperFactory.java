/*
 * Returns a newly built DateTimeRangeMapper from both get() and newInstance(); the factory has no
 * state, so instance() serves one shared copy.
 */
package app.factory;

import injection.Factory;

public final class DateTimeRangeMapperFactory implements Factory<DateTimeRangeMapper> {
    /**
     * Holder-class idiom: class initialization runs once, on the first instance() call, and the
     * JVM serializes concurrent first calls.
     */
    private static final class SingletonHolder {
        private static final DateTimeRangeMapperFactory INSTANCE = new DateTimeRangeMapperFactory();

        static DateTimeRangeMapperFactory instance() {
            return DateTimeRangeMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static DateTimeRangeMapperFactory instance() {
        return DateTimeRangeMapperFactory.SingletonHolder.instance();
    }

    public static DateTimeRangeMapper newInstance() {
        return new DateTimeRangeMapper();
    }

    @Override
    public DateTimeRangeMapper get() {
        return newInstance();
    }
}
