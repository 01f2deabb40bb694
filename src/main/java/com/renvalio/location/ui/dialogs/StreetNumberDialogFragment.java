/*
 * Shows a dialog asking for a street number and hands a non-empty entry to a Listener. Its
 * EventLogger is injected in onActivityCreated, before onStart logs a one-time screen event. A
 * flag saved with the instance state keeps that event from being sent again after the fragment is
 * recreated.
 */
package com.renvalio.location.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.location.ComponentOwner;
import com.renvalio.location.R;
import com.renvalio.location.di.LocationComponent;

import javax.inject.Inject;

public class StreetNumberDialogFragment extends DialogFragment implements View.OnClickListener {

    /** Fragment Constants **/
    public static final String TAG = StreetNumberDialogFragment.class.getSimpleName();
    private static final String BUNDLE_KEY_SCREEN_EVENT_LOGGED = "bundle_key_was_screen_event_logged";

    private EditText streetNumberEditText;
    /**
     * Null until setListener is called; onClick uses it without a null check, so it must be set
     * before OK is pressed with text.
     */
    private Listener listener;

    @Inject
    EventLogger mEventLogger;

    /**
     * Starts false for a new fragment and is read back in onActivityCreated, so a recreated dialog
     * that already logged keeps true.
     */
    private boolean screenEventLogged = false;

    public interface Listener {
        void onStreetNumberDialogClose(String value);
    }

    public static StreetNumberDialogFragment newInstance() {
        return new StreetNumberDialogFragment();
    }

    /**
     * The hosting activity must implement ComponentOwner and return a LocationComponent, or the
     * casts throw. Injection happens here so that mEventLogger is set before onStart uses it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((LocationComponent) ((ComponentOwner)getActivity()).getComponent()).inject(this);

        // Null on first creation, which leaves the flag false so onStart logs once.
        if(savedInstanceState != null) {
            screenEventLogged = savedInstanceState.getBoolean(BUNDLE_KEY_SCREEN_EVENT_LOGGED);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only an empty string is rejected; text made only of spaces passes and is sent to the
        // listener as typed.
        if (id == R.id.ok_button) {
            // Validate
            if(streetNumberEditText.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), R.string.provide_building_number, Toast.LENGTH_LONG).show();
            } else {
                listener.onStreetNumberDialogClose(streetNumberEditText.getText().toString());
                dismiss();
            }
        } else if (id == R.id.cancel_button) {
            // Cancel closes the dialog without calling the listener.
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed while the view is built, because Android requires window
        // features to be requested before content is added.
        final View rootView = inflater.inflate(R.layout.fragment_street_number_dialog, container, false);
        streetNumberEditText = rootView.findViewById(R.id.street_num_edit_text);
        ((Button) rootView.findViewById(R.id.ok_button)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.cancel_button)).setOnClickListener(this);

        //Remove title bar
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the flag so that a fragment recreated after this point does not log the screen
        // event a second time.
        outState.putBoolean(BUNDLE_KEY_SCREEN_EVENT_LOGGED, screenEventLogged);
    }

    @Override
    public void onStart(){
        super.onStart();
        // Ensure we only send the screen event once
        if(!screenEventLogged) {
            TrackingEvent event = TrackingEvent.builder()
                    .setType("Screen")
                    .addData("screen", "/choose_street_number")
                    .build();

            mEventLogger.logEvent(event);

            // Ensure we never send this event again
            screenEventLogged = true;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
