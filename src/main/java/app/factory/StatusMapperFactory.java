/*
 * Builds StatusMapper objects around a StatusInfoMapper obtained from the stored provider;
 * OrderMapperFactory takes the same StatusInfoMapper type directly.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class StatusMapperFactory implements Factory<StatusMapper> {
    private final Provider<StatusInfoMapper> statusInfoMapper;

    public StatusMapperFactory(Provider<StatusInfoMapper> statusInfoMapper) {
        this.statusInfoMapper = statusInfoMapper;
    }

    public static StatusMapperFactory of(Provider<StatusInfoMapper> statusInfoMapper) {
        return new StatusMapperFactory(statusInfoMapper);
    }

    public static StatusMapper newInstance(StatusInfoMapper statusInfoMapper) {
        return new StatusMapper(statusInfoMapper);
    }

    @Override
    public StatusMapper get() {
        // The provider is read here, once per StatusMapper created.
        return newInstance(statusInfoMapper.get());
    }
}
