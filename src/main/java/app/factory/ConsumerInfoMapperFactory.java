/*
 * Builds ConsumerInfoMapper objects around an AddressMapper, the same mapper type
 * RestaurantInfoMapperFactory also requires; OrderMapperFactory consumes the result.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class ConsumerInfoMapperFactory implements Factory<ConsumerInfoMapper> {
    private final Provider<AddressMapper> addressMapper;

    public ConsumerInfoMapperFactory(Provider<AddressMapper> addressMapper) {
        this.addressMapper = addressMapper;
    }

    public static ConsumerInfoMapperFactory of(Provider<AddressMapper> addressMapper) {
        return new ConsumerInfoMapperFactory(addressMapper);
    }

    public static ConsumerInfoMapper newInstance(AddressMapper addressMapper) {
        return new ConsumerInfoMapper(addressMapper);
    }

    @Override
    public ConsumerInfoMapper get() {
        // The address provider is called here, once per mapper built.
        return newInstance(addressMapper.get());
    }
}
