/*
 * Background worker that sends stored analytics events in batches. The constructor opens an
 * EventStore on the file and starts a thread running run. run waits on the store's monitor until a
 * listener is set and events exist. It then groups up to 100 leading events of one type into an
 * EventBatch, sends the batch and removes those events only after a successful send. A true
 * sleeping flag, set by notifyWorker and EventRecorder, makes the worker send at once instead of
 * holding events for up to a minute.
 */
package app.core;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class EventUploader implements Runnable {

    /**
     * The same object as store, used as the monitor for wait and notify and to guard the sleeping
     * flag.
     */
    public final EventStore storeLock;

    public EventSender listener;
    /**
     * True asks the worker to send now, and waitForWork resets it to false before each wait.
     */
    public boolean sleeping;

    public final void notifyWorker() {
        if ((listener != null) && !store.isEmpty()) {
            synchronized (storeLock) {
                sleeping = true;
                storeLock.notify();
            }
        }
    }

    /**
     * A positive timeout waits at most that long. Zero waits without a limit, but only when there
     * is no listener or the store is empty, so pending work does not sit unsent.
     */
    public final void waitForWork(final long timeout) throws InterruptedException {
        if (timeout > 0L) {
            synchronized (storeLock) {
                sleeping = false;
                storeLock.wait(timeout);
            }
        } else {
            synchronized (storeLock) {
                sleeping = false;
                if ( (listener == null) || store.isEmpty() ) {
                    storeLock.wait();
                }
            }
        }
    }

    // Returns the queued event at the given index, or null when the store fails.
    private AnalyticsEvent peekEvent(final int index) {
        // On any store error the store is reset and null is returned, which run treats as nothing
        // to send.
        synchronized (store.lock) {
            try {
                return store.queue.get(index);
            } catch (final Exception e) {
                store.reset();
                return null;
            }
        }
    }

    // Removes the given number of events from the head of the store.
    private void dropEvents(final int count) {
        synchronized (store.lock) {
            try {
                store.queue.removeFirst(count);
            } catch (final Exception e) {
                store.reset();
            }
        }
    }

    // A batch only takes events of the same type as the first one it holds.
    private static boolean addToBatch(final EventBatch batch, final AnalyticsEvent event) {
        // A batch started with a CUSTOM event rejects a following APP event, so the batch ends
        // there.
        final EventType batchType = batch.type;
        final EventType eventType = event.type;
        if (batchType == null) {
            batch.type = eventType;
            batch.payload.events.add(event);
            return true;
        }
        if (eventType != batchType) {
            return false;
        }
        batch.payload.events.add(event);
        return true;
    }

    @Override
    public void run() {
        try {
            for (;;) {
                long wait = 0L;
                for (;;) {
                    // Having no listener, an empty store or a pending delay flushes the store and
                    // waits. The break returns to the outer loop, which resets wait to 0.
                    if ( (listener == null) || (store.size() <= 0) || (wait > 0L) ) {
                        store.flush();
                        waitForWork(wait);
                        break;
                    }
                    // Caps the backlog at 10000 by dropping the oldest events: with 10250 stored,
                    // the first 250 go.
                    if (store.size() > 10000) {
                        dropEvents(store.size() - 10000);
                    }
                    final AnalyticsEvent first = peekEvent(0);
                    if (first == null) {
                        store.flush();
                        waitForWork(wait);
                        break;
                    }
                    // Waits up to three seconds on each InitGate latch, for a first event without
                    // an advertising id and for an unsynced clock.
                    if ( (first.user != null) && (first.user.advertisingId == null) ) {
                        InitGate.adsReady.await(3L, TimeUnit.SECONDS);
                    }
                    if (!ServerClock.synced) {
                        InitGate.sdkReady.await(3L, TimeUnit.SECONDS);
                    }
                    // Holds events until one minute after the first event's time, unless sleeping
                    // is set, the event is APP, 100 or more are queued, or its time lies in the
                    // future. For example, a first event 20 seconds old gives a wait of 40000 ms.
                    if (!sleeping && (first.type != EventType.APP) && (store.size() < 100) && (first.time <= System.currentTimeMillis())) {
                        wait = Math.min(Math.max(first.time + 60000L - System.currentTimeMillis(), 0L), 60000L);
                    } else {
                        wait = 0L;
                    }
                    if (wait > 0L) {
                        // continue goes back to the top of the inner loop, which sees wait > 0 and
                        // waits.
                        continue;
                    }
                    final EventBatch batch = new EventBatch();
                    addToBatch(batch, first);
                    // Adds following events up to 100 in total, stopping at the first event of
                    // another type or the first failed read.
                    for (int i = 1; (i < 100) && (i < store.size()); i++) {
                        final AnalyticsEvent next = peekEvent(i);
                        if ( (next == null) || !addToBatch(batch, next) ) {
                            break;
                        }
                    }
                    try {
                        listener.send(batch);
                        // Removal comes only after send returns, so a failed batch stays queued
                        // for the retry.
                        dropEvents(batch.payload.events.size());
                    } catch (final Exception ignored) {
                        // Retry after five minutes
                        wait = 300000L;
                    }
                }
            }
        } catch (final Exception e) {
            // Interrupted or failed: the worker stops
        }
    }

    public final EventStore store;

    public EventUploader(final File file) {
        store = new EventStore(file);
        storeLock = store;
        // Touch the store before the worker thread starts
        store.size();
        // The thread starts last, after store and storeLock are both assigned.
        new Thread(this, "5Rocks").start();
    }

}
