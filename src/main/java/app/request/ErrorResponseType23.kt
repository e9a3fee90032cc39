package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Type token for ErrorResponse, used when parsing non-success error bodies.
 */
class ErrorResponseType23 : TypeToken<ErrorResponse>()
