/*
 * Builds analytics events and hands them to an EventUploader. createEvent stamps an event with a
 * timestamp and session data. enqueue numbers non-usage events, links each to the previous one,
 * stores it, and then either wakes the upload worker or flushes the store when no sender is set.
 * enqueue is synchronized so the sequence number and the previous-event key change together.
 */
package app.core;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class EventRecorder {

    public final FavouriteCheckListener2 sessionInfo;
    public final EventUploader uploader;

    /**
     * Holds the type, name and category of the last non-usage event, built into prev on the next
     * one.
     */
    public final EventPrev.Builder lastEventKey;
    /**
     * Starts at 1 and increases once for each non-usage event.
     */
    public int sequence;
    public long lastEventTime;

    public final AnalyticsEvent.Builder createEvent(final EventType type, final String name) {
        final SessionSnapshot session = sessionInfo.currentSession();
        final AnalyticsEvent.Builder event = new AnalyticsEvent.Builder();
        event.instanceId = FavouriteCheckListener2.instanceId;
        event.type = type;
        event.name = name;
        // With a synced ServerClock, time is server time and deviceTime keeps the local clock.
        // Otherwise time is the local clock and elapsedRealtime is recorded alongside it.
        if (ServerClock.synced) {
            event.time = ServerClock.now();
            event.deviceTime = System.currentTimeMillis();
        } else {
            event.time = System.currentTimeMillis();
            event.elapsedRealtime = SystemClock.elapsedRealtime();
        }
        event.appInfo = session.info;
        event.application = session.app;
        event.user = session.user;
        return event;
    }

    public final void recordUsage(final String category, final String name, final int count,
            final long firstTime, final long lastTime, final HashMap<String, Long> values) {
        final AnalyticsEvent.Builder event = createEvent(EventType.USAGES, category);
        event.dimensions = name;
        event.count = count;
        event.firstTime = firstTime;
        event.lastTime = lastTime;
        if (values != null) {
            for (final Map.Entry<String, Long> e : values.entrySet()) {
                // Each map entry becomes an EventValue holding the key, its Long value and
                // ByteData.EMPTY.
                final EventValue eventValue = new EventValue(e.getKey(), e.getValue(), ByteData.EMPTY);
                event.values.add(eventValue);
            }
        }
        enqueue(event);
    }

    public final synchronized void enqueue(final AnalyticsEvent.Builder event) {
        // USAGES events get no sequence number and leave the previous-event key untouched.
        if (event.type != EventType.USAGES) {
            event.sequence = sequence++;
            // The first event after construction gets no prev because the key type is still null.
            if (lastEventKey.type != null) {
                event.prev = lastEventKey.build();
            }
            lastEventKey.type = event.type;
            lastEventKey.name = event.name;
            lastEventKey.category = event.category;
        }
        final EventUploader uploader = this.uploader;
        final AnalyticsEvent built = event.build();
        // If the store rejects the event, it is dropped and nobody is notified.
        try {
            uploader.store.add(built);
        } catch (final Exception e) {
            return;
        }
        if (uploader.listener != null) {
            // Custom events only wake the worker without forcing an immediate send
            if (!lb.Flags.immediateCustomEvents && built.type == EventType.CUSTOM) {
                synchronized (uploader.storeLock) {
                    uploader.sleeping = false;
                    uploader.storeLock.notify();
                    return;
                }
            }
            // Setting sleeping to true makes the worker's run loop send without its one-minute
            // delay.
            synchronized (uploader.storeLock) {
                uploader.sleeping = true;
                uploader.storeLock.notify();
                return;
            }
        }
        // Without a listener nothing is sent, so the store is only flushed.
        uploader.store.flush();
    }

    public EventRecorder(final FavouriteCheckListener2 sessionInfo, final EventUploader uploader) {
        sequence = 1;
        lastEventKey = new EventPrev.Builder();
        this.sessionInfo = sessionInfo;
        this.uploader = uploader;
    }

}
