package client;

import callback.Callback;
import net.rentarex.HttpStatusException;
import logging.Log2;
import model.ImpressionResponse;
import request.ImpressionPayload;

/**
 * {@code Callback} that logs the result of an impression request.
 */
public final class IntRequestCallback implements Callback<ImpressionResponse> {

    /**
     * Instance of {@code ImpressionPayload}.
     */
    public final ImpressionPayload payload;

    /**
     * @param payload: The payload.
     */
    public IntRequestCallback(ImpressionPayload payload) {
        this.payload = payload;
    }

    /**
     * Callback on success.
     *
     * @param r: The {@code ImpressionResponse} of a request.
     */
    @Override
    public final void onSuccess(ImpressionResponse r) {
        // Success logs only the tag; the response is not read.
        final String tag = ImpressionRequester.TAG;
        Log2.d(tag);
    }

    /**
     * Callback on failure.
     *
     * @param exception: The corresponding exception.
     */
    @Override
    public final void onFailure(HttpStatusException exception) {
        final String tag = ImpressionRequester.TAG;
        // Failure logs the payload value ahead of the exception message, so the failed request can
        // be told apart in the log.
        final String value = String.valueOf(payload.value);
        Log2.e(tag, String.format("%s %s", value, exception.getLocalizedMessage()));
    }
}
