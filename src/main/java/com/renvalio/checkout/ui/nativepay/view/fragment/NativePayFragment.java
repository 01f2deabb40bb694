/*
 * Pay form fragment whose fields are filled by a component built in onViewCreated on the
 * activity's NativePayActivityComponent, so the host must be NativePayActivity. Login results
 * always go to the view. Google Pay results reach a listener set here only when the injected
 * payment provider implements GooglePayActivityResultListener.
 */
package com.renvalio.checkout.ui.nativepay.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvalio.checkout.ui.R;
import com.renvalio.checkout.ui.activityresultdelegates.GooglePayActivityResultDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.GooglePayActivityResultListener;
import com.renvalio.checkout.ui.activityresultdelegates.LoginActivityResultDelegate;
import com.renvalio.checkout.ui.nativepay.NativePayPresenter;
import com.renvalio.checkout.ui.nativepay.NativePayView;
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider;
import com.renvalio.checkout.ui.nativepay.di.DaggerNativePayFragmentComponent;
import com.renvalio.checkout.ui.nativepay.view.NativePayActivity;

/**
 * The pay form: order summary, voucher and the button of the chosen payment method. Its component
 * is built on the layout; Google Pay results go to the payment provider when it is Google Pay, login
 * results to the view.
 */
public class NativePayFragment extends Fragment {

    /**
     * Package-private for injection, and null until onViewCreated.
     */
    NativePayView view;

    NativePayPresenter presenter;

    GooglePayActivityResultDelegate googlePayActivityResultDelegate;

    LoginActivityResultDelegate loginActivityResultDelegate;

    PaymentProvider paymentProvider;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_native_pay, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View layout, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(layout, savedInstanceState);
        DaggerNativePayFragmentComponent.builder()
                .fragment(this)
                .layout(layout)
                .activityComponent(((NativePayActivity) requireActivity()).getNativePayComponent())
                .build()
                .inject(this);

        loginActivityResultDelegate.setListener(view);
        // When the provider is some other kind, this fragment sets no listener on the Google Pay
        // delegate.
        if (paymentProvider instanceof GooglePayActivityResultListener) {
            googlePayActivityResultDelegate.setListener((GooglePayActivityResultListener) paymentProvider);
        }

        // Passes true on a fresh start and false when the fragment is restored from saved state.
        presenter.onCreated(savedInstanceState == null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the checkout fragment, Google Pay comes before login here; both delegates see
        // every result.
        googlePayActivityResultDelegate.onActivityResult(requestCode, resultCode, data);
        loginActivityResultDelegate.onActivityResult(requestCode, resultCode, data);
    }
}
