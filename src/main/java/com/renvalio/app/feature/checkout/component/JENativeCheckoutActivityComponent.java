package com.renvalio.app.feature.checkout.component;

import com.renvalio.app.feature.checkout.NativeCheckoutActivity;

/**
 * What NativeCheckoutActivity needs of its component; a caller may hand the activity another one
 * through setNativeCheckoutActivityComponent.
 */
public interface JENativeCheckoutActivityComponent {
    void inject(NativeCheckoutActivity activity);
}
