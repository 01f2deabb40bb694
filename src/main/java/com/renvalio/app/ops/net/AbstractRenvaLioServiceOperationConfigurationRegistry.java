/*
 * Keeps a map from action strings to operation configurations and fills it once, from the
 * constructor, through registerOperationConfigurations, which registers the reorder action.
 * Lookups by action then return the configuration the service uses to build and match operations.
 */
package com.renvalio.app.ops.net;

import com.robotoworks.mechanoid.ops.OperationConfiguration;
import com.robotoworks.mechanoid.ops.OperationConfigurationRegistry;

import java.util.HashMap;

/**
 * Maps service actions to their operation configurations.
 * @see com.robotoworks.mechanoid.ops.OperationConfiguration
 */    
public abstract class AbstractRenvaLioServiceOperationConfigurationRegistry extends OperationConfigurationRegistry {
    
    /**
     * Field initializers run before the constructor body, so this map already exists when the
     * constructor calls the registration method.
     */
    private HashMap<String,OperationConfiguration> operationConfigurations = 
        new HashMap<String,OperationConfiguration>();
    
    public AbstractRenvaLioServiceOperationConfigurationRegistry(){
        registerOperationConfigurations();
    }
    
    @Override
    public OperationConfiguration getOperationConfiguration(String action){
        // Returns null for an action that was never registered.
        return operationConfigurations.get(action);
    }
    
    protected void registerOperationConfiguration(String action, OperationConfiguration operationConfiguration){
        // Registering an action a second time replaces its earlier configuration.
        this.operationConfigurations.put(action, operationConfiguration);
    }
    
    protected void registerOperationConfigurations(){
        registerOperationConfiguration(com.renvalio.app.ops.net.AbstractReorderOperation.ACTION_REORDER, new 
                com.renvalio.app.ops.net.AbstractReorderOperation.Configuration());
    }
}
