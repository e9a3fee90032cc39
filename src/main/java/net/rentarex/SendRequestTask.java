/*
 * Runnable submitted to RequestExecutor that sends one request through the executor's listener
 * when the task runs.
 */
package net.rentarex;

import model.EventRequest;
import model.Request;

public final class SendRequestTask implements Runnable {
    public final RequestExecutor executor;
    public final Request request;

    public SendRequestTask(RequestExecutor requestExecutor, EventRequest request) {
        this.executor = requestExecutor;
        this.request = request;
    }

    @Override
    public final void run() {
        RequestExecutor.Listener listener = this.executor.listener;
        // With no listener set, the request is silently dropped. Any listener that is not an
        // EventRequestSender fails here with ClassCastException.
        if (listener != null) {
            ((EventRequestSender) listener).send(this.request);
        }
    }
}
