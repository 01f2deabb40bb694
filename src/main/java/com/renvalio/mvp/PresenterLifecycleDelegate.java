package com.renvalio.mvp;

/**
 * Told by a {@link PresenterManager} as each of its presenters starts, stops and is destroyed.
 */
public interface PresenterLifecycleDelegate {

    void onPresenterStart(Presenter presenter);

    void onPresenterStop(Presenter presenter);

    void onPresenterDestroyed(Presenter presenter);
}
