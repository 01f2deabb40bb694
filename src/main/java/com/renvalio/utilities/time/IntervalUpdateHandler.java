package com.renvalio.utilities.time;

import android.os.Handler;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;

/**
 * An Handler that runs update tasks at specified time intervals.
 *
 * @param <T> Data contained in a single entry
 */
public abstract class IntervalUpdateHandler<T> extends Handler {

    private int interval;
    private final Queue<T> queue;
    private Set<T> scheduledItems = new HashSet<T>();

    private boolean running;

    /**
     * Creates the Handler and initializes the queue depending on whether a comparer has been provided.
     *
     * @param updateInterval In milliseconds. The time between consecutive updates.
     */
    public IntervalUpdateHandler(int updateInterval) {
        this.interval = updateInterval;
        // getPriorityComparer is called here, before any subclass constructor body runs, so it
        // must not depend on subclass fields. With a comparator, items run in priority order;
        // otherwise they run in the order they were enqueued.
        if (getPriorityComparer() != null) {
            queue = new PriorityQueue<T>(10, getPriorityComparer());
        } else {
            queue = new ArrayDeque<T>(10);
        }
    }

    /**
     * Each tick takes the head of the queue and hands it to a fresh UpdateRunnable. It then
     * reposts itself after interval ms while items remain, so consecutive updates are spaced by
     * interval.
     */
    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (queue.isEmpty()) {
                stop();
                return;
            }
            // Get the head of the queue
            T data = queue.poll();
            // Get an instance of the Runnable specific to the implementation
            IntervalUpdateHandler.UpdateRunnable task = getUpdateRunnable();
            // set the retrieved head of the queue so as to operate on it
            task.setData(data);
            // The item is still in scheduledItems while its task runs, so enqueueing the same item
            // from inside run is ignored.
            task.run();
            // remove the element from the set of scheduled items
            scheduledItems.remove(data);
            // if there are items left in the queue, keep scheduling them
            if (!queue.isEmpty()) {
                postDelayed(updateTask, interval);
            } else {
                stop();
            }
        }
    };

    /**
     * Handy method to set the class to its running state, only if there are tasks to run and the handler is not already
     * running.
     */
    private void schedule() {
        // The running flag stops a second enqueue from posting another tick. The first update
        // waits a full interval rather than running at once.
        if (!running && !scheduledItems.isEmpty()) {
            running = true;
            postDelayed(updateTask, interval);
        }
    }

    /**
     * Enqueue a task. It won't be enqueued unless it hasn't been enqueued previously.
     *
     * @param data Data to enqueue
     */
    public void enqueue(T data) {
        // scheduledItems mirrors the queue and makes enqueue idempotent, so a null or duplicate
        // item is dropped.
        if (!isScheduledForUpdate(data) && data != null) {
            scheduledItems.add(data);
            queue.add(data);
            schedule();
        }
    }

    /**
     * Checks whether a task has already been enqueued.
     *
     * @param data Data to check
     * @return true if it is scheduled for update inside the queue.
     */
    public boolean isScheduledForUpdate(T data) {
        return scheduledItems.contains(data);
    }

    /**
     * Handler class needs to be notified of how the state of the containing activity or fragment changes.
     */
    public void onPause() {
        // Drops pending ticks but keeps the queue, so onResume restarts with the same items.
        removeCallbacksAndMessages(null);
        running = false;
    }

    public void onResume(){
        schedule();
    }

    /**
     * Remove an element from the queue.
     *
     * @param data Data to remove.
     */
    public void removeFromQueue(T data){
        // Keeps both collections in step. stop only clears the flag, so a tick that is already
        // posted still runs.
        scheduledItems.remove(data);
        queue.remove(data);
        if (queue.isEmpty()) {
            stop();
        }
    }

    /**
     * Reset the class to its original state. Can be used to clear the retained data.
     */
    public void reset(){
        removeCallbacksAndMessages(null);
        running = false;
        queue.clear();
        scheduledItems.clear();
    }

    /**
     * Returns a Comparator to order the queue or null
     *
     * @return Comparator to order the queue or null
     */
    protected abstract Comparator<T> getPriorityComparer();

    /**
     * Returns an Instance of a implementation of class {@link IntervalUpdateHandler.UpdateRunnable}.
     *
     * @return Instance of a implementation of class {@link IntervalUpdateHandler.UpdateRunnable} .
     */
    protected abstract UpdateRunnable getUpdateRunnable();

    /**
     * Stops the queue.
     */
    protected void stop() {
        // Only clears the flag; callbacks already posted are left with the Handler.
        running = false;
    }

    /**
     * This task is not meant to trigger the updates, just to contain the data being retrieved from the queue. A specific
     * method needs to be overwritten so that it is possible to actually operate over the data.
     */
    protected abstract class UpdateRunnable implements Runnable {

        /**
         * Set by updateTask just before run; null until then.
         */
        private T data;

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }
}
