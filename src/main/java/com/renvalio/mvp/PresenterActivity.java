/*
 * Ties a PresenterManager to an AppCompatActivity lifecycle: subclasses supply the manager and
 * register presenters, and each callback forwards to it with the prefix key
 * com.renvalio.mvp.PresenterActivity. Only presenters whose keys start with that text are
 * affected, so one registered as com.renvalio.mvp.PresenterActivity.menu is started and stopped
 * here, while one registered as menu is not.
 */
package com.renvalio.mvp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class PresenterActivity extends AppCompatActivity {

    private Bundle savedState;

    /**
     * Set in onStart when a saved Bundle was restored there; onRestoreInstanceState runs after
     * onStart and then skips a second restore.
     */
    private boolean restoredOnStart;

    private PresenterManager presenterManager;

    /**
     * Use this as entry point to register the presenters
     */
    protected abstract void initPresenters();

    public abstract PresenterManager getPresenterManager();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenterManager == null) return;
        // presenterManager is null before the first onStart; here start() restarts only the
        // matching presenters that onStop left stopped.
        presenterManager.start(PresenterActivity.class.getCanonicalName());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        this.savedState = savedState;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped during a configuration change so presenters outlive the recreation; the null
        // check covers an activity destroyed before onStart ever ran.
        if (presenterManager == null || isChangingConfigurations()) return;
        presenterManager.destroy(PresenterActivity.class.getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (!restoredOnStart) presenterManager.restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterManager.start(PresenterActivity.class.getCanonicalName());
        savedState = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterManager.saveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenterManager = getPresenterManager();
        initPresenters();
        restoredOnStart = savedState != null;
        presenterManager.restoreInstanceState(savedState);
        savedState = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenterManager.stop(PresenterActivity.class.getCanonicalName());
    }

}
