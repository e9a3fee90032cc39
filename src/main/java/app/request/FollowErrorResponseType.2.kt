package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * Its b is the Gson target type for FollowResponseCallback error bodies.
 */
@Suppress("ClassName")
class FollowErrorResponseType : te.a_2<ErrorResponse>() {
}
