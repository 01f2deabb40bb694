/*
 * Wires every dependency of the native checkout activity in the shape of a Dagger component. The
 * Builder collects two modules and the parent presenter-activity component. build() supplies
 * default modules when none were given and insists on the parent. inject() then assigns the base
 * activity fields, the presenter manager and the checkout-specific fields in turn. Shared services
 * come from the parent's accessor methods, each passed through a null check. The account
 * dispatcher, basket cache, basket information and checkout dispatcher are constructed anew on
 * every call rather than cached.
 */
package com.renvalio.app.feature.checkout.component;

import com.renvalio.app.di.JEPresenterActivityComponent;
import com.renvalio.app.feature.checkout.BasketInformationModule;
import com.renvalio.app.feature.checkout.BasketInformationModule_ProvideBasketInformationAbstractionFactory;
import com.renvalio.app.feature.checkout.NativeCheckoutActivity;
import com.renvalio.app.feature.checkout.NativeCheckoutActivity_MembersInjector;
import com.renvalio.app.feature.checkout.NativeCheckoutModule;
import com.renvalio.app.feature.checkout.NativeCheckoutModule_ProvideNativeCheckoutPresenterFactory;
import com.renvalio.app.feature.checkout.basket.BasketInformationCompat;
import com.renvalio.app.mvp.PresenterActivity_MembersInjector;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.dispatcher.CheckoutDispatcher;

import dagger.internal.Preconditions;

public final class DaggerNativeCheckoutActivityComponent implements NativeCheckoutActivityComponent {

    /**
     * Module whose provider method creates the checkout presenter during injection.
     */
    private final NativeCheckoutModule nativeCheckoutModule;

    /**
     * Parent component that supplies the activity, application, auth state and every shared
     * service; the builder requires it.
     */
    private final JEPresenterActivityComponent presenterActivityComponent;

    /**
     * Module handed to the basket-information provider along with the activity and a fresh basket
     * cache.
     */
    private final BasketInformationModule basketInformationModule;

    /**
     * Copies whatever the builder holds, so it relies on build() having already filled in the
     * default modules and checked the parent.
     */
    private DaggerNativeCheckoutActivityComponent(
        Builder builder) {

        this.presenterActivityComponent =
            builder.presenterActivityComponent;
        this.basketInformationModule = builder.basketModule;
        this.nativeCheckoutModule = builder.checkoutModule;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public void inject(NativeCheckoutActivity activity) {
        injectNativeCheckoutActivity(activity);
    }

    /**
     * Each call creates a new AccountDispatcher over the parent's auth state provider; here it is
     * only reached through checkoutDispatcher().
     */
    private AccountDispatcher accountDispatcher() {
        return new AccountDispatcher(Preconditions.checkNotNull(presenterActivityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new cache is built from the parent's application object on each call, so the basket
     * information does not share a cache instance with anything else created here.
     */
    private BasketCache basketCache() {
        return new BasketCache(Preconditions.checkNotNull(presenterActivityComponent.application(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Runs at injection time and receives the parent's activity, so that activity's intent must
     * already carry whatever the module reads from it.
     */
    private BasketInformationCompat basketInformationCompat() {
        return BasketInformationModule_ProvideBasketInformationAbstractionFactory.provideBasketInformationAbstraction(this.basketInformationModule, Preconditions.checkNotNull(presenterActivityComponent.activity(), "Cannot return null from a non-@Nullable component method"), basketCache());
    }

    /**
     * Combines the feature flag manager, country code, a newly built account dispatcher and the
     * auth state provider; the auth state provider is fetched a second time for the last argument.
     */
    private CheckoutDispatcher checkoutDispatcher() {
        return new CheckoutDispatcher(Preconditions.checkNotNull(presenterActivityComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterActivityComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), accountDispatcher(), Preconditions.checkNotNull(presenterActivityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fills fields from the most general class down: the base activity fields first, then the
     * presenter manager, then the checkout fields. The intent creator is injected twice, once into
     * the base field and once into the checkout field, so both see the same parent-provided
     * object.
     */
    private NativeCheckoutActivity injectNativeCheckoutActivity(NativeCheckoutActivity instance) {
        JEActivity_MembersInjector.injectMAppStatusDelegate(instance, Preconditions.checkNotNull(presenterActivityComponent.appStatusdelegateK(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(presenterActivityComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(presenterActivityComponent.bus(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(presenterActivityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(presenterActivityComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(presenterActivityComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, Preconditions.checkNotNull(presenterActivityComponent.safeGoogleApiClient(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectLocationResolver(instance, Preconditions.checkNotNull(presenterActivityComponent.geoLocatorForLocation(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(presenterActivityComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(presenterActivityComponent.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(presenterActivityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(presenterActivityComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
        JEActivity_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(presenterActivityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
        PresenterActivity_MembersInjector.injectMPresenterManager(instance, Preconditions.checkNotNull(presenterActivityComponent.presenterManager(), "Cannot return null from a non-@Nullable component method"));
        NativeCheckoutActivity_MembersInjector.injectMBasketInformation(instance, basketInformationCompat());
        NativeCheckoutActivity_MembersInjector.injectPresenter(instance, NativeCheckoutModule_ProvideNativeCheckoutPresenterFactory.provideNativeCheckoutPresenter(this.nativeCheckoutModule));
        NativeCheckoutActivity_MembersInjector.injectIntentCreator(instance, Preconditions.checkNotNull(presenterActivityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
        NativeCheckoutActivity_MembersInjector.injectCheckoutDispatcher(instance, checkoutDispatcher());
        return instance;
    }

    /**
     * Collects the component's inputs; the two modules are optional and the parent component is
     * mandatory.
     */
    public static final class Builder {

        private NativeCheckoutModule checkoutModule;
        private BasketInformationModule basketModule;
        private JEPresenterActivityComponent presenterActivityComponent;

        private Builder() {
        }

        /**
         * Missing modules are replaced with default instances. A missing parent component makes
         * checkBuilderRequirement throw an IllegalStateException, so no component is built without
         * it.
         */
        public NativeCheckoutActivityComponent build() {
            if (checkoutModule == null) {
                this.checkoutModule = new NativeCheckoutModule();
            }
            if (basketModule == null) {
                this.basketModule = new BasketInformationModule();
            }
            Preconditions.checkBuilderRequirement(presenterActivityComponent, JEPresenterActivityComponent.class);
            return new DaggerNativeCheckoutActivityComponent(this);
        }

        /**
         * Passing null fails at once with a NullPointerException, so a module can be left unset
         * but never explicitly cleared.
         */
        public Builder basketInformationModule(BasketInformationModule basketInformationModule) {
            this.basketModule = Preconditions.checkNotNull(basketInformationModule);
            return this;
        }

        public Builder jEPresenterActivityComponent(JEPresenterActivityComponent presenterActivityComponent) {
            this.presenterActivityComponent = Preconditions.checkNotNull(presenterActivityComponent);
            return this;
        }

        public Builder nativeCheckoutModule(NativeCheckoutModule nativeCheckoutModule) {
            this.checkoutModule = Preconditions.checkNotNull(nativeCheckoutModule);
            return this;
        }
    }
}
