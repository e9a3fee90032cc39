/*
 * Sends each event alone in an EventsRequest through the shared sender, each request with its own
 * new EventCacheListener, so failure counts are kept per request.
 */
package app.event;

import app.callbacks.SdkCore;

import net.api.EventsRequest;
import net.rentarex.EventRequestSender;

import java.util.ArrayList;
import java.util.List;

import util.EventReporter;

public final class EventDispatcher {
    public final EventRequestSender sender;

    public final void submit(Event event) {
        List list = (List) EventReporter.load(ArrayList.class, "TR Event Requests Key");
        // With more than 20 stored requests (21 or more), the store is cleared and a clean_cache
        // event is sent instead of the given one.
        if (list != null && list.size() > 20) {
            EventReporter.save("TR Event Requests Key", null);
            event = new AdLoadListener(SdkCore.instance.application, "clean_cache").createEvent();
        }
        dispatch(event);
    }

    public EventDispatcher(EventRequestSender sender) {
        this.sender = sender;
    }

    public final void dispatch(Event e) {
        List list = new ArrayList();
        if (e != null) {
            list.add(e);
            EventsRequest request = new EventsRequest(list, new EventCacheListener());
            this.sender.enqueue(request);
        }
    }
}
