/*
 * An operation service that supplies its operation configuration through an empty subclass of the
 * registry type.
 */
package com.renvalio.app.ops.net;

import com.robotoworks.mechanoid.ops.OperationConfigurationRegistry;
import com.robotoworks.mechanoid.ops.OperationService;

/**
 * Runs the operations registered in {@link AbstractRenvaLioServiceOperationConfigurationRegistry}.
 */
public class RenvaLioService extends OperationService {

    @Override
    protected OperationConfigurationRegistry createConfigurationRegistry() {
        // The empty braces create an anonymous subclass, which can be instantiated even where the
        // registry type itself is abstract. A new registry is made on each call.
        return new AbstractRenvaLioServiceOperationConfigurationRegistry() { };
    }
}
