package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * One of several subclasses fixing the argument to ErrorResponse, each a distinct class.
 * The subclass keeps ErrorResponse as the Gson target type at run time.
 */
class ErrorResponseType : te.a_2<ErrorResponse>()
