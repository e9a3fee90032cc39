/*
 * Sends event requests one at a time on the single-thread RequestExecutor. enqueue wraps each
 * request in a SendRequestTask, whose run method calls back into this object's send. Construction
 * also empties the event-request list stored through EventReporter, and the listener callbacks do
 * nothing.
 */
package net.rentarex;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import model.EventRequest;
import model.Request;

import util.EventReporter;
import util.Log2;

public final class EventRequestSender extends RequestSender implements RequestExecutor.Listener {
    public final RequestExecutor requestExecutor = new RequestExecutor();

    public EventRequestSender(Context context) {
        // Any stored list is cleared and saved back, so queued events from an earlier run are
        // dropped. When nothing was stored, null is saved.
        ArrayList list = (ArrayList) EventReporter.load(ArrayList.class, "TR Event Requests Key");
        if (list != null) {
            list.clear();
        }
        EventReporter.save("TR Event Requests Key", list);
        this.requestExecutor.listener = this;
        this.context = context;
    }

    public final void enqueue(Request request) {
        final RequestExecutor requestExecutor = this.requestExecutor;
        // Requests that arrive after the executor has been shut down are logged and discarded
        // rather than queued.
        if (null != requestExecutor.executor && !requestExecutor.executor.isShutdown()) {
            requestExecutor.executor.submit(new SendRequestTask(requestExecutor, (EventRequest) request));
        } else {
            Log2.debug("Executor is going down, stop sending requests - " + request.url);
        }
    }

    @Override
    public final int getDelayMillis() {
        // One second, expressed in milliseconds: 1000.
        return (int) TimeUnit.SECONDS.toMillis(1);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onRequest(Request request) {
    }

    @Override
    public final void onStart() {
    }
}
