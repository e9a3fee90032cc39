package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Carries ErrorResponse as its fixed type argument; the body adds nothing.
 */
class ErrorResponseToken2 : TypeToken<ErrorResponse>() {
}
