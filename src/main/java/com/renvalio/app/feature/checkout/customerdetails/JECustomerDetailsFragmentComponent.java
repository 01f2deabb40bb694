package com.renvalio.app.feature.checkout.customerdetails;

/**
 * What CustomerDetailsFragment needs of its component; a caller may hand the fragment another one
 * through setCustomerDetailsFragmentComponent.
 */
public interface JECustomerDetailsFragmentComponent {
    void inject(CustomerDetailsFragment fragment);
}
