package app.orderdetails.model;

import mp0.e_2;

public final class ModelFactory implements e_2<DialogUiModelFactory> {

    /**
     * Holder-class initialization creates the single shared ModelFactory on the first instance()
     * call.
     */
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
        // Each call returns a new DialogUiModelFactory.
        return newInstance();
    }
}
