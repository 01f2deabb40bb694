// Stand-in for the Mechanoid library's operation: one unit of background work started by an intent.
package com.robotoworks.mechanoid.ops;

public abstract class Operation {
    public abstract OperationResult execute(OperationContext context);
}
