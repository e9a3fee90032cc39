package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * The subclass keeps ErrorResponse as the Gson target type at run time.
 * Its b is the Gson target type for FollowResponseCallback error bodies.
 */
@Suppress("ClassName")
class FollowErrorResponseType : TypeToken<ErrorResponse>() {
}
