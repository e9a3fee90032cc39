package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Named TypeToken subclass fixing the type argument to ErrorResponse.
 */
class ErrorResponseTypeA2
    : TypeToken<ErrorResponse>()
