package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes ErrorResponse as the type argument; the empty body adds nothing.
 */
class ErrorResponseTokenE : TypeToken<ErrorResponse>() {
}
