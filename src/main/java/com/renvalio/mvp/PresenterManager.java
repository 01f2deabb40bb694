package com.renvalio.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import com.renvalio.mvp.event.Event;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * Manages lifecycle and callback events for all the {@link Presenter}s tied to the
 * parent Activity or Fragment.
 * </p>
 */
public class PresenterManager {

    /**
     * May be null; every callback on it is guarded.
     */
    private final PresenterLifecycleDelegate lifecycleDelegate;

    /**
     * Insertion order is kept, so start, stop, destroy, save and event delivery all visit
     * presenters in registration order.
     */
    private LinkedHashMap<String, Presenter> presenters = new LinkedHashMap<>();

    /**
     * requestedKeys holds prefixes passed to start() until stop(). startedKeys holds the full keys
     * of presenters that are currently started.
     */
    private HashSet<String> requestedKeys = new HashSet<>();
    private HashSet<String> startedKeys = new HashSet<>();

    private boolean debugMode = false;

    public PresenterManager(PresenterLifecycleDelegate lifecycleDelegate) {
        this.lifecycleDelegate = lifecycleDelegate;
    }

    /**
     * The message goes through String.valueOf, so a null message becomes "null".
     */
    private static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    private static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    private void log(String message) {
        // Produces no output, whether or not debugMode is set.
        boolean debugMode = this.debugMode;
    }

    /**
     * Stops each matching presenter if it was started, then destroys and removes it. A prefix P
     * matches P, P.list and also Px. The iterator's remove lets the map shrink during the loop.
     */
    protected void destroy(String key) {
        checkArgument(!TextUtils.isEmpty(key), "argument should not be null / empty");
        // The key must start with the package prefix checked here, or an IllegalArgumentException
        // is thrown.
        checkArgument(key.startsWith("com.renvalio"), "Presenter key should be from SampleCo package");

        Iterator<Map.Entry<String, Presenter>> iterator = presenters.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Presenter> entry = iterator.next();
            if (entry.getKey().startsWith(key)) {
                log(String.format(Locale.UK, "Stopping and Destroying presenter %s from %s", key, entry.getKey()));
                if (startedKeys.contains(entry.getKey())) {
                    startedKeys.remove(entry.getKey());
                    stopPresenter(entry.getValue());
                }
                destroyPresenter(entry.getValue());
                iterator.remove();
            }
        }
    }

    protected void destroyPresenter(Presenter presenter) {
        presenter.destroy();
        if (lifecycleDelegate != null)
            lifecycleDelegate.onPresenterDestroyed(presenter);
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
     * assignment. An unknown key yields null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Presenter> T getPresenter(String forKey) {
        return (T) presenters.get(forKey);
    }

    protected boolean isPresenterStarted(String key) {
        return startedKeys.contains(key);
    }

    /**
     * Registers a {@link Presenter} against a provided key. It will automatically handle the
     * lifecycle of the {@link Presenter} tied to the containing Activity / Fragment.
     *
     * @param forKey    {@link String} key to identify the {@link Presenter} when and if needed.
     * @param presenter The {@link Presenter} instance, after and before this call the lifecycle
     *                  of this {@link Presenter} will be handled by this {@link PresenterManager}.
     */
    public PresenterManager registerPresenter(String forKey, Presenter presenter) {
        checkArgument(!TextUtils.isEmpty(forKey), "The key cannot be null or empty!");
        checkNotNull(presenter, "The presenter cannot be null!");

        // Re-registering a key with a different presenter stops (if started) and destroys the old
        // one, so the new presenter is then started in its place.
        Presenter previous = presenters.put(forKey, presenter);
        if (previous != null && previous != presenter) {
            if (startedKeys.remove(forKey)) stopPresenter(previous);
            destroyPresenter(previous);
        }
        log(String.format(Locale.UK, "Registered presenter %s - %s", forKey, presenter));

        //Start presenter unless it is already started
        if (!startedKeys.contains(forKey)) {
            startedKeys.add(forKey);
            startPresenter(presenter);
        }

        return this;
    }

    /**
     * A null bundle does nothing. Only presenters registered before this call get state, and
     * bundle entries without a matching presenter are ignored.
     */
    protected void restoreInstanceState(Bundle savedState) {
        if (savedState == null) return;
        for (String key : presenters.keySet()) {
            Presenter currentPresenter = presenters.get(key);
            Bundle presenterState = savedState.getBundle(key);
            if (presenterState != null) currentPresenter.restoreState(presenterState);
        }
    }

    /**
     * Each state is stored under its presenter's key, and a null state is left out.
     */
    protected void saveInstanceState(Bundle savedState) {
        for (String key : presenters.keySet()) {
            Bundle presenterState = presenters.get(key).getState();
            if (presenterState != null) savedState.putBundle(key, presenterState);
        }
    }

    /**
     * Only started presenters receive the event, in registration order.
     */
    public void sendEvent(Event event) {
        for (Map.Entry<String, Presenter> entry : presenters.entrySet()) {
            if (startedKeys.contains(entry.getKey())) {
                log(String.format(Locale.UK, "sendEvent %s to %s ", event, entry.getValue()));
                entry.getValue().onEvent(event);
            }
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Starts every registered, not-yet-started presenter whose key begins with this prefix.
     * Presenters that are already started are not restarted, so repeated calls are harmless.
     */
    protected void start(String key) {
        checkArgument(!TextUtils.isEmpty(key), "key should not be null / empty");
        checkArgument(key.startsWith("com.renvalio"), "Presenter key should be from SampleCo package");

        requestedKeys.add(key);
        for (Map.Entry<String, Presenter> entry : presenters.entrySet()) {

            if (entry.getKey().startsWith(key) && !startedKeys.contains(entry.getKey())) {
                startedKeys.add(entry.getKey());
                log(String.format(Locale.UK, "Starting presenter %s from %s", key, entry.getKey()));
                startPresenter(entry.getValue());
            }
        }
    }

    /**
     * The delegate is told before the presenter starts. stopPresenter does the reverse and
     * notifies after the stop.
     */
    protected void startPresenter(Presenter presenter) {
        if (lifecycleDelegate != null) lifecycleDelegate.onPresenterStart(presenter);
        presenter.start();
    }

    /**
     * Stops matching started presenters but keeps them registered, so a later start() with the
     * same prefix starts them again.
     */
    protected void stop(String key) {

        checkArgument(!TextUtils.isEmpty(key), "key should not be null / empty");
        checkArgument(key.startsWith("com.renvalio"), "Presenter key should be from SampleCo package");

        for (Map.Entry<String, Presenter> entry : presenters.entrySet()) {
            if (entry.getKey().startsWith(key) && startedKeys.contains(entry.getKey())) {
                log(String.format(Locale.UK, "Stopping presenter %s from %s", key, entry.getKey()));
                startedKeys.remove(entry.getKey());
                stopPresenter(entry.getValue());
            }
        }
        requestedKeys.remove(key);
    }

    protected void stopPresenter(Presenter presenter) {
        presenter.stop();
        if (lifecycleDelegate != null) lifecycleDelegate.onPresenterStop(presenter);
    }

    /**
     * Unregisters and destroys a {@link Presenter} previously identified by its key.
     *
     * @param key {@link String} key representing the {@link Presenter} we want to get rid of.
     */
    public PresenterManager unregisterAndDestroyPresenter(String key) {
        // The presenter is removed from the map first, so an unknown key does nothing. A started
        // presenter is stopped before it is destroyed.
        Presenter presenter = presenters.remove(key);
        if (presenter != null) {
            log(String.format(Locale.UK, "Unregistering and Destroying presenter %s - %s", key, presenter));
            //Stop presenter before removal in case was started
            if (startedKeys.contains(key)) {
                stopPresenter(presenter);
                startedKeys.remove(key);
            }
            destroyPresenter(presenter);
        }
        return this;
    }

    /**
     * Stops the presenter but never destroys it, so the caller owns the rest of its lifecycle.
     */
    public PresenterManager unregisterPresenter(String key) {
        Presenter presenter = presenters.remove(key);
        if (presenter == null) return this;

        log(String.format(Locale.UK, "Unregistered presenter %s - %s", key, presenter));
        //Stop presenter before removal in case was started
        if (startedKeys.contains(key)) {
            stopPresenter(presenter);
            startedKeys.remove(key);
        }

        return this;
    }

    public static PresenterManager get() {
        return null;
    }

}
