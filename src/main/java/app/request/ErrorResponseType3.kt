package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Type object for decoding an error body as ErrorResponse.
 */
class ErrorResponseType3: TypeToken<ErrorResponse>() {
}
