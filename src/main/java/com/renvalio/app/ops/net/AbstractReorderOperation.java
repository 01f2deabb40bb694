/*
 * Builds the intent that asks RenvaLioService to run a reorder, and on the service side unpacks
 * the same three extras into an Args holder before handing off to a subclass's onExecute. The
 * nested Configuration tells the operation framework which concrete operation to create for the
 * action and how to find a pending request that matches a new one. newIntent and execute share the
 * EXTRA_ keys, so any key added to one must be read or written by the other.
 */
package com.renvalio.app.ops.net;

import android.content.Intent;
import android.os.Bundle;

import com.robotoworks.mechanoid.Mechanoid;
import com.robotoworks.mechanoid.ops.Operation;
import com.robotoworks.mechanoid.ops.OperationConfiguration;
import com.robotoworks.mechanoid.ops.OperationContext;
import com.robotoworks.mechanoid.ops.OperationResult;
import com.robotoworks.mechanoid.ops.OperationServiceBridge;

/**
 * Base reorder operation; reads the intent extras into {@link Args} and provides its configuration.
 */
public abstract class AbstractReorderOperation extends Operation {

    /**
     * The registry keys the reorder configuration on this constant, so the intent action and the
     * registry entry always agree.
     */
    public static final String ACTION_REORDER = "com.renvalio.app.ops.net.RenvaLioService.actions.REORDER";

    public static final String EXTRA_ORDER_NUMBER = "com.renvalio.app.ops.net.RenvaLioService.extras.ORDER_NUMBER";
    public static final String EXTRA_RESTAURANT_ID = "com.renvalio.app.ops.net.RenvaLioService.extras.RESTAURANT_ID";
    public static final String EXTRA_USE_GLOBAL_MENU = "com.renvalio.app.ops.net.RenvaLioService.extras.USE_GLOBAL_MENU";

    /**
     * Example: newIntent("A1", 7, true) puts "A1", 7L and true under the three EXTRA_ keys that
     * execute reads back into Args.
     */
    public static final Intent newIntent(String orderNumber, long restaurantId, boolean useGlobalMenu){
        Intent intent = new Intent(ACTION_REORDER);
        // Setting the class targets RenvaLioService directly instead of resolving the action.
        intent.setClass(Mechanoid.getApplicationContext(), RenvaLioService.class);

        Bundle b = new Bundle();
        b.putString(EXTRA_ORDER_NUMBER, orderNumber);
        b.putLong(EXTRA_RESTAURANT_ID, restaurantId);
        b.putBoolean(EXTRA_USE_GLOBAL_MENU, useGlobalMenu);

        intent.putExtras(b);

        return intent;
    }

    @Override
    public OperationResult execute(OperationContext context){
        Args args = new Args();
        // Intents from newIntent always carry all three extras; for a missing key, Bundle returns
        // null for the string, 0 for the long and false for the boolean.
        Bundle b = context.getIntent().getExtras();
        
        args.orderNumber = b.getString(EXTRA_ORDER_NUMBER);
        args.restaurantId = b.getLong(EXTRA_RESTAURANT_ID);
        args.useGlobalMenu = b.getBoolean(EXTRA_USE_GLOBAL_MENU);

        // Subclasses receive already-parsed arguments and only implement the network work.
        return onExecute(context, args);
    }

    protected abstract OperationResult onExecute(OperationContext context, Args args);

    static class Configuration extends OperationConfiguration {

        @Override
        public Operation createOperation() {
            // Each call creates a fresh ReorderOperation, so no state carries over between runs.
            return new com.renvalio.app.ops.net.ReorderOperation();
        }

        @Override
        public Intent findMatchOnConstraint(OperationServiceBridge serviceBridge, Intent intent) {
            // Looks up a pending request by the reorder action together with the new intent's
            // extras, so matching depends on the order number, restaurant id and menu flag.
            return serviceBridge.findPendingRequestByActionWithExtras(ACTION_REORDER, intent.getExtras());
        }

    }

    /**
     * A plain holder filled only by execute; its fields mirror the three intent extras.
     */
    static class Args {
        public String orderNumber;
        public long restaurantId;
        public boolean useGlobalMenu;

    }
}
