package com.renvalio.app.net;

/**
 * Asks for the order's items to be put in a new basket.
 */
public class ReorderRequest {

    private final String orderNumber;

    public ReorderRequest(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
