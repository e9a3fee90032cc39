/*
 * Queues API requests on the service. submit builds fresh metadata and a logging callback for the
 * request, wraps the callback with the service, and enqueues the result on the service's queue.
 */
package client;

import metadata.RequestMetadata;
import model.ApiRequest;
import request.EnqueueRequest;
import service.CallbackWrapper;
import service.RequestService;

@SuppressWarnings("unused")
public final class RequestSender {

    public final RequestService service;

    public RequestSender(RequestService service) {
        this.service = service;
    }

    /**
     * Submit a request through the service object.
     *
     * @param request: The request.
     */
    public final void submit(final ApiRequest request) {
        // Only the callback receives the request, and the enqueued object carries just the new
        // metadata.
        final RequestMetadata metadata = new RequestMetadata();
        final RequestCallback callback = new RequestCallback(request);
        final EnqueueRequest enqueueRequest = new EnqueueRequest(metadata, new CallbackWrapper(this.service, callback));
        this.service.queue.enqueue(enqueueRequest);
    }
}
