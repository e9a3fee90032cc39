/*
 * Wraps an HTTP response: the constructor closes the request's output stream, copies the body into
 * memory as UTF-8, records headers and status, parses the body as JSON and then requires a valid
 * signature. verifySignature derives a key from the SDK's API key and compares an HMAC of the
 * JSON, without its "sig" field, against that field.
 */
package net.rentarex;

import app.callbacks.SdkState;

import http.Connection;
import http.CopyOperation;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import model.Request;

import org.json.JSONException;
import org.json.JSONObject;

import util.Hmac;
import util.Log2;

public final class ApiResponse {
    public boolean successful;
    public String body;
    public int statusCode;
    public JSONObject json;
    public final Request request;
    public Map<String, List<String>> headers;

    public ApiResponse(Request request, Connection connection) {
        this.request = request;
        try {
            Connection.Progress noProgress = Connection.Progress.NONE;
            // Close the request output before reading the response.
            connection.progress = noProgress;
            OutputStream output = connection.output;
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
                connection.output = null;
            }
            int contentLength = connection.getConnection().getHeaderFieldInt("Content-Length", -1);
            // Content-Length falls back to -1 when absent, so only a known positive length
            // presizes the buffer.
            ByteArrayOutputStream stream = contentLength > 0 ? new ByteArrayOutputStream(contentLength)
                    : new ByteArrayOutputStream();
            String str;
            try {
                BufferedInputStream input = connection.buffer();
                new CopyOperation(connection, input, input, stream).call();
                str = stream.toString("utf-8");
            } catch (IOException e) {
                throw new Connection.ConnectionException(e);
            }
            this.body = str;
            this.headers = connection.getConnection().getHeaderFields();
            this.statusCode = connection.code();
            // An empty or missing body yields an empty object, which then fails verification
            // because it has no "sig".
            if (this.body == null || this.body.isEmpty()) {
                this.json = new JSONObject();
            } else {
                this.json = new JSONObject(this.body);
            }
            // Only status exactly 200 counts as success; 201 or 204 give false.
            this.successful = 200 == connection.code();
            connection.progress = noProgress;
            output = connection.output;
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
                connection.output = null;
            }
            if (!verifySignature()) {
                throw new InvalidSignatureException(String.format("Couldn't verify signature for response - %s", this.json.toString()));
            }
        } catch (Exception e) {
            Log2.warn(request.url + " " + e.getMessage(), null);
            this.successful = false;
        }
    }

    public final boolean verifySignature() {
        JSONObject jsonObject = this.json;
        try {
            String str = null;
            if (jsonObject.has("sig")) {
                str = jsonObject.getString("sig");
            }
            // A missing or empty "sig" makes the response count as unverified.
            if (str != null && str.length() > 0) {
                String signingKey = Hmac.sign(SdkState.instance.apiKey, "YOUR_SIGNATURE_KEY");
                // This mutates this.json, so after the call the stored object no longer holds
                // "sig", and the HMAC covers only the remaining fields.
                jsonObject.remove("sig");
                // The comparison ignores letter case in the signature text.
                return Hmac.sign(jsonObject.toString(), signingKey).equalsIgnoreCase(str);
            }
            return false;
        } catch (JSONException | NoSuchAlgorithmException | InvalidKeyException e) {
            Exception exc = e;
            Log2.error(exc.getMessage(), exc);
            return false;
        }
    }
}
