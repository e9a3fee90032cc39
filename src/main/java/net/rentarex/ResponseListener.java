/*
 * Callback contract for a finished request: onSuccess receives the parsed JSON response, and
 * onFailure receives the HttpStatusException that describes the status and body.
 */
package net.rentarex;

import java.io.Serializable;

import model.Request;

import org.json.JSONObject;

public interface ResponseListener extends Serializable {
    void onFailure(Request request, HttpStatusException httpStatusException);

    void onSuccess(Request request, JSONObject response);
}
