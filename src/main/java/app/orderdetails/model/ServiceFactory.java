/*
 * Returns InformativeBottomSheetFactory objects, which take no dependencies. One ServiceFactory
 * lives in InstanceHolder and is created on the first instance() call. get() still builds a new
 * InformativeBottomSheetFactory every time.
 */
package app.orderdetails.model;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<InformativeBottomSheetFactory> {

    private static final class InstanceHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();

        static ServiceFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ServiceFactory instance() {
        return InstanceHolder.getInstance();
    }

    public static InformativeBottomSheetFactory newInstance() {
        return new InformativeBottomSheetFactory();
    }

    @Override
    public InformativeBottomSheetFactory get() {
        return newInstance();
    }
}
