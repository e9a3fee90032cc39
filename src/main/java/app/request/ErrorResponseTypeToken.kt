/*
 * Declares a subclass of te.a_2 with ErrorResponse fixed as its type argument.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

class ErrorResponseTypeToken : te.a_2<ErrorResponse>()
