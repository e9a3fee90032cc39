/*
 * Subclass of te.a_2 whose type argument is fixed to ErrorResponse.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

internal class ErrorResponseTypeC2 : te.a_2<ErrorResponse>()
