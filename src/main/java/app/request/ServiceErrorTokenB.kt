package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Carries only ErrorResponse as its type argument; there are no members.
 */
class ServiceErrorTokenB : TypeToken<ErrorResponse>() {}
