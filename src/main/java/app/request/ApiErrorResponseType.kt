/*
 * Empty subclass of te.a_2 that binds its type argument to ErrorResponse.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

@Suppress("ClassName")
class ApiErrorResponseType : te.a_2<ErrorResponse>() {
}
