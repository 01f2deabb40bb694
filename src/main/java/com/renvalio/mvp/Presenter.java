package com.renvalio.mvp;

import android.os.Bundle;

import com.renvalio.mvp.event.Event;

/**
 * A presenter whose lifecycle a {@link PresenterManager} runs for its Activity or Fragment.
 */
public interface Presenter {

    void start();

    void stop();

    void destroy();

    /**
     * @return the state to keep across recreation, or null for none
     */
    Bundle getState();

    void restoreState(Bundle savedState);

    void onEvent(Event event);
}
