/*
 * Response listener for event send requests that counts failures across the requests it serves and
 * resets the count on success.
 */
package app.event;

import android.app.Application;

import app.callbacks.SdkCore;

import net.api.ApiRequest;
import net.api.EventsRequest;
import net.rentarex.EventRequestSender;
import net.rentarex.HttpStatusException;
import net.rentarex.ResponseListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import util.EventReporter;

public final class EventCacheListener implements ResponseListener {
    public int failureCount = 0;

    @Override
    public final void onFailure(ApiRequest request, HttpStatusException exception) {
        int i = this.failureCount + 1;
        this.failureCount = i;

        // From the third failure on, the failure itself is reported as an event.
        if (i >= 3) {
            SdkCore sdk = SdkCore.instance;
            Application application = sdk.application;

            AdLoadListener listener = new AdLoadListener(application, "fail_send_event");
            Event event = listener.createEvent();

            List<Event> events = new ArrayList<>();
            events.add(event);

            // The report reuses this listener, so its own failures keep raising the count and each
            // queues another report: failures 1 and 2 send nothing, while failure 3 and every
            // later one each send one.
            EventsRequest request2 = new EventsRequest(events, this);
            EventRequestSender sender = (EventRequestSender) sdk.components.senderHolder.value;
            sender.enqueue(request2);
        }
    }

    @Override
    public final void onSuccess(ApiRequest request, JSONObject response) {
        // A success stores null under the events cache key as well as zeroing the count, so the
        // next failure starts again from one.
        EventReporter.save("events_cache_key", null);
        this.failureCount = 0;

        SdkCore sdk = SdkCore.instance;
        ((EventRequestSender) sdk.components.senderHolder.value).getClass();
    }
}
