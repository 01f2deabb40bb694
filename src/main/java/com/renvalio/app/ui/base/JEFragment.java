/*
 * Base fragment that inflates the layout a subclass names, passes the view to bind and, once the
 * host activity is created, builds a fragment component from the host JEActivity's component and
 * injects itself. An optional expiry deadline on the uptime clock is restored in onCreate, checked
 * in onResume and saved in onSaveInstanceState, in the same way as in JEActivity. Subscriptions
 * added through addSubscription are released in onDestroyView.
 */
package com.renvalio.app.ui.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.di.DaggerFragmentComponent;
import com.renvalio.app.di.FragmentComponent;
import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.app.di.JEFragmentComponent;
import com.renvalio.logging.Logger;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.api.subscription.Subscription;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

public abstract class JEFragment extends RxFragment {

    private static final String ICICLE_EXPIRY_TIME = "ICICLE_EXPIRY_TIME";
    private static final String ICICLE_EXPIRY_IN_MILLIS = "ICICLE_EXPIRY_IN_MILLIS";
    private static final String ICICLE_EXPIRES = "ICICLE_EXPIRES";

    public static final String TAG = JEFragment.class.getSimpleName();

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, the default expiry window.
     */
    public static final long DEFAULT_EXPIRY_TIMEOUT = 30 * 60 * 1000; //30 minutes

    @Inject
    CompositeSubscription compositeSubscription;

    @Inject
    EventLogger eventLogger;

    private JEFragmentComponent fragmentComponent;

    /**
     * Same meaning as in JEActivity: expiryTime is an uptime deadline, -1 until set, and it is
     * checked only while expires is true.
     */
    long expiryInMillis = DEFAULT_EXPIRY_TIMEOUT;
    long expiryTime = -1;
    boolean expires = false;

    protected abstract void injectDependencies();

    protected abstract int getLayoutResourceId();

    protected abstract void bind(View view);

    protected void onExpire() {

    }

    protected EventLogger getEventLogger() {
        return eventLogger;
    }

    /**
     * Turning expiry on always starts a new window from now; turning it off keeps the old
     * deadline, but onResume skips the check.
     */
    public void setExpires(boolean expires, long expiryTimeInMillis) {
        // Allows you to set an expiry time to check on resume
        this.expires = expires;
        this.expiryInMillis = expiryTimeInMillis;
        if (expires) {
            expiryTime = SystemClock.uptimeMillis() + expiryInMillis;
        }
    }

    /**
     * Requires injection to have run, which happens in onActivityCreated, so this cannot be called
     * from onCreate or onCreateView.
     */
    protected void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    private void initFragmentComponentAndInject() {
        if (fragmentComponent == null) {
            // The host must be a JEActivity that has already built its component in its own
            // onCreate; a component set through setFragmentComponent is used instead of building
            // one.
            JEActivityComponent activityComponent = getJEActivity().getActivityComponent();
            fragmentComponent = DaggerFragmentComponent.builder()
                    .jEActivityComponent(activityComponent)
                    .build();
        }
        fragmentComponent.inject(this);
    }

    public JEFragmentComponent getFragmentComponent() {
        return fragmentComponent;
    }

    public void setFragmentComponent(FragmentComponent fragmentComponent) {
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the host activity's inflater instead of the one passed in; attachToRoot is
        // false, so the returned view is added by the framework.
        LayoutInflater fragmentInflater = getActivity().getLayoutInflater();
        View view = fragmentInflater.inflate(getLayoutResourceId(), container, false);
        bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Base injection runs before the subclass hook, so injectDependencies can use
        // getFragmentComponent.
        initFragmentComponentAndInject();
        injectDependencies();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a recreated fragment has saved state; otherwise the field initialisers stay in
        // force.
        if (savedInstanceState != null) {

            expiryInMillis = savedInstanceState.getLong(ICICLE_EXPIRY_IN_MILLIS, DEFAULT_EXPIRY_TIMEOUT);
            expiryTime = savedInstanceState.getLong(ICICLE_EXPIRY_TIME, -1);
            expires = savedInstanceState.getBoolean(ICICLE_EXPIRES, false);
            Logger.d(TAG, "[Restore State] " + savedInstanceState);
        }
    }

    protected JEActivity getJEActivity() {
        // An unchecked cast; the host must be a JEActivity or this throws ClassCastException.
        return (JEActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // When the host is finishing, operations are cancelled too; otherwise the subscriptions
        // are only dropped, for example when the view is torn down during recreation.
        if (getActivity().isFinishing()) {

            compositeSubscription.unsubscribeAndCancelOperations();
        } else {

            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (expires) {
            // Example: with a 60,000 ms window set at uptime 10,000, a resume at 80,000 calls
            // onExpire and moves the deadline to 140,000.
            if (SystemClock.uptimeMillis() > expiryTime) {
                expiryTime = SystemClock.uptimeMillis() + expiryInMillis;
                onExpire();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the three values onCreate reads back, so the deadline survives recreation.
        outState.putLong(ICICLE_EXPIRY_IN_MILLIS, expiryInMillis);
        outState.putLong(ICICLE_EXPIRY_TIME, expiryTime);
        outState.putBoolean(ICICLE_EXPIRES, expires);
        Logger.d(TAG, "[Save State] " + outState);
    }

}
