/*
 * Installed as an uncaught-exception handler. For an exception whose innermost stack frame comes
 * from a class matching the checked package prefix, it builds a crash event carrying the full
 * stack trace, caches it, and dispatches it through the owner's event dispatcher. Every exception
 * is then passed on to the wrapped earlier handler when one exists.
 */
package app.callbacks;

import app.core.SdkComponents;
import app.event.AdLoadListener;
import app.event.Event;
import app.event.EventDispatcher;
import app.util.EventCache;
import app.util.Log2;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final SdkCore owner;
    /**
     * Earlier handler, which may be null; it is called last so it still sees each exception after
     * any reporting.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(SdkCore owner, Thread.UncaughtExceptionHandler defaultHandler) {
        this.owner = owner;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StackTraceElement[] elements = e.getStackTrace();

        // Only the innermost frame is checked. An exception with an empty or missing trace skips
        // reporting and goes straight to the earlier handler.
        if (elements != null && elements.length > 0) {
            if (elements[0].getClassName().contains("com.tapr")) {
                //crash from us
                Log2.debug("Handling crash " + e.getMessage());

                SdkComponents c = owner.components;

                AdLoadListener event = new AdLoadListener(owner.context, "crash");
                // The printed stack trace becomes the event's extra payload.
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                event.extra = sw.toString();
                Event crashEvent = event.createEvent();

                // only crash events (type 0) are cached before dispatching
                if (crashEvent != null && crashEvent.type != 0) {
                    Log2.warn("Trying to cache a non crash event");
                } else {
                    // Caching comes before dispatch, so the event is already stored if dispatching
                    // throws.
                    EventCache.put("crash", crashEvent);
                }
                ((EventDispatcher) c.events.dispatcher).dispatch(crashEvent);

            }
        }

        // This step runs for every exception, whether or not it was reported.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
