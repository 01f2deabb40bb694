package com.renvalio.app.ui.address.di;

import com.renvalio.app.ui.address.AddressActivity;

/**
 * What AddressActivity needs of its component.
 */
public interface JEAddressActivityComponent {
    void inject(AddressActivity activity);
}
