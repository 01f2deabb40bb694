/*
 * Hands out a new DriverTrackingMapper on every get() or newInstance() call;
 * CapabilitiesMapperFactory passes one such mapper to each CapabilitiesMapper it builds.
 */
package app.factory;

import injection.Factory;

public final class DriverTrackingMapperFactory implements Factory<DriverTrackingMapper> {
    /**
     * The nested holder means the shared factory is only constructed when instance() is first
     * called.
     */
    private static final class SingletonHolder {
        private static final DriverTrackingMapperFactory INSTANCE = new DriverTrackingMapperFactory();

        static DriverTrackingMapperFactory instance() {
            return DriverTrackingMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static DriverTrackingMapperFactory instance() {
        return DriverTrackingMapperFactory.SingletonHolder.instance();
    }

    public static DriverTrackingMapper newInstance() {
        return new DriverTrackingMapper();
    }

    @Override
    public DriverTrackingMapper get() {
        return newInstance();
    }
}
