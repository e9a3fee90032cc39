/*
 * Another named te.a_2 subclass whose type argument is ErrorResponse.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

class ErrorResponseRetryType : te.a_2<ErrorResponse>()
