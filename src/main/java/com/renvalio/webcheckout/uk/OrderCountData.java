/*
 * Keeps one consumer's order count under the key "orders_" plus the consumer id, for example
 * "orders_42" for id 42, in the checkout_data key-value data.
 */
package com.renvalio.webcheckout.uk;

import com.renvalio.utilities.io.KeyValueBaseData;

import java.util.Locale;

public class OrderCountData extends KeyValueBaseData {
    public static final String PREFERENCE_NAME = "checkout_data";
    private final String key;

    public OrderCountData(long consumerId){
        this.key= String.format(Locale.UK, "orders_%d", consumerId);
        setValue(key, 0);
    }

    public OrderCountData(long consumerId, int orderCount) {
        this(consumerId);
        setOrdCount(orderCount);
    }

    public int getOrderCount() {
        return (Integer) get(key);
    }

    @Override
    public boolean hasAllValues() {
        // A count of zero, which is also the constructor's starting value, counts as having no
        // data.
        return getOrderCount() != 0;
    }

    public void setOrdCount(int ordCount){
        setValue(key, ordCount);
    }
}
