package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * The subclass keeps ErrorResponse as the Gson target type at run time.
 */
class FollowErrorResponseType : TypeToken<ErrorResponse>()
