/*
 * Hosts the checkout form and passes activity results and dialog button events on to delegates
 * that its Dagger component provides. The component is built on the activity's
 * NativeCheckoutComponent, so the host must be NativeCheckoutActivity, and the cast throws
 * otherwise. Every injected field stays null until onViewCreated has run inject.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvalio.checkout.ui.R;
import com.renvalio.checkout.ui.activityresultdelegates.AddressBookActivityResultDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.GooglePayActivityResultDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.LoginActivityResultDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.RenvaLioDialogCallbackDelegate;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutActivity;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutPresenter;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutView;
import com.renvalio.checkout.ui.nativecheckout.di.DaggerNativeCheckoutFragmentComponent;
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModel;
import com.renvalio.logging.CrashLogger;
import com.renvalio.widget.RenvaLioDialogCallback;

/**
 * The checkout form. Its component is built on the layout once the view exists, and the presenter
 * is bound to the view and the view model while it is provided. Activity results reach this
 * fragment through NativeCheckoutActivity and are handed to the three result delegates, whose
 * listener is the view.
 */
public class NativeCheckoutFragment extends Fragment implements RenvaLioDialogCallback {

    /**
     * Package-private so the generated component can inject it; all three result delegates take it
     * as their listener.
     */
    NativeCheckoutView view;

    RenvaLioDialogCallbackDelegate dialogCallbackDelegate;

    LoginActivityResultDelegate loginActivityResultDelegate;

    GooglePayActivityResultDelegate googlePayActivityResultDelegate;

    AddressBookActivityResultDelegate addressBookResultDelegate;

    NativeCheckoutPresenter presenter;

    NativeCheckoutViewModel nativeCheckoutViewModel;

    CrashLogger crashLogger;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_native_checkout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View layout, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(layout, savedInstanceState);
        // The component is built here rather than in onCreate because it needs the inflated
        // layout, so any call into a field before this point meets null.
        DaggerNativeCheckoutFragmentComponent.builder()
                .fragment(this)
                .layout(layout)
                .nativeCheckoutComponent(((NativeCheckoutActivity) requireActivity()).getNativeCheckoutComponent())
                .build()
                .inject(this);

        // Listeners can only be set after inject, since the delegates and the view exist only from
        // then on.
        loginActivityResultDelegate.setListener(view);
        googlePayActivityResultDelegate.setListener(view);
        addressBookResultDelegate.setListener(view);

        // Data is loaded only on a fresh start; a recreated screen keeps what its view model holds.
        presenter.onCreated(savedInstanceState == null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter hears of every resume, after the framework's own handling.
        presenter.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is offered to all three delegates in this order, whatever its request code.
        super.onActivityResult(requestCode, resultCode, data);
        loginActivityResultDelegate.onActivityResult(requestCode, resultCode, data);
        googlePayActivityResultDelegate.onActivityResult(requestCode, resultCode, data);
        addressBookResultDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDialogPrimaryButtonClick(@Nullable String fragmentTag, @Nullable Bundle payload) {
        // Dialog callbacks go straight to the delegate, with their tag and payload unchanged.
        dialogCallbackDelegate.onDialogPrimaryButtonClick(fragmentTag, payload);
    }

    @Override
    public void onDialogDismissed(@Nullable String fragmentTag, @Nullable Bundle payload) {
        dialogCallbackDelegate.onDialogDismissed(fragmentTag, payload);
    }
}
