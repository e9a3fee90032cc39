package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes ErrorResponse as its type argument; the class body is empty.
 */
class ErrorResponseTokenC : TypeToken<ErrorResponse>() {
}
