/*
 * Empty subclass of te.a_2 whose type argument is fixed to ErrorResponse.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

@Suppress("ClassName")
class ErrorResponseTypeToken2: te.a_2<ErrorResponse>() {}
