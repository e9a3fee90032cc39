package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps ErrorResponse as a superclass type argument despite erasure.
 */
class ReferralErrorType : TypeToken<ErrorResponse>()
