/*
 * Subclass of te.a_2 with ErrorResponse fixed as its type argument.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

internal class ErrorResponseTypeB2 : te.a_2<ErrorResponse>()
