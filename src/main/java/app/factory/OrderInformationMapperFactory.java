/*
 * Builds OrderInformationMapper objects from a NotesMapper and a DeliveryBrand, both drawn from
 * providers when get() runs. The brand value is handed to the mapper as the provider returns it.
 */
package app.factory;

import injection.Factory;
import providers.Provider;

public final class OrderInformationMapperFactory implements Factory<OrderInformationMapper> {
    private final Provider<NotesMapper> notesMapper;
    private final Provider<DeliveryBrand> deliveryBrand;

    public OrderInformationMapperFactory(Provider<NotesMapper> notesMapper, Provider<DeliveryBrand> deliveryBrand) {
        this.notesMapper = notesMapper;
        this.deliveryBrand = deliveryBrand;
    }

    public static OrderInformationMapperFactory of(Provider<NotesMapper> notesMapper, Provider<DeliveryBrand> deliveryBrand) {
        return new OrderInformationMapperFactory(notesMapper, deliveryBrand);
    }

    public static OrderInformationMapper newInstance(NotesMapper notesMapper, DeliveryBrand deliveryBrand) {
        return new OrderInformationMapper(notesMapper, deliveryBrand);
    }

    @Override
    public OrderInformationMapper get() {
        // notesMapper is resolved before deliveryBrand; if it throws, the brand provider is not
        // called.
        return newInstance(notesMapper.get(), deliveryBrand.get());
    }
}
