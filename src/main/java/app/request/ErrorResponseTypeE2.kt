/*
 * Subclass of te.a_2 binding ErrorResponse as its type argument.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

internal class ErrorResponseTypeE2 : te.a_2<ErrorResponse>()
