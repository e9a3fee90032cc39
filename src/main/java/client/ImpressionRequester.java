/*
 * Turns an impression payload into a queued request. submit pairs the payload with a logging
 * callback, wraps both in a request bound to the manager, and enqueues it on the manager's queue.
 */
package client;

import request.ImpressionPayload;
import request.SignUpFragmentBase;
import service.CallbackWrapper;
import service.RequestManager;

public final class ImpressionRequester {

    /**
     * Holds RequestSender's simple name, and IntRequestCallback logs under it.
     */
    public final static String TAG = RequestSender.class.getSimpleName();

    public final RequestManager manager;

    public ImpressionRequester(RequestManager manager) {
        this.manager = manager;
    }

    /**
     * Submit an impression request through the manager.
     *
     * @param payload: The request payload.
     */
    public final void submit(final ImpressionPayload payload) {
        final IntRequestCallback callback = new IntRequestCallback(payload);
        final SignUpFragmentBase request = new SignUpFragmentBase(payload, new CallbackWrapper(this.manager, callback));
        this.manager.queue.enqueue(request);
    }
}
