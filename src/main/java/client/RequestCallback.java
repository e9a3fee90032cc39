package client;

import callback.Callback;
import net.rentarex.HttpStatusException;
import logging.Log2;
import model.ApiRequest;
import model.ApiResponse;

/**
 * {@code Callback} that logs the result of a request.
 */
public final class RequestCallback implements Callback<ApiResponse> {

    /**
     * The request.
     */
    public final ApiRequest request;

    /**
     * @param request: The request.
     */
    public RequestCallback(ApiRequest request) {
        this.request = request;
    }

    /**
     * Callback on success.
     *
     * @param r: The {@code ApiResponse} of a request.
     */
    @Override
    public final void onSuccess(ApiResponse r) {
        // Success logs only the fixed tag "a"; the response is not read.
        final String tag = "a";
        Log2.d(tag);
    }

    /**
     * Callback on failure.
     *
     * @param exception: The corresponding exception.
     */
    @Override
    public final void onFailure(HttpStatusException exception) {
        final String tag = "a";
        // The message starts with an empty field, so the logged text begins with a space.
        Log2.e(tag, String.format("%s %s", "", exception.getLocalizedMessage()));
    }
}
