package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * The subclass captures ErrorResponse as a Type usable at runtime.
 */
class ErrorResponseType5: TypeToken<ErrorResponse>()
