/*
 * Fills five injected fields of NativePayFragment from their providers: the view, the presenter,
 * the two activity-result delegates and the payment provider. injectMembers resolves each provider
 * once, in that order. It writes each value straight into the fragment's field through the
 * matching static method, which the component can also call on its own. Because injection writes
 * fields rather than passing constructor arguments, code in the fragment only sees the injected
 * values after injectMembers has run on it.
 */
package com.renvalio.checkout.ui.nativepay.view.fragment;

import com.renvalio.checkout.ui.activityresultdelegates.GooglePayActivityResultDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.LoginActivityResultDelegate;
import com.renvalio.checkout.ui.nativepay.NativePayPresenter;
import com.renvalio.checkout.ui.nativepay.NativePayView;
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NativePayFragment_MembersInjector implements MembersInjector<NativePayFragment> {
    private final Provider<NativePayView> viewProvider;

    private final Provider<NativePayPresenter> presenterProvider;

    private final Provider<GooglePayActivityResultDelegate> googlePayActivityResultDelegateProvider;

    private final Provider<LoginActivityResultDelegate> loginActivityResultDelegateProvider;

    private final Provider<PaymentProvider> paymentProvider;

    public NativePayFragment_MembersInjector(Provider<NativePayView> viewProvider, Provider<NativePayPresenter> presenterProvider, Provider<GooglePayActivityResultDelegate> googlePayActivityResultDelegateProvider, Provider<LoginActivityResultDelegate> loginActivityResultDelegateProvider, Provider<PaymentProvider> paymentProvider) {
        this.viewProvider = viewProvider;
        this.presenterProvider = presenterProvider;
        this.googlePayActivityResultDelegateProvider = googlePayActivityResultDelegateProvider;
        this.loginActivityResultDelegateProvider = loginActivityResultDelegateProvider;
        this.paymentProvider = paymentProvider;
    }

    @Override
    public void injectMembers(NativePayFragment instance) {
        // Each provider is resolved once per injection, so injecting another fragment instance
        // resolves all five again; whether the same objects come back depends on the providers'
        // scoping.
        injectView(instance, viewProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectGooglePayActivityResultDelegate(instance, googlePayActivityResultDelegateProvider.get());
        injectLoginActivityResultDelegate(instance, loginActivityResultDelegateProvider.get());
        injectPaymentProvider(instance, paymentProvider.get());
    }

    public static MembersInjector<NativePayFragment> create(Provider<NativePayView> viewProvider, Provider<NativePayPresenter> presenterProvider, Provider<GooglePayActivityResultDelegate> googlePayActivityResultDelegateProvider, Provider<LoginActivityResultDelegate> loginActivityResultDelegateProvider, Provider<PaymentProvider> paymentProvider) {
        return new NativePayFragment_MembersInjector(viewProvider, presenterProvider, googlePayActivityResultDelegateProvider, loginActivityResultDelegateProvider, paymentProvider);
    }

    /**
     * The direct assignment requires NativePayFragment.view to be non-private; since this class
     * shares the fragment's package, package-private visibility is enough. The annotation names
     * the field being written.
     */
    @InjectedFieldSignature("com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment.view")
    public static void injectView(NativePayFragment instance, NativePayView view) {
        instance.view = view;
    }

    /**
     * Writes the presenter field with no null check, so a null from the provider is stored as is.
     */
    @InjectedFieldSignature("com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment.presenter")
    public static void injectPresenter(NativePayFragment instance, NativePayPresenter presenter) {
        instance.presenter = presenter;
    }

    @InjectedFieldSignature("com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment.googlePayActivityResultDelegate")
    public static void injectGooglePayActivityResultDelegate(NativePayFragment instance, GooglePayActivityResultDelegate googlePayActivityResultDelegate) {
        instance.googlePayActivityResultDelegate = googlePayActivityResultDelegate;
    }

    /**
     * Writes the login delegate field with no null check, so a null from the provider is stored as
     * is.
     */
    @InjectedFieldSignature("com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment.loginActivityResultDelegate")
    public static void injectLoginActivityResultDelegate(NativePayFragment instance, LoginActivityResultDelegate loginActivityResultDelegate) {
        instance.loginActivityResultDelegate = loginActivityResultDelegate;
    }

    @InjectedFieldSignature("com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment.paymentProvider")
    public static void injectPaymentProvider(NativePayFragment instance, PaymentProvider paymentProvider) {
        // Writes the payment provider field with no null check, so a null from the provider is
        // stored as is.
        instance.paymentProvider = paymentProvider;
    }
}
