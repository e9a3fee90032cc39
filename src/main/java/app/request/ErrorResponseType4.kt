/*
 * Fixes ErrorResponse as the type argument of te.a_2; MessageCallback reads its type.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

internal class ErrorResponseType4 : te.a_2<ErrorResponse>()
