/*
 * Subclass of te.a_2 with its type argument fixed to ErrorResponse.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

internal class ErrorResponseTypeD2 : te.a_2<ErrorResponse>()
