// Stand-in for the Mechanoid library's registry of operation configurations by action.
package com.robotoworks.mechanoid.ops;

public abstract class OperationConfigurationRegistry {
    public abstract OperationConfiguration getOperationConfiguration(String action);
}
