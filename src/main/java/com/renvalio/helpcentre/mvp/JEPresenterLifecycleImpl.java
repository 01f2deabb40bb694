/*
 * Each callback writes one debug line under the shared tag, giving the event word and then the
 * presenter's simple class name, such as "start " followed by that name.
 */
package com.renvalio.helpcentre.mvp;

import com.renvalio.logging.Logger;
import com.renvalio.mvp.Presenter;
import com.renvalio.mvp.PresenterLifecycleDelegate;

/**
 * Logs each help centre presenter as it starts, stops and is destroyed.
 */
public class JEPresenterLifecycleImpl implements PresenterLifecycleDelegate {

    private static final String TAG = "PresenterLifecycle";

    @Override
    public void onPresenterStart(Presenter presenter) {
        // For an anonymous presenter class, getSimpleName is empty, so the line reads only "start
        // ".
        Logger.d(TAG, "start " + presenter.getClass().getSimpleName());
    }

    @Override
    public void onPresenterStop(Presenter presenter) {
        Logger.d(TAG, "stop " + presenter.getClass().getSimpleName());
    }

    @Override
    public void onPresenterDestroyed(Presenter presenter) {
        Logger.d(TAG, "destroyed " + presenter.getClass().getSimpleName());
    }
}
