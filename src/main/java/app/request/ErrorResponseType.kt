package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse

/**
 * One of several subclasses fixing the argument to ErrorResponse, each a distinct class.
 */
class ErrorResponseType : te.a_2<ErrorResponse>()
