/*
 * Hosts the checkout flow in a single activity. Dagger injection fills the presenter, basket
 * information and checkout dispatcher, and initPresenters then binds the presenter to this view
 * and registers it with the presenter manager. CheckoutNavigation swaps fragments into
 * R.id.content or hands off to web checkout. Its currentScreenName is kept in step with the back
 * stack by showFragment and onBackPressed. The navigation object is created in onCreate, so
 * getNavigation returns null before then.
 */
package com.renvalio.app.feature.checkout;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvalio.app.IntentCreator;
import com.renvalio.app.R;
import com.renvalio.app.feature.checkout.basket.BasketInformationCompat;
import com.renvalio.app.feature.checkout.component.DaggerNativeCheckoutActivityComponent;
import com.renvalio.app.feature.checkout.component.JENativeCheckoutActivityComponent;
import com.renvalio.app.feature.checkout.customerdetails.CustomerDetailsFragment;
import com.renvalio.app.mvp.PresenterActivity;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.utilities.formatting.Strings;

import javax.inject.Inject;

public class NativeCheckoutActivity extends PresenterActivity implements NativeCheckoutView{

    /**
     * Inner, not static, so it can reach the activity's fragment manager and injected fields.
     */
    public class CheckoutNavigation{
        /**
         * Simple class name of the screen last shown. It also serves as that fragment's tag and
         * back-stack entry name, and it is null before the first screen.
         */
        private String currentScreenName;

        private void showFragment(Fragment fragment, boolean animate){

            // Asking for the screen that is already current does nothing, so repeated calls do not
            // stack duplicate entries.
            if(!Strings.isNullOrEmpty(currentScreenName) && currentScreenName.equals(fragment.getClass().getSimpleName()))
                return;

            currentScreenName = fragment.getClass().getSimpleName();

            FragmentManager fragmentManager = getSupportFragmentManager();

            // If a fragment with this tag is still held, it is removed and one back-stack entry is
            // popped before the new fragment is added. popBackStack is asynchronous and runs after
            // the pending removal.
            Fragment currentFragment = fragmentManager.findFragmentByTag(currentScreenName);
            if (null != currentFragment) {
                fragmentManager.beginTransaction().remove(currentFragment).commit();
                fragmentManager.popBackStack();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The four animations cover enter, exit, pop-enter and pop-exit, so going back slides
            // the opposite way.
            if(animate){
                transaction.setCustomAnimations(R.anim.slide_in_right,
                                                R.anim.slide_out_left,
                                                R.anim.slide_in_left,
                                                R.anim.slide_out_right);
            }
            // The back-stack name matches the tag, which lets onBackPressed read it back into
            // currentScreenName.
            transaction.addToBackStack(fragment.getClass().getSimpleName())
                .replace(R.id.content,fragment,currentScreenName)
                .commit();
        }

        public void goToCustomerDetailsFragment(){
            showFragment(CustomerDetailsFragment.newInstance(),false);
        }

        public void goToTimeEntriesScreen(){
            // Needs mBasketInformation to be injected. The basket record id is read when this is
            // called, not when navigation is created.
            checkoutDispatcher.goToWebCheckout(NativeCheckoutActivity.this,mBasketInformation.getBasketRecordId());
        }

    }

    @Override
    public CheckoutNavigation getNavigation() {
        return navigation;
    }
    private CheckoutNavigation navigation;

    @Inject
    NativeCheckoutPresenter presenter;
    @Inject
    BasketInformationCompat mBasketInformation;
    @Inject
    IntentCreator intentCreator;
    @Inject
    Dispatcher.Checkout checkoutDispatcher;

    private JENativeCheckoutActivityComponent component;

    @Override
    protected void initPresenters() {
        presenter.setView(this);
        // The presenter is registered under a fixed key string.
        getPresenterManager().registerPresenter("NativeCheckoutActivity.KeyPresenter", presenter);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // A component passed to setNativeCheckoutActivityComponent before this runs is used
        // instead of building a new one.
        if(component == null){
            component = DaggerNativeCheckoutActivityComponent.builder()
                    .jEPresenterActivityComponent(getPresenterActivityComponent())
                    .nativeCheckoutModule(new NativeCheckoutModule())
                    .build();
        }
        component.inject(this);
    }

    @Override
    public void onBackPressed() {
        final int count = getSupportFragmentManager().getBackStackEntryCount();
        // With two or more entries, the entry at count-2 is the one visible after the pop. For
        // example, a count of 3 gives index 1, and that entry's name becomes the current screen.
        if (count > 1) {
            getNavigation().currentScreenName = getSupportFragmentManager().getBackStackEntryAt(count-2).getName();
        } else{
            super.onBackPressed();
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_native_checkout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active);
        }

        navigation = new CheckoutNavigation();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setNativeCheckoutActivityComponent(JENativeCheckoutActivityComponent component) {
        this.component =component;
    }

    @Override
    public void showCustomerDetailsScreen(){
        getNavigation().goToCustomerDetailsFragment();
    }
}
