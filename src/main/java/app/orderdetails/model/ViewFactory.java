/*
 * Supplies CancelledStatusMapper objects, which need no dependencies. InstanceHolder keeps one
 * ViewFactory, created on the first instance() call. get() and newInstance still make a new mapper
 * on each call, and PresenterFactory takes this type as its third input.
 */
package app.orderdetails.model;

import dagger.internal.Factory;

public final class ViewFactory implements Factory<CancelledStatusMapper> {

    private static final class InstanceHolder {
        private static final ViewFactory INSTANCE = new ViewFactory();

        static ViewFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ViewFactory instance() {
        return InstanceHolder.getInstance();
    }

    public static CancelledStatusMapper newInstance() {
        return new CancelledStatusMapper();
    }

    @Override
    public CancelledStatusMapper get() {
        return newInstance();
    }
}
