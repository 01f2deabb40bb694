/*
 * A dialog with two buttons: one passes along the OrderItem it was created with for ordering, the
 * other asks to show restaurants. newInstance stores the OrderItem in the arguments bundle. The
 * buttons are wired through ButterKnife in onCreateView, report the choice to an optional
 * listener, and then dismiss the dialog. A screen event is logged on the first onStart only, and
 * the flag that guards it is kept across onSaveInstanceState, so a recreated dialog does not log
 * it again.
 */
package com.renvalio.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.app.R;
import com.renvalio.app.data.OrderItem;
import com.renvalio.app.ui.base.JEDialogFragment;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class PreOrderDialogFragment extends JEDialogFragment {

    /**
     * The simple class name, kept public so callers can use one shared string for this fragment.
     */
    public static final String TAG = PreOrderDialogFragment.class.getSimpleName();

    // ==================================================
    // Constants
    // ==================================================

    private static final String BUNDLE_ORDER_ITEM = "ORDER_ITEM";

    /**
     * Bundle key for mWasScreenEventLogged. It keeps the screen event from being logged a second
     * time after recreation, for example on rotation.
     */
    private static final String ICICLE_WAS_SCREEN_EVENT_LOGGED = "ICICLE_WAS_SCREEN_EVENT_LOGGED";

    // ==================================================
    // Member Variables
    // ==================================================

    private OnButtonClickListener mButtonClickListener;
    @Inject Bus bus;
    @Inject EventLogger eventLogger;

    /**
     * Set to true the first time onStart runs, and read back in onCreateView from the saved state.
     */
    private boolean mWasScreenEventLogged = false;

    // ==================================================
    // Factories
    // ==================================================

    @NonNull
    public static PreOrderDialogFragment newInstance(@NonNull OrderItem restaurantPosition) {
        // The item is kept in the arguments Bundle, which the framework restores with the
        // fragment, unlike a plain field.
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_ORDER_ITEM, restaurantPosition);
        PreOrderDialogFragment fragment = new PreOrderDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // ==================================================
    // Public Methods
    // ==================================================

    public void setListener(@Nullable OnButtonClickListener listener) {
        // A plain field that is not saved, so after recreation it is null until set again, and the
        // buttons then only dismiss.
        mButtonClickListener = listener;
    }

    // ==================================================
    // Private Methods
    // ==================================================

    @Override
    protected void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    // ==================================================
    // Click Methods
    // ==================================================

    @OnClick(R.id.button_order)
    public void orderButtonClicked() {
        // The item is read from the arguments only when a listener is set; with no listener the
        // click just dismisses.
        if (mButtonClickListener != null) {
            OrderItem orderItem = getArguments().getParcelable(BUNDLE_ORDER_ITEM);
            mButtonClickListener.onPreOrderButtonClicked(orderItem);
        }

        // Runs in every case, after the listener has returned.
        dismiss();
    }

    @OnClick(R.id.button_show_trs)
    public void showRestaurantsButtonClicked() {
        if (mButtonClickListener != null) {
            mButtonClickListener.onShowRestaurantsButtonClicked();
        }

        dismiss();
    }

    // ==================================================
    // Fragment Overrides
    // ==================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater without attaching the view to container.
        // ButterKnife.bind then connects both buttons to the click methods.
        View base = getActivity().getLayoutInflater().inflate(R.layout.fragment_preorder_dialog, container, false);
        ButterKnife.bind(this, base);
        // hide the dialog title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // savedInstanceState is non-null only when the dialog is recreated. In that case the flag
        // is restored so onStart skips the event.
        if (savedInstanceState != null) {
            mWasScreenEventLogged = savedInstanceState.getBoolean(ICICLE_WAS_SCREEN_EVENT_LOGGED);
        }

        return base;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(ICICLE_WAS_SCREEN_EVENT_LOGGED, mWasScreenEventLogged);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag is set before logging, so later onStart calls, such as after returning from
        // another app, log nothing. For example, the first show logs once; after a rotation the
        // restored true flag skips the event.
        if (!mWasScreenEventLogged) {
            mWasScreenEventLogged = true;

            eventLogger.logEvent(TrackingEvent.builder()
                            .setType("Simple")
                            .addData("screen", "/menu/preorder")
                            .addData("eventAction", "closed tr overlay")
                            .addData("eventExtra", "closed tr overlay")
                            .build()
            );
        }
    }

    // ==================================================
    // Inner Classes / Enums / Interfaces
    // ==================================================

    public interface OnButtonClickListener {

        /**
         * Receives the OrderItem that newInstance stored in the arguments.
         */
        void onPreOrderButtonClicked(@NonNull OrderItem orderItem);

        void onShowRestaurantsButtonClicked();
    }
}
