/*
 * Subclasses te.a_2 with ErrorResponse as its type argument, adding nothing else.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

class ErrorResponseType2 : te.a_2<ErrorResponse>()
