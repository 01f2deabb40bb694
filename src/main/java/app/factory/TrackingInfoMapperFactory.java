/*
 * Produces a new argument-free TrackingInfoMapper on every get() or newInstance() call; the
 * stateless factory is shared through instance().
 */
package app.factory;

import injection.Factory;

public final class TrackingInfoMapperFactory implements Factory<TrackingInfoMapper> {
    /**
     * The JVM creates INSTANCE the first time instance() reaches this holder, and only that once.
     */
    private static final class SingletonHolder {
        private static final TrackingInfoMapperFactory INSTANCE = new TrackingInfoMapperFactory();

        static TrackingInfoMapperFactory instance() {
            return TrackingInfoMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static TrackingInfoMapperFactory instance() {
        return TrackingInfoMapperFactory.SingletonHolder.instance();
    }

    public static TrackingInfoMapper newInstance() {
        return new TrackingInfoMapper();
    }

    @Override
    public TrackingInfoMapper get() {
        return newInstance();
    }
}
