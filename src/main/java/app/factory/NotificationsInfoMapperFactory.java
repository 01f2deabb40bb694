/*
 * Returns a newly constructed NotificationsInfoMapper, with no arguments, from both get() and
 * newInstance(); the factory holds no state, so instance() serves one shared copy.
 */
package app.factory;

import injection.Factory;

public final class NotificationsInfoMapperFactory implements Factory<NotificationsInfoMapper> {
    /**
     * The nested class defers creating INSTANCE until instance() is first called, and the JVM runs
     * that initialization once.
     */
    private static final class SingletonHolder {
        private static final NotificationsInfoMapperFactory INSTANCE = new NotificationsInfoMapperFactory();

        static NotificationsInfoMapperFactory instance() {
            return NotificationsInfoMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static NotificationsInfoMapperFactory instance() {
        return NotificationsInfoMapperFactory.SingletonHolder.instance();
    }

    public static NotificationsInfoMapper newInstance() {
        return new NotificationsInfoMapper();
    }

    @Override
    public NotificationsInfoMapper get() {
        return newInstance();
    }
}
