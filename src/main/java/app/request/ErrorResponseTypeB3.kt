package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Its type is passed to Gson when BusinessDataCallback parses an error body.
 */
class ErrorResponseTypeB3 : TypeToken<ErrorResponse>()
