/*
 * Hands out DialogUiModelFactory objects, which need no dependencies. One ModelFactory sits in
 * InstanceHolder and is created when instance() first touches that class. get() and newInstance
 * still construct a new DialogUiModelFactory on each call.
 */
package app.orderdetails.model;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<DialogUiModelFactory> {

    private static final class InstanceHolder {
        private static final ModelFactory INSTANCE = new ModelFactory();

        static ModelFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ModelFactory instance() {
        return InstanceHolder.getInstance();
    }

    public static DialogUiModelFactory newInstance() {
        return new DialogUiModelFactory();
    }

    @Override
    public DialogUiModelFactory get() {
        return newInstance();
    }
}
