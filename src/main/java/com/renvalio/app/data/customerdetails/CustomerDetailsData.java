/*
 * Holds one shared instance with the loaded customer details and the user's edited name, email and
 * phone. Only clear is synchronized; the getters and setters read and write the fields directly.
 */
package com.renvalio.app.data.customerdetails;

import rx.Observable;

/**
 * Process-wide store of what the customer details screen has loaded and what the user has typed
 * in it, kept across the checkout screens. A logout clears it.
 */
public class CustomerDetailsData {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final CustomerDetailsData INSTANCE = new CustomerDetailsData();

    private CustomerDetailsInitialData customerDetailsInitialData;
    /**
     * The edited fields start as empty strings rather than null, and clear sets them back to
     * empty.
     */
    private String editedName = "";
    private String editedEmail = "";
    private String editedPhone = "";

    private CustomerDetailsData() {
    }

    public static CustomerDetailsData getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the store to its starting state: no initial data and three empty edited fields.
     */
    public synchronized void clear() {
        customerDetailsInitialData = null;
        editedName = "";
        editedEmail = "";
        editedPhone = "";
    }

    public CustomerDetailsInitialData getCustomerDetailsInitialData() {
        return customerDetailsInitialData;
    }

    public Observable<CustomerDetailsInitialData> getCustomerDetailsInitialDataObservable() {
        // Wraps the value held at call time. A later setCustomerDetailsInitialData is not seen by
        // this Observable, and a null value is emitted as null under RxJava 1.
        return Observable.just(customerDetailsInitialData);
    }

    public void setCustomerDetailsInitialData(CustomerDetailsInitialData customerDetailsInitialData) {
        this.customerDetailsInitialData = customerDetailsInitialData;
    }

    public String getEditedName() {
        return editedName;
    }

    public void setEditedName(String editedName) {
        this.editedName = editedName;
    }

    public String getEditedEmail() {
        return editedEmail;
    }

    public void setEditedEmail(String editedEmail) {
        this.editedEmail = editedEmail;
    }

    public String getEditedPhone() {
        return editedPhone;
    }

    public void setEditedPhone(String editedPhone) {
        this.editedPhone = editedPhone;
    }
}
