/*
 * Unchecked exception whose message combines an ApiResponse's status code and body, for example
 * "HTTP 500 error".
 */
package net.rentarex;

public final class HttpStatusException extends RuntimeException {
    public HttpStatusException(ApiResponse apiResponse) {
        super("HTTP " + apiResponse.statusCode + " " + apiResponse.body);
    }
}
