/*
 * Supplies a new NotesMapper on each get() or newInstance() call; OrderInformationMapperFactory
 * pairs this type with a DeliveryBrand.
 */
package app.factory;

import injection.Factory;

public final class NotesMapperFactory implements Factory<NotesMapper> {
    /**
     * The shared factory is created by the JVM on the first instance() call.
     */
    private static final class SingletonHolder {
        private static final NotesMapperFactory INSTANCE = new NotesMapperFactory();

        static NotesMapperFactory instance() {
            return NotesMapperFactory.SingletonHolder.INSTANCE;
        }
    }

    public static NotesMapperFactory instance() {
        return NotesMapperFactory.SingletonHolder.instance();
    }

    public static NotesMapper newInstance() {
        return new NotesMapper();
    }

    @Override
    public NotesMapper get() {
        return newInstance();
    }
}
